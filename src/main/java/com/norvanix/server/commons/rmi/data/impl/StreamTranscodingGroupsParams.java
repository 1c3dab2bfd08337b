/*
 * Holds the transcoding groups of one media session: one proxy group each for audio and video plus
 * sets of further audio and video groups. getGroups and getProxyGroups each build a new HashSet
 * from these fields, skipping nulls, so callers get a set they can change without touching the
 * fields. Because the result is a HashSet, groups equal by TranscodingGroupParams equality appear
 * once.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IStreamTranscodingGroupsParams;

import java.util.HashSet;
import java.util.Set;

/**
 * Set of transcoding groups
 */
public class StreamTranscodingGroupsParams extends Context implements IStreamTranscodingGroupsParams {
    /**
     * media session id
     */
    private String mediaSessionId;
    /**
     * proxy audio group
     */
    private TranscodingGroupParams proxyAudioGroup;
    /**
     * proxy video group
     */
    private TranscodingGroupParams proxyVideoGroup;
    /**
     * audio groups
     */
    private Set<TranscodingGroupParams> audioGroups;
    /**
     * video groups
     */
    private Set<TranscodingGroupParams> videoGroups;

    public String getMediaSessionId() {
        return mediaSessionId;
    }

    public void setMediaSessionId(String mediaSessionId) {
        this.mediaSessionId = mediaSessionId;
    }

    public TranscodingGroupParams getProxyAudioGroup() {
        return proxyAudioGroup;
    }

    public void setProxyAudioGroup(TranscodingGroupParams proxyAudioGroup) {
        this.proxyAudioGroup = proxyAudioGroup;
    }

    public TranscodingGroupParams getProxyVideoGroup() {
        return proxyVideoGroup;
    }

    public void setProxyVideoGroup(TranscodingGroupParams proxyVideoGroup) {
        this.proxyVideoGroup = proxyVideoGroup;
    }

    public Set<TranscodingGroupParams> getAudioGroups() {
        return audioGroups;
    }

    public void setAudioGroups(Set<TranscodingGroupParams> audioGroups) {
        this.audioGroups = audioGroups;
    }

    public Set<TranscodingGroupParams> getVideoGroups() {
        return videoGroups;
    }

    public void setVideoGroups(Set<TranscodingGroupParams> videoGroups) {
        this.videoGroups = videoGroups;
    }

    /**
     * Merges audio then video groups; with audio {a1, a2} and video null it returns {a1, a2}, and
     * with both null an empty set, never null.
     */
    public Set<TranscodingGroupParams> getGroups() {
        HashSet<TranscodingGroupParams> groups = new HashSet<TranscodingGroupParams>();
        if(audioGroups != null) groups.addAll(audioGroups);
        if(videoGroups != null) groups.addAll(videoGroups);
        return groups;
    }

    /**
     * With both proxy groups null the result is empty; two equal proxy groups yield one entry.
     */
    public Set<TranscodingGroupParams> getProxyGroups() {
        HashSet<TranscodingGroupParams> groups = new HashSet<TranscodingGroupParams>();
        if(proxyAudioGroup != null) groups.add(proxyAudioGroup);
        if(proxyVideoGroup != null) groups.add(proxyVideoGroup);
        return groups;
    }
}
