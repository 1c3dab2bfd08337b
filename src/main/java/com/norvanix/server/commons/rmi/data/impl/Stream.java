/*
 * Holds the mutable description of one media stream: identifiers, publish flag, status, codecs,
 * dimensions, bitrates, recording and timing data. Its setters for mediaSessionId and name also
 * copy the value into an accompanying StreamInfo, so the two objects keep matching ids and names.
 * equals and hashCode rest only on mediaSessionId, name and published. matchesFilter,
 * isPlayingStatus and isPublishingStatus are read-only tests over these fields. clone rebuilds a
 * copy through the setters and then hands this stream to the inherited override.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IStreamParams;

import java.util.Date;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Describe methods of stream
 */

public class Stream extends Context implements IStreamParams {

    /**
     * Logger under the plain name "Stream"; in this class only equals writes to it, once per
     * comparison step at info level.
     */
    private static final Logger logger = LoggerFactory.getLogger("Stream");
    private String mediaSessionId;
    private String remoteMediaElementId;

    private String name;

    /**
     * isPlayingStatus needs this false and isPublishingStatus needs it true, so it selects which
     * status set counts.
     */
    private Boolean published = false;

    private Boolean hasVideo = false;

    /**
     * Audio defaults to present, while hasVideo above defaults to absent.
     */
    private Boolean hasAudio = true;

    /**
     * New streams start in NEW until setStatus changes it.
     */
    private StreamStatus status = StreamStatus.NEW;

    private String sdp;
    private String audioCodec;

    private String videoCodec;
    private String info;
    private Boolean record = false;
    private String recordName;

    /**
     * Numeric fields start at zero rather than null, so toString shows 0 for values never set.
     */
    private Integer width = 0;
    private Integer height = 0;
    private Long bitrate = 0l;

    private Long minBitrate = 0l;
    private Long maxBitrate = 0l;
    /**
     * setQuality keeps this between 0 and 60.
     */
    private Integer quality = 0;

    private String rtmpUrl;
    private String parentMediaSessionId;
    private Long timeShift;
    private Boolean history = false;
    private Date createDate;
    private Date endDate;

    @JsonIgnore
    private StreamInfo streamInfo = new StreamInfo();
    private String mediaProvider;

    public String getMediaProvider() {
        return mediaProvider;
    }

    public void setMediaProvider(String mediaProvider) {
        this.mediaProvider = mediaProvider;
    }

    public String getMediaSessionId() {
        return mediaSessionId;
    }
    /**
     * Writes both this field and streamInfo; assigning the field directly would let the two drift
     * apart.
     */
    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
        streamInfo.setMediaSessionId(mediaSessionId);
    }
    public String getName() {
        return name;
    }
    /**
     * Mirrors the name into streamInfo, as setMediaSessionId does for the id.
     */
    public void setName(String name) {
        this.name = name;
        streamInfo.setName(name);
    }
    public Boolean isPublished() {
        return published;
    }
    public void setPublished(Boolean published) {
        this.published = published;
    }
    public Boolean isHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(Boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    public StreamStatus getStatus() {
        return status;
    }
    public void setStatus(StreamStatus status) {
        this.status = status;
    }
    public String getSdp() {
        return sdp;
    }
    public void setSdp(String sdp) {
        this.sdp = sdp;
    }
    public String getAudioCodec() {
        return audioCodec;
    }
    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }
    public String getVideoCodec() {
        return videoCodec;
    }
    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }
    public String getInfo() {
        return info;
    }
    public void setInfo(String info) {
        this.info = info;
    }
    public Boolean getRecord() {
        return record;
    }
    public void setRecord(Boolean record) {
        this.record = record;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getWidth() {
        return width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public Integer getHeight() {
        return height;
    }

    public Long getBitrate() {
        return bitrate;
    }

    public void setBitrate(Long bitrate) {
        this.bitrate = bitrate;
    }

    public Long getMinBitrate() {
        return minBitrate;
    }

    public void setMinBitrate(Long minBitrate) {
        this.minBitrate = minBitrate;
    }

    public Long getMaxBitrate() {
        return maxBitrate;
    }

    public void setMaxBitrate(Long maxBitrate) {
        this.maxBitrate = maxBitrate;
    }

    public Integer getQuality() {
        return quality;
    }

    public void setQuality(Integer quality) {
        // Clamps to 0..60: 75 is stored as 60, -5 as 0, and 30 is kept as 30.
        if (quality>60) this.quality = 60;
        else if (quality<0) this.quality = 0;
        else
            this.quality = quality;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public String getParentMediaSessionId() {
        return parentMediaSessionId;
    }

    public void setParentMediaSessionId(String parentMediaSessionId) {
        this.parentMediaSessionId = parentMediaSessionId;
    }

    public Long getTimeShift() {
        return timeShift;
    }

    public void setTimeShift(Long timeShift) {
        this.timeShift = timeShift;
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

    /**
     * Whole seconds since createDate, truncated by integer division; a stream created 90500 ms ago
     * reports 90. Returns null while createDate is unset.
     */
    public Long uptime() {
        if (createDate != null) {
            return (new Date().getTime() - createDate.getTime())/1000;
        }
        return null;
    }

    /**
     * Two streams are equal only when their runtime classes are identical and published,
     * mediaSessionId and name all match, with a null id or name equal only to null. Each step is
     * first written to the info log.
     */
    @Override
    public boolean equals(Object o) {
        logger.info("call equals()");
        logger.info("1. " + (this == o));
        if (this == o) return true;
        logger.info("2. " + (o == null));
        logger.info("3. " + (o != null && getClass() != o.getClass()));
        if (o == null || getClass() != o.getClass()) return false;

        Stream stream = (Stream) o;

        logger.info("4. " + (published != stream.published) + " this.published " + this.published + " ; stream.published " + stream.published);
        // Compares the Boolean values rather than the object references.
        if (!published.equals(stream.published)) return false;
        logger.info("5. " + (mediaSessionId != null));
        if (mediaSessionId != null ? !mediaSessionId.equals(stream.mediaSessionId) : stream.mediaSessionId != null)
            return false;
        logger.info("6. " + (name != null));
        if (name != null ? !name.equals(stream.name) : stream.name != null) return false;

        return true;
    }

    /**
     * Built from the same three fields as equals, so equal streams get equal hashes; with null id
     * and name and published true the result is 31*(31*0+0)+1 = 1.
     */
    @Override
    public int hashCode() {
        int result = mediaSessionId != null ? mediaSessionId.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (published ? 1 : 0);
        return result;
    }


    @Override
    public String toString() {
        // Lists this class's fields, including the nested streamInfo, and appends Context's own
        // toString after the closing brace.
        return "Stream{" +
                "mediaSessionId='" + mediaSessionId + '\'' +
                ", remoteMediaElementId='" + remoteMediaElementId + '\'' +
                ", name='" + name + '\'' +
                ", published=" + published +
                ", hasVideo=" + hasVideo +
                ", hasAudio=" + hasAudio +
                ", status=" + status +
                ", sdp='" + sdp + '\'' +
                ", audioCodec='" + audioCodec + '\'' +
                ", videoCodec='" + videoCodec + '\'' +
                ", info='" + info + '\'' +
                ", record=" + record +
                ", recordName='" + recordName + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", bitrate=" + bitrate +
                ", minBitrate=" + minBitrate +
                ", maxBitrate=" + maxBitrate +
                ", quality=" + quality +
                ", rtmpUrl='" + rtmpUrl + '\'' +
                ", parentMediaSessionId='" + parentMediaSessionId + '\'' +
                ", createDate=" + createDate +
                ", endDate=" + endDate +
                ", streamInfo=" + streamInfo +
                ", mediaProvider='" + mediaProvider + '\'' +
                ", timeShift='" + timeShift + '\'' +
                "} " + super.toString();
    }


    public String getRemoteMediaElementId() {
        return remoteMediaElementId;
    }

    public void setRemoteMediaElementId(String remoteMediaElementId) {
        this.remoteMediaElementId = remoteMediaElementId;
    }

    @Override
    public Boolean isHasAudio() {
        return hasAudio;
    }

    @Override
    public void setHasAudio(Boolean hasAudio) {
        this.hasAudio = hasAudio;
    }

    @Override
    public Boolean isHistory() {
        return history;
    }

    /**
     * Returns the held StreamInfo itself, so changes made through it show up on this stream.
     */
    @JsonIgnore
    public StreamInfo getStreamInfo() {
        return streamInfo;
    }

    /**
     * A null filter matches every stream, and each null criterion in the filter is ignored. A
     * filter holding only name "a" matches any stream named "a" whatever its id, status or
     * published flag.
     */
    public boolean matchesFilter(StreamFilter streamFilter) {
        if (streamFilter == null)
            return true;
        return (streamFilter.getMediaSessionId() == null
                || streamFilter.getMediaSessionId().equals(getMediaSessionId()))
                && (streamFilter.getName() == null || streamFilter.getName().equals(getName()))
                && (streamFilter.getStatus() == null || streamFilter.getStatus().equals(getStatus()))
                && (streamFilter.getPublished() == null || streamFilter.getPublished().equals(isPublished()));
    }

    /**
     * True only for a non-published stream in one of five statuses. SNAPSHOT_COMPLETE also appears
     * in isPublishingStatus, so the published flag decides which test it satisfies.
     */
    @JsonIgnore
    public boolean isPlayingStatus() {
        return !published && (status.equals(StreamStatus.PLAYING) || status.equals(StreamStatus.PAUSED) || status.equals(StreamStatus.NOT_ENOUGH_BANDWIDTH) || status.equals(StreamStatus.SNAPSHOT_COMPLETE) || status.equals(StreamStatus.RESIZE));
    }

    /**
     * A published stream counts as publishing in PUBLISHING or SNAPSHOT_COMPLETE status.
     */
    @JsonIgnore
    public boolean isPublishingStatus() {
        return published && (status.equals(StreamStatus.PUBLISHING) || status.equals(StreamStatus.SNAPSHOT_COMPLETE));
    }

    /**
     * Copies through setters, so the clone's streamInfo receives the id and name and quality
     * passes through the 0..60 clamp again.
     */
    public Stream clone() {
        Stream clone = new Stream();
        clone.setMediaSessionId(mediaSessionId);
        clone.setName(name);
        clone.setPublished(published);
        clone.setHasVideo(hasVideo);
        clone.setHasAudio(hasAudio);
        clone.setStatus(status);
        clone.setMediaProvider(mediaProvider);
        clone.setSdp(sdp);
        clone.setAudioCodec(audioCodec);
        clone.setVideoCodec(videoCodec);
        clone.setInfo(info);
        clone.setRecord(record);
        clone.setRecordName(recordName);
        clone.setWidth(width);
        clone.setHeight(height);
        clone.setBitrate(bitrate);
        clone.setQuality(quality);
        clone.setRtmpUrl(rtmpUrl);
        clone.setCreateDate(createDate);
        clone.setEndDate(endDate);
        clone.setTimeShift(timeShift);
        // Runs after the field copies and passes the source stream to the method inherited from
        // Context.
        clone.override(this);
        return clone;
    }
}
