// Stand-in of the host.
package com.eu.habbo.core;

public class TextsManager extends ConfigurationManager {
    /**
     * No texts are loaded here, so lookups give their defaults, whereas the host loads its texts
     * from the database.
     */
    public TextsManager() { super(null); }
}
