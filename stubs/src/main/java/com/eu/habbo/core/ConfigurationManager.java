// Stand-in of the host.
package com.eu.habbo.core;

import java.io.*;
import java.nio.file.*;
import java.util.*;

/** Stand-in: the ini file's keys, each overridden by a system property of its name. */
public class ConfigurationManager {
    Map<String, String> values = new HashMap<>();

    public ConfigurationManager(String configurationPath) {
        try {
            if (configurationPath != null) for (String line : Files.readAllLines(Paths.get(configurationPath))) {
                String[] kv = line.split("=", 2);
                if (kv.length == 2 && !line.startsWith("#")) values.put(kv[0], System.getProperty(kv[0], kv[1]));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getValue(String key) { return getValue(key, ""); }
    public String getValue(String key, String defaultValue) { return values.getOrDefault(key, defaultValue); }
    public int getInt(String key) { return getInt(key, 0); }

    public int getInt(String key, Integer defaultValue) { return getValue(key).matches("-?\\d+") ? Integer.parseInt(getValue(key)) : defaultValue; }

    public void update(String key, String value) { values.put(key, value); }
    public void register(String key, String value) { values.putIfAbsent(key, value); }
}
