/*
 * Builds a fixed, read-only lookup of built-in application entries keyed by app key. Each
 * ServerApp holds two name strings, a local URL and the fully qualified class names of a main
 * handler and a callback handler. The handler constants are plain strings, and nothing in this
 * class loads those classes, so a wrong class name is not caught here. DEFAULT_APP is exposed on
 * its own and also stored under "defaultApp", so both routes give the same object.
 */
package com.norvanix.server.commons;

import com.norvanix.server.commons.model.ServerApp;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DefaultServerApps {
    public static final String WCS4_MAIN_HANDLER
            = "com.norvanix.server.client.handler.wcs4.WCS4Handler";
    public static final String WCS4_CALLBACK_HANDLER
            = "com.norvanix.server.client.handler.wcs4.WCS4CallbackHandler";
    public static final String WCS3_MAIN_HANDLER
            = "com.norvanix.server.client.handler.wcs3.WCS3Handler";
    public static final String WCS3_CALLBACK_HANDLER
            = "com.norvanix.server.client.handler.wcs3.WCS3CallbackHandler";
    public static final String WCS4_FLASH_STREAMING_HANDLER
            = "com.norvanix.server.client.handler.wcs4.FlashStreamingHandler";
    public static final String WCS4_FLASH_STREAMING_CALLBACK_HANDLER
            = "com.norvanix.server.client.handler.wcs4.FlashStreamingCallbackHandler";
    public static final String WCS4_FLASH_ROOM_HANDLER
            = "com.norvanix.server.client.handler.wcs4.FlashRoomHandler";

    /**
     * Filled once in the static block and wrapped unmodifiable, so put or remove throws
     * UnsupportedOperationException, and get with an unknown key returns null.
     */
    public static final Map<String, ServerApp> HandlersPerAppKey;

    /**
     * This field must be initialized before the static block because static initializers run in
     * textual order; if it were placed after the block, m.put would store null under "defaultApp".
     */
    public static final ServerApp DEFAULT_APP
            = new ServerApp("defaultApp", "defaultApp",
            "http://localhost:8081/apps/EchoApp", WCS4_MAIN_HANDLER,
            WCS4_CALLBACK_HANDLER);

    static {
        Map<String, ServerApp> m = new HashMap<>();

        m.put("defaultApp", DEFAULT_APP);
        m.put("wcs3App",
                new ServerApp("wcs3App", "wcs3App",
                        "http://localhost:8081/apps/EchoApp",
                        WCS3_MAIN_HANDLER, WCS3_CALLBACK_HANDLER));
        // This entry pairs the WCS4 main handler with the WCS3 callback handler, unlike every
        // other entry that uses the WCS4 main handler.
        m.put("qaApp",
                new ServerApp("qaApp", "qaApp",
                        "http://localhost:8081/apps/QAApp", WCS4_MAIN_HANDLER,
                        WCS3_CALLBACK_HANDLER));
        // All three flash entries use the flash streaming callback handler, and flashChatApp
        // differs from flashStreamingApp only in its names and URL.
        m.put("flashStreamingApp",
                new ServerApp("flashStreamingApp", "flashStreamingApp",
                        "http://localhost:8081/apps/EchoApp",
                        WCS4_FLASH_STREAMING_HANDLER,
                        WCS4_FLASH_STREAMING_CALLBACK_HANDLER));
        // The map key always equals the second constructor argument, but the first argument can
        // repeat: flashRoomApp, chatRoomApp and roomApp all pass "chatRoomApp" first, so that
        // value does not identify an entry.
        m.put("flashRoomApp",
                new ServerApp("chatRoomApp", "flashRoomApp",
                        "http://localhost:8081/apps/RoomApp",
                        WCS4_FLASH_ROOM_HANDLER,
                        WCS4_FLASH_STREAMING_CALLBACK_HANDLER));
        m.put("flashChatApp",
                new ServerApp("flashChatApp", "flashChatApp",
                        "http://localhost:8081/apps/ChatApp",
                        WCS4_FLASH_STREAMING_HANDLER,
                        WCS4_FLASH_STREAMING_CALLBACK_HANDLER));
        m.put("websocketChatApp",
                new ServerApp("websocketChatApp", "websocketChatApp",
                        "http://localhost:8081/apps/ChatApp", WCS4_MAIN_HANDLER,
                        WCS4_CALLBACK_HANDLER));
        m.put("chatRoomApp",
                new ServerApp("chatRoomApp", "chatRoomApp",
                        "http://localhost:8081/apps/ChatRoomApp",
                        WCS4_MAIN_HANDLER, WCS4_CALLBACK_HANDLER));
        m.put("roomApp",
                new ServerApp("chatRoomApp", "roomApp",
                        "http://localhost:8081/apps/RoomApp", WCS4_MAIN_HANDLER,
                        WCS4_CALLBACK_HANDLER));
        m.put("conferenceApp",
                new ServerApp("conferenceApp", "conferenceApp",
                        "http://localhost:8081/apps/ConferenceApp",
                        WCS4_MAIN_HANDLER, WCS4_CALLBACK_HANDLER));
        m.put("callApp",
                new ServerApp("callApp", "callApp",
                        "http://localhost:8081/apps/CallApp", WCS4_MAIN_HANDLER,
                        WCS4_CALLBACK_HANDLER));
        m.put("clickToCallApp",
                new ServerApp("clickToCallApp", "clickToCallApp",
                        "http://localhost:8081/apps/ClickToCallApp",
                        WCS4_MAIN_HANDLER, WCS4_CALLBACK_HANDLER));
        // Only the map is wrapped, so the ServerApp values keep whatever mutability ServerApp
        // itself has.
        HandlersPerAppKey = Collections.unmodifiableMap(m);
    }
}
