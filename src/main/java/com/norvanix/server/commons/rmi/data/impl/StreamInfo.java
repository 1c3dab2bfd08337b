package com.norvanix.server.commons.rmi.data.impl;

import java.io.Serializable;

/**
 * Name and media session id of a stream, kept in step by the Stream setters.
 */
public class StreamInfo implements Serializable {
    private String name;
    private String mediaSessionId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    @Override
    public String toString() {
        return "StreamInfo{" +
                "name='" + name + '\'' +
                ", mediaSessionId='" + mediaSessionId + '\'' +
                '}';
    }
}
