package com.norvanix.server.commons.rmi.data.impl;

/**
 * Criteria for finding connections: the Context app key and session id, and the client version. A
 * null criterion matches every connection.
 */
public class ConnectionFilter extends Context {
    private String clientVersion;

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
