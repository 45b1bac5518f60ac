// Stand-in of the host.
package com.eu.habbo.plugin.events.emulator;

import com.eu.habbo.plugin.*;

public class EmulatorLoadItemsManagerEvent extends Event {
}
