/*
 * Holds the statistics samples of one media session at one moment: a session id, a time value and
 * a map from sample name to number, plus the inherited context. equals and hashCode use only those
 * three fields, so two objects with different context or custom values still compare equal.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IMediaStatParams;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Data class holding media stats samples of a media session
 */
public class MediaStatParams extends Context implements IMediaStatParams {

    private String mediaSessionId;

    /**
     * A LinkedHashMap is used so that iteration returns samples in the order they were added.
     */
    private Map<String, Number> samples = new LinkedHashMap<String, Number>();

    /**
     * There is a getter but no setter, so the time is fixed by the two-argument constructor and
     * stays 0 after the no-argument one.
     */
    private long time;

    public MediaStatParams() {

    }

    /**
     * time is unboxed here, so a null Long throws NullPointerException.
     */
    public MediaStatParams(String mediaSessionId, Long time) {
        this.mediaSessionId = mediaSessionId;
        this.time = time;
    }

    @Override
    public String getMediaSessionId() {
        return this.mediaSessionId;
    }

    @Override
    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    @Override
    public Map<String, Number> getSamples() {
        return samples;
    }

    @Override
    public void setSamples(Map<String, Number> samples) {
        this.samples = samples;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaStatParams that = (MediaStatParams) o;

        if (time != that.time)
        {
            return false;
        }
        // A null mediaSessionId on this object throws NullPointerException, while a null on the
        // other object only yields false.
        if (!mediaSessionId.equals(that.mediaSessionId))
        {
            return false;
        }
        return samples.equals(that.samples);

    }

    @Override
    public int hashCode() {
        int result = mediaSessionId.hashCode();
        result = 31 * result + samples.hashCode();
        // The 64-bit time is folded into 32 bits by XOR-ing its high and low halves, the same
        // mixing Long.hashCode uses.
        result = 31 * result + (int) (time ^ (time >>> 32));
        return result;
    }
}
