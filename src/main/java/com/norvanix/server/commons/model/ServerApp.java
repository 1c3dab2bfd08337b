/*
 * Immutable holder for one server app's settings: the constructor sets all five final string
 * fields once, and the getters only return them.
 */
package com.norvanix.server.commons.model;

/**
 * A server app: its name, app key, app URL and the class names of its main and callback handlers.
 */
public class ServerApp {
    private final String name;
    private final String appKey;
    private final String appUrl;
    private final String mainHandlerClass;
    private final String callbackHandlerClass;

    /**
     * The arguments are stored as given, with no null or format checks, so any of the five values
     * may be null.
     */
    public ServerApp(String name, String appKey, String appUrl, String mainHandlerClass,
                     String callbackHandlerClass) {
        this.name = name;
        this.appKey = appKey;
        this.appUrl = appUrl;
        this.mainHandlerClass = mainHandlerClass;
        this.callbackHandlerClass = callbackHandlerClass;
    }

    public String getName() {
        return name;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getMainHandlerClass() {
        return mainHandlerClass;
    }

    public String getCallbackHandlerClass() {
        return callbackHandlerClass;
    }
}
