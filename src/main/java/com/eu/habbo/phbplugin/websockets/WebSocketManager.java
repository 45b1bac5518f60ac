/*
 * Runs the plugin's websocket server on Netty and sends incoming JSON to a handler chosen by its
 * "header" field. Calls go Init, then initializePipeline, then connect; stop and Dispose undo
 * them. Each connection's pipeline ends in a WebSocketClient, whose text frames come back to
 * handle. handle decodes "data" to the handler's type and calls the handler.
 */
package com.eu.habbo.phbplugin.websockets;

import com.eu.habbo.Emulator;
import com.eu.habbo.phbplugin.utils.JsonFactory;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClient;
import com.eu.habbo.phbplugin.websockets.clients.WebSocketClientManager;
import com.eu.habbo.phbplugin.websockets.incoming.IncomingWebMessage;
import com.eu.habbo.phbplugin.websockets.incoming.common.AutenticarSSO;
import com.eu.habbo.phbplugin.websockets.incoming.common.ResponderMencao;
import com.google.gson.JsonObject;
import gnu.trove.map.hash.THashMap;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;

import javax.net.ssl.KeyManagerFactory;
import java.io.FileInputStream;
import java.security.KeyStore;

public class WebSocketManager
{
    private static WebSocketManager instance;
    private final WebSocketClientManager clientManager = new WebSocketClientManager();
    private final THashMap<String, IncomingWebMessage> incoming = new THashMap<>();
    /**
     * One event-loop group serves both the accepting socket and every connection; Dispose shuts it
     * down.
     */
    private final EventLoopGroup group = new NioEventLoopGroup();
    private ServerBootstrap bootstrap;
    /**
     * Null when no certificate password is configured, which leaves the server on plain
     * websockets.
     */
    private SslContext ssl;
    private Channel channel;

    public static void Init()
    {
        // Each Init replaces the singleton, and getInstance returns null until Init has run.
        instance = new WebSocketManager();
        instance.incoming.put("sso", new AutenticarSSO());
        instance.incoming.put("respondermencao", new ResponderMencao());
    }

    public static WebSocketManager getInstance()
    {
        return instance;
    }

    public void initializePipeline() throws Exception
    {
        char[] pass = Emulator.getConfig().getValue("ws.cert.pass").toCharArray();
        // An empty ws.cert.pass skips TLS. Otherwise the PKCS12 store ws.p12 is opened with that
        // password, which also unlocks its key, and any load failure propagates to the caller.
        if (pass.length > 0)
        {
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (FileInputStream file = new FileInputStream("ws.p12"))
            {
                keyStore.load(file, pass);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(keyStore, pass);
            this.ssl = SslContextBuilder.forServer(keys).build();
        }

        this.bootstrap = new ServerBootstrap().group(this.group).channel(NioServerSocketChannel.class).childHandler(new ChannelInitializer<SocketChannel>()
        {
            @Override
            protected void initChannel(SocketChannel ch)
            {
                if (ssl != null)
                {
                    // The TLS handler goes first so the HTTP codec only ever sees decrypted bytes.
                    ch.pipeline().addLast(ssl.newHandler(ch.alloc()));
                }
                // Aggregates HTTP requests of up to 65536 bytes for the handshake at path "/".
                // After that, frames of up to 65536 bytes reach this connection's own
                // WebSocketClient.
                ch.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(65536), new WebSocketServerProtocolHandler("/", null, true, 65536, false, true), new WebSocketClient(ch));
            }
        });
    }

    public void connect()
    {
        try
        {
            // sync waits for the bind. A failure is only logged, channel stays null, and stop then
            // does nothing.
            this.channel = this.bootstrap.bind(this.getHost(), this.getPort()).sync().channel();
        }
        catch (Exception e)
        {
            Emulator.getLogging().logErrorLine("Servidor Websocket: " + e);
        }
    }

    public void handle(WebSocketClient client, String text)
    {
        JsonObject json = JsonFactory.getInstance().fromJson(text, JsonObject.class);
        // Unknown headers are ignored. For example, {"header":"sso","data":{"ticket":...}} goes to
        // AutenticarSSO, with data decoded as its ticket class.
        IncomingWebMessage message = this.incoming.get(json.get("header").getAsString());

        if (message != null)
        {
            message.handle(client, JsonFactory.getInstance().fromJson(json.get("data"), message.type));
        }
    }

    public void stop()
    {
        if (this.channel != null)
        {
            this.channel.close().syncUninterruptibly();
        }
    }

    public void Dispose()
    {
        // disposeClient removes entries while this loop walks the concurrent map's values, which
        // that map tolerates. Unlinked connections are not in the map, so they are not closed
        // here.
        for (WebSocketClient client : this.clientManager.getClients())
        {
            this.clientManager.disposeClient(client);
        }
        this.group.shutdownGracefully();
    }

    public boolean isSSL()
    {
        return this.ssl != null;
    }

    public String getHost()
    {
        return Emulator.getConfig().getValue("ws.host");
    }

    public int getPort()
    {
        return Emulator.getConfig().getInt("ws.port");
    }

    public WebSocketClientManager getClientManager()
    {
        return this.clientManager;
    }
}
