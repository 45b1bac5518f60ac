// Stand-in of the host.
package com.eu.habbo.plugin;

public interface EventListener {
}
