/*
 * Mutable bean that links a local and a remote stream at a URI, with the two media session ids, a
 * free-form status string, and audio, video and record flags. The three-argument constructor sets
 * the names and the URI. The five-argument constructor chains to it and then overrides the media
 * flags. Fields not passed in start null or at their declared defaults. No setter checks its
 * input.
 */
package com.norvanix.server.commons.rmi.data.impl;

import com.norvanix.server.commons.rmi.data.IAgentFilter;

public class AgentFilter implements IAgentFilter {
   private String localMediaSessionId;
   private String remoteMediaSessionId;
   private String localStreamName;
   private String remoteStreamName;
   private String uri;
   private String status;
   /**
    * These defaults apply to the no-argument and three-argument constructors: audio and video on,
    * recording off.
    */
   private boolean hasAudio = true;
   private boolean hasVideo = true;
   private boolean record = false;

   public AgentFilter() {
   }

   public AgentFilter(String localStreamName, String remoteStreamName, String uri) {
      this.localStreamName = localStreamName;
      this.remoteStreamName = remoteStreamName;
      this.uri = uri;
   }

   public AgentFilter(String localStreamName, String remoteStreamName, String uri, boolean hasAudio, boolean hasVideo) {
      // The delegating call runs first, so the flag assignments below win over the field defaults.
      this(localStreamName, remoteStreamName, uri);
      this.hasAudio = hasAudio;
      this.hasVideo = hasVideo;
   }

   public String getLocalMediaSessionId() {
      return localMediaSessionId;
   }

   public void setLocalMediaSessionId(String localMediaSessionId) {
      this.localMediaSessionId = localMediaSessionId;
   }

   public String getRemoteMediaSessionId() {
      return remoteMediaSessionId;
   }

   public void setRemoteMediaSessionId(String remoteMediaSessionId) {
      this.remoteMediaSessionId = remoteMediaSessionId;
   }

   public String getLocalStreamName() {
      return localStreamName;
   }

   public void setLocalStreamName(String localStreamName) {
      this.localStreamName = localStreamName;
   }

   public String getRemoteStreamName() {
      return remoteStreamName;
   }

   public void setRemoteStreamName(String remoteStreamName) {
      this.remoteStreamName = remoteStreamName;
   }

   public String getUri() {
      return uri;
   }

   public void setUri(String uri) {
      this.uri = uri;
   }

   public String getStatus() {
      return status;
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public boolean isRecord() {
      return record;
   }

   public void setRecord(boolean record) {
      this.record = record;
   }

   public boolean isHasAudio() {
      return hasAudio;
   }

   public void setHasAudio(boolean hasAudio) {
      this.hasAudio = hasAudio;
   }

   public boolean isHasVideo() {
      return hasVideo;
   }

   public void setHasVideo(boolean hasVideo) {
      this.hasVideo = hasVideo;
   }

   /**
    * The output is labelled WebRTCAgentFilter rather than with the class name, and the booleans
    * are quoted like strings, for example record='false'.
    */
   public String toString() {
      return "WebRTCAgentFilter{" +
              "localMediaSessionId='" + localMediaSessionId + '\'' +
              ", remoteMediaSessionId='" + remoteMediaSessionId + '\'' +
              ", localStreamName='" + localStreamName + '\'' +
              ", remoteStreamName='" + remoteStreamName + '\'' +
              ", uri='" + uri + '\'' +
              ", status='" + status + '\'' +
              ", record='" + record + '\'' +
              ", hasAudio='" + hasAudio + '\'' +
              ", hasVideo='" + hasVideo + '\'' +
              '}';
   }
}
