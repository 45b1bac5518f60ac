/*
 * Holds one Gson instance, created when the class loads and shared by every caller.
 */
package com.eu.habbo.phbplugin.utils;

import com.google.gson.Gson;

public class JsonFactory {
    private final static Gson gson = new Gson();

    public static Gson getInstance() {
        return gson;
    }
}
