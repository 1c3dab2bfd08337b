/*
 * Request data for starting a call. It extends the connection parameters with a call id, a callee,
 * an RTMP URL and stream, audio and video flags, a visible name and a target stream. Fields are
 * set one at a time through plain accessors, and nothing is validated or derived.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.ICallStartup;

public class CallStartup extends Connection implements ICallStartup {
    private String callId;
    private String callee;
    private String rtmpUrl;
    private String rtmpStream;
    /**
     * These defaults match Call: audio on and video off until a setter changes them.
     */
    private Boolean hasAudio = true;
    private Boolean hasVideo = false;
    private String visibleName;
    private String toStream;

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getRtmpStream() {
        return rtmpStream;
    }

    public void setRtmpStream(String rtmpStream) {
        this.rtmpStream = rtmpStream;
    }

    public Boolean getHasAudio() {
        return hasAudio;
    }

    public void setHasAudio(Boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    public Boolean getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public String getVisibleName() {
        return visibleName;
    }

    public void setVisibleName(String visibleName) {
        this.visibleName = visibleName;
    }

    /**
     * The parameter is named streamName but it fills toStream, the same value getToStream returns.
     */
    @Override
    public void setToStream(String streamName) {
        toStream = streamName;
    }

    @Override
    public String getToStream() {
        return toStream;
    }

    /**
     * Prints toStream under the label streamName, then appends the superclass's string after the
     * closing brace.
     */
    @Override
    public String toString() {
        return "CallStartup{" +
                "callId='" + callId + '\'' +
                ", callee='" + callee + '\'' +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", rtmpStream='" + rtmpStream + '\'' +
                ", hasAudio=" + hasAudio +
                ", hasVideo=" + hasVideo +
                ", visibleName='" + visibleName + '\'' +
                ", streamName='" + toStream + '\'' +
                "} " + super.toString();
    }
}
