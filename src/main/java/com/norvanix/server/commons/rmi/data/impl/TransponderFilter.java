package com.norvanix.server.commons.rmi.data.impl;

/**
 * Criteria for finding transponders. A null criterion matches every transponder.
 */
public class TransponderFilter {
    private String rtmpUrl;
    private String streamName;

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }
}
