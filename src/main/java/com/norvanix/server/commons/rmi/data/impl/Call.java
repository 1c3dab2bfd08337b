/*
 * Mutable state of one call. It extends the shared context with call and parent ids, direction, a
 * string status and an integer status, caller and callee, codecs and video sizes for each side,
 * SDP, RTMP details, MSRP and transfer flags, and raw SIP data. Its identity is derived: getId
 * joins callId with the inherited sessionId, so both must be set before the id is used as a key.
 * uptime counts from createDate to the current clock, and isHistory is fixed at false. The other
 * accessors read and write fields with no validation.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.ICallParams;

import java.util.Date;
import java.util.Map;

public class Call extends Context implements ICallParams {

    private String callId;
    private String parentCallId;
    private Boolean incoming;
    private String status;
    private String caller;
    private String callee;
    private String localAudioCodec;
    private String localVideoCodec;
    private Integer localWidth;
    private Integer localHeight;
    private String remoteAudioCodec;
    private String remoteVideoCodec;
    private Integer remoteWidth;
    private Integer remoteHeight;
    private Date createDate;
    private Date endDate;
    /**
     * New calls start audio-only, with hasAudio true and hasVideo false. isMsrp and
     * holdForTransfer start false, and every other field starts null.
     */
    private Boolean hasAudio = true;
    private Boolean hasVideo = false;
    private String sdp;

    private String visibleName;
    private Map<String, String> inviteParameters;
    private String mediaProvider;
    private Integer sipStatus;
    private String rtmpUrl;
    private String rtmpStream;
    private String streamName;
    private RtmpStreamStatus rtmpStreamStatus;

    private String sipMessageRaw;
    private Boolean isMsrp = false;
    private String target;
    private Boolean holdForTransfer = false;

    /**
     * This stays null until it is set, and toString reports only whether it is present, not its
     * contents.
     */
    private String[] sipSDP = null;

    /**
     * Joins callId and the inherited sessionId with an underscore: callId "a1" and sessionId "s9"
     * give "a1_s9". An unset part prints as null, as in "null_s9".
     */
    public String getId() {
        return callId + "_" + sessionId;
    }

    /**
     * The argument is not stored. The id stays derived from callId and sessionId, so change those
     * fields to change it.
     */
    public void setId(String id) {
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public Boolean getIncoming() {
        return incoming;
    }

    public void setIncoming(Boolean incoming) {
        this.incoming = incoming;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getSipStatus() {
        return sipStatus;
    }

    public void setSipStatus(Integer sipStatus) {
        this.sipStatus = sipStatus;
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

    public RtmpStreamStatus getRtmpStreamStatus() {
        return rtmpStreamStatus;
    }

    public void setRtmpStreamStatus(RtmpStreamStatus rtmpStreamStatus) {
        this.rtmpStreamStatus = rtmpStreamStatus;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCallee() {
        return callee;
    }

    public void setCallee(String callee) {
        this.callee = callee;
    }

    public String getLocalAudioCodec() {
        return localAudioCodec;
    }

    public void setLocalAudioCodec(String localAudioCodec) {
        this.localAudioCodec = localAudioCodec;
    }

    public String getLocalVideoCodec() {
        return localVideoCodec;
    }

    public void setLocalVideoCodec(String localVideoCodec) {
        this.localVideoCodec = localVideoCodec;
    }

    public Integer getLocalWidth() {
        return localWidth;
    }

    public void setLocalWidth(Integer localWidth) {
        this.localWidth = localWidth;
    }

    public Integer getLocalHeight() {
        return localHeight;
    }

    public void setLocalHeight(Integer localHeight) {
        this.localHeight = localHeight;
    }

    public String getRemoteAudioCodec() {
        return remoteAudioCodec;
    }

    public void setRemoteAudioCodec(String remoteAudioCodec) {
        this.remoteAudioCodec = remoteAudioCodec;
    }

    public String getRemoteVideoCodec() {
        return remoteVideoCodec;
    }

    public void setRemoteVideoCodec(String remoteVideoCodec) {
        this.remoteVideoCodec = remoteVideoCodec;
    }

    public Integer getRemoteWidth() {
        return remoteWidth;
    }

    public void setRemoteWidth(Integer remoteWidth) {
        this.remoteWidth = remoteWidth;
    }

    public Integer getRemoteHeight() {
        return remoteHeight;
    }

    public void setRemoteHeight(Integer remoteHeight) {
        this.remoteHeight = remoteHeight;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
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

    public String getSdp() {
        return sdp;
    }

    public void setSdp(String sdp) {
        this.sdp = sdp;
    }

    public String getVisibleName() {
        return visibleName;
    }

    public void setVisibleName(String visibleName) {
        this.visibleName = visibleName;
    }

    public Map<String, String> getInviteParameters() {
        return inviteParameters;
    }

    /**
     * Stores the caller's map reference without copying it, so later changes to that map show
     * through this call and through toString.
     */
    public void setInviteParameters(Map<String, String> inviteParameters) {
        this.inviteParameters = inviteParameters;
    }

    public String getMediaProvider() {
        return mediaProvider;
    }

    public void setMediaProvider(String mediaProvider) {
        this.mediaProvider = mediaProvider;
    }

    @Override
    public String getSipMessageRaw() {
        return sipMessageRaw;
    }

    @Override
    public void setSipMessageRaw(String sipMessageRaw) {
        this.sipMessageRaw = sipMessageRaw;
    }

    @Override
    public String getParentCallId() {
        return parentCallId;
    }

    @Override
    public void setParentCallId(String parentCallId) {
        this.parentCallId = parentCallId;
    }

    /**
     * This is a Boolean wrapper, so setMsrp(null) stores null, and a caller that unboxes the
     * result would then throw.
     */
    @Override
    public Boolean getMsrp() {
        return isMsrp;
    }

    @Override
    public void setMsrp(Boolean msrp) {
        isMsrp = msrp;
    }

    @Override
    public String getTarget() {
        return target;
    }

    @Override
    public void setTarget(String target) {
        this.target = target;
    }

    @Override
    public Boolean getHoldForTransfer() {
        return holdForTransfer;
    }

    @Override
    public void setHoldForTransfer(Boolean holdForTransfer) {
        this.holdForTransfer = holdForTransfer;
    }

    /**
     * Returns whole seconds since createDate by the current clock, and integer division truncates,
     * so a call created 90,700 ms ago gives 90. It returns null when createDate is unset. endDate
     * is not read, so the count keeps rising after the call has ended.
     */
    @Override
    public Long uptime() {
        if (null != this.createDate) {
            return (new Date().getTime() - this.createDate.getTime()) / 1000;
        }
        return null;
    }
    
    /**
     * Always false: a Call never reports itself as a history record, whatever its endDate holds.
     */
    @Override
    public boolean isHistory() {
        return false;
    }

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public String[] getSipSDP() {
        return sipSDP;
    }

    /**
     * Stores the array reference as given, so later edits to the caller's array change this call's
     * value too.
     */
    public void setSipSDP(String[] sipSDP) {
        this.sipSDP = sipSDP;
    }

    /**
     * Prints every field, shows sipSDP only as true or false for its presence, and appends the
     * superclass's string after the closing brace.
     */
    @Override
    public String toString() {
        return "Call{" +
                "callId='" + callId + '\'' +
                ", parentCallId='" + parentCallId + '\'' +
                ", incoming=" + incoming +
                ", status='" + status + '\'' +
                ", caller='" + caller + '\'' +
                ", callee='" + callee + '\'' +
                ", localAudioCodec='" + localAudioCodec + '\'' +
                ", localVideoCodec='" + localVideoCodec + '\'' +
                ", localWidth=" + localWidth +
                ", localHeight=" + localHeight +
                ", remoteAudioCodec='" + remoteAudioCodec + '\'' +
                ", remoteVideoCodec='" + remoteVideoCodec + '\'' +
                ", remoteWidth=" + remoteWidth +
                ", remoteHeight=" + remoteHeight +
                ", createDate=" + createDate +
                ", endDate=" + endDate +
                ", hasAudio=" + hasAudio +
                ", hasVideo=" + hasVideo +
                ", sdp='" + sdp + '\'' +
                ", visibleName='" + visibleName + '\'' +
                ", inviteParameters=" + inviteParameters +
                ", mediaProvider='" + mediaProvider + '\'' +
                ", sipStatus=" + sipStatus +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", rtmpStream='" + rtmpStream + '\'' +
                ", streamName='" + streamName + '\'' +
                ", rtmpStreamStatus=" + rtmpStreamStatus +
                ", sipMessageRaw='" + sipMessageRaw + '\'' +
                ", isMsrp=" + isMsrp +
                ", target='" + target + '\'' +
                ", holdForTransfer=" + holdForTransfer +
                ", sipSDP=" + (sipSDP != null) +
                "} " + super.toString();
    }
}
