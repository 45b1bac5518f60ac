/*
 * Netty handler at the end of each websocket pipeline. It passes text frames to
 * WebSocketManager.handle, writes outgoing messages as JSON text frames, and releases its user
 * link when the connection closes.
 */
package com.eu.habbo.phbplugin.websockets.clients;

import com.eu.habbo.habbohotel.users.Habbo;
import com.eu.habbo.phbplugin.utils.JsonFactory;
import com.eu.habbo.phbplugin.websockets.WebSocketManager;
import com.eu.habbo.phbplugin.websockets.outgoing.OutgoingWebMessage;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame;

public class WebSocketClient extends SimpleChannelInboundHandler<TextWebSocketFrame>
{
    final Channel channel;
    /**
     * Null until AutenticarSSO links the connection through WebSocketClientManager.addClient,
     * which sets this field.
     */
    Habbo habbo;

    public WebSocketClient(Channel channel)
    {
        this.channel = channel;
    }

    public Habbo getHabbo()
    {
        return this.habbo;
    }

    public void send(OutgoingWebMessage message)
    {
        // The whole message object is serialized, so the frame carries both its header and its
        // data fields.
        this.channel.writeAndFlush(new TextWebSocketFrame(JsonFactory.getInstance().toJson(message)));
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, TextWebSocketFrame frame)
    {
        WebSocketManager.getInstance().handle(this, frame.text());
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx)
    {
        // Removes the user link if this client still holds it, then closes the channel.
        WebSocketManager.getInstance().getClientManager().disposeClient(this);
    }
}
