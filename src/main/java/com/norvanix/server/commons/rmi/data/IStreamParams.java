/*
 * Stream description that extends the shared context with a name, publish and media flags, codecs,
 * SDP, dimensions, bitrate limits, recording, an RTMP target, a parent session, a time shift, and
 * create and end dates.
 */
package com.norvanix.server.commons.rmi.data;

import com.norvanix.server.commons.rmi.data.impl.StreamStatus;

import java.util.Date;

public interface IStreamParams extends IContext {
    String getName();

    void setName(String name);

    /**
     * Flags use Boolean wrappers, so implementations may return null for an unset value, and
     * unboxing that null throws.
     */
    Boolean isPublished();

    void setPublished(Boolean published);

    Boolean isHasVideo();

    void setHasVideo(Boolean hasVideo);

    String getMediaSessionId();

    void setMediaSessionId(String mediaSessionId);

    StreamStatus getStatus();

    void setStatus(StreamStatus status);

    String getSdp();

    void setSdp(String sdp);

    String getAudioCodec();

    void setAudioCodec(String audioCodec);

    String getVideoCodec();

    void setVideoCodec(String videoCodec);

    String getInfo();

    void setInfo(String info);

    Boolean getRecord();

    void setRecord(Boolean record);

    void setRecordName(String recordName);

    String getRecordName();

    String getMediaProvider();

    void setMediaProvider(String mediaProvider);

    void setWidth(Integer width);

    Integer getWidth();

    void setHeight(Integer height);

    Integer getHeight();

    void setBitrate(Long bitrate);

    Long getBitrate();

    Long getMinBitrate();

    void setMinBitrate(Long minBitrate);

    Long getMaxBitrate();

    void setMaxBitrate(Long maxBitrate);

    void setQuality(Integer quality);

    Integer getQuality();

    String getRtmpUrl();

    void setRtmpUrl(String rtmpUrl);

    String getParentMediaSessionId();

    void setParentMediaSessionId(String parentMediaSessionId);

    Long getTimeShift();

    void setTimeShift(Long timeShift);

    Date getCreateDate();

    void setCreateDate(Date createDate);

    Date getEndDate();

    void setEndDate(Date endDate);

    /**
     * The value is derived by the implementation rather than stored through a setter, and the
     * interface itself fixes no unit for it.
     */
    Long uptime();

    Boolean isHasAudio();

    void setHasAudio(Boolean hasAudio);

    /**
     * No setter is declared, so the value comes only from the implementation.
     */
    Boolean isHistory();
}
