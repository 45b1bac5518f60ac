/*
 * Implements EventListener without declaring any handler methods.
 */
package com.eu.habbo.phbplugin.override_packets;

import com.eu.habbo.plugin.EventListener;

public class HabboPurchasesCatalogItemEvent implements EventListener
{
}
