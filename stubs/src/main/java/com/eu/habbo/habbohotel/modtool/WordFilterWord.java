// Stand-in of the host.
package com.eu.habbo.habbohotel.modtool;

public class WordFilterWord {
    public final String key, replacement;

    public WordFilterWord(String key, String replacement) { this.key = key; this.replacement = replacement; }
}
