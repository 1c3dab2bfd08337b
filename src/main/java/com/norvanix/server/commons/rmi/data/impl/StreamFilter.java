/*
 * Optional criteria that Stream.matchesFilter checks against one stream. Per the test, a stream
 * must agree with every field that is set, so a filter naming the right stream but the wrong
 * status rejects it.
 */
package com.norvanix.server.commons.rmi.data.impl;

/**
 * Criteria for finding streams. A null criterion matches every stream.
 */
public class StreamFilter {
    private String mediaSessionId;
    private String name;
    private StreamStatus status;
    /**
     * Boxed so that null can let both published and unpublished streams through; a primitive
     * boolean would always constrain the match.
     */
    private Boolean published;

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public StreamStatus getStatus() {
        return status;
    }

    public void setStatus(StreamStatus status) {
        this.status = status;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }
}
