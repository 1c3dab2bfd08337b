package com.norvanix.server.commons.rmi.data;

/**
 * Startup request for a call.
 */
public interface ICallStartup {
    void setToStream(String streamName);

    String getToStream();
}
