// Stand-in of the host.
package com.eu.habbo.habbohotel.modtool;

public class WordFilterWord {
    public final String key;

    public WordFilterWord(String key, String replacement) { this.key = key; }
}
