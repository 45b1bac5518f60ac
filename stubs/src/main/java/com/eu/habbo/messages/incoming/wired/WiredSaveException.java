// Stand-in of the host.
package com.eu.habbo.messages.incoming.wired;

public class WiredSaveException extends Exception {
}
