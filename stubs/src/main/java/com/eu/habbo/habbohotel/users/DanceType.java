// Stand-in of the host.
package com.eu.habbo.habbohotel.users;

public enum DanceType {
    NONE, HAB_HOP, POGO_MOGO, DUCK_FUNK, THE_ROLLIE
}
