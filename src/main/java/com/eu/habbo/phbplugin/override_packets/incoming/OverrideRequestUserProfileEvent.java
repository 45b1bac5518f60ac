/*
 * Answers a profile request by loading the requested user's info and sending their profile.
 * Nothing is sent when no user matches the id.
 */
package com.eu.habbo.phbplugin.override_packets.incoming;

import com.eu.habbo.Emulator;
import com.eu.habbo.habbohotel.users.HabboInfo;
import com.eu.habbo.messages.incoming.MessageHandler;
import com.eu.habbo.messages.outgoing.users.UserProfileComposer;

public class OverrideRequestUserProfileEvent extends MessageHandler
{
    @Override
    public void handle() throws Exception
    {
        HabboInfo info = Emulator.getGameEnvironment().getHabboManager().getHabboInfo(this.packet.readInt());
        // An unknown id produces no reply, rather than an error.
        if (info != null)
        {
            this.client.sendResponse(new UserProfileComposer(info, this.client));
        }
    }
}
