/*
 * Gathers fixed phrases that explain why a stream stopped or failed. Every member is a String
 * constant and there are no methods, so callers choose a phrase by constant name. The wording
 * sorts them: "Failed by" names the failing layer, "Stopped by" names who or what ended the
 * stream, and the rest report a request that could not go ahead or a source that could not be
 * reached.
 */
package com.norvanix.server.commons.rmi.data.impl;

public class StreamStopReasonPhrase {
    /**
     * Three ICE phrases separate a plain error, a timeout and a failed keep-alive.
     */
    public static final String ICE_FAILED = "Failed by ICE error";
    public static final String ICE_TIMEOUT = "Failed by ICE timeout";
    public static final String ICE_KEEP_ALIVE_FAILED = "Failed by ICE keep alive";
    /**
     * A DTLS fingerprint mismatch has its own phrase apart from other DTLS errors.
     */
    public final static String DTLS_WRONG_FINGERPRINT = "Failed by DTLS fingerprint error";
    public final static String DTLS_FAILED = "Failed by DTLS error";
    /**
     * Writer failures are split by output, HLS or RTMP.
     */
    public final static String FF_HLS_WRITER_FAILED = "Failed by HLS writer error";
    public final static String FF_RTMP_WRITER_FAILED = "Failed by RTMP writer error";
    public final static String RTP_ACTIVITY_FAILED = "Failed by RTP activity";
    /**
     * These phrases name a deliberate stop, by session disconnect, REST terminate call, publisher
     * or user, rather than an error.
     */
    public static final String SESSION_DISCONNECTED = "Stopped by session disconnect";
    public static final String STOPPED_BY_REST = "Stopped by rest /terminate";
    public static final String STOPPED_BY_PUBLISHER = "Stopped by publisher stop";
    public static final String STOPPED_BY_USER = "Stopped by user";
    public static final String ERROR = "Failed by error";
    public static final String ADD_STREAM_TO_PROXY_FAILED = "Failed to add stream to proxy";
    public static final String DISTRIBUTOR_STOPPED = "Distributor stopped";
    /**
     * These describe checks that reject a request: missing stream, name or media session id
     * clashes, a null id and the session state.
     */
    public static final String PUBLISH_STREAM_NOT_READY = "Publish stream is not ready";
    public static final String STREAM_NOT_FOUND = "Stream not found";
    public static final String STREAM_NAME_IN_USE = "Stream name is already in use";
    public static final String MEDIASESSION_ID_NULL = "MediaSessionId is null";
    public static final String MEDIASESSION_ID_IN_USE = "MediaSessionId is already in use";
    public static final String SESSION_NOT_READY = "Session not ready";
    public static final String SESSION_NOT_EXIST = "Session does not exist";
    /**
     * RTSP source problems: bad format, failed connection, missing stream, agent shutdown.
     */
    public static final String RTSP_WRONG_FORMAT = "Rtsp has wrong format";
    public static final String FILE_WRONG_FORMAT = "File has wrong format";
    public static final String RTSP_CONNECT_FAILED = "Failed to connect to rtsp stream";
    public static final String RTSP_STREAM_NOT_FOUND = "Rtsp stream not found";
    public static final String RTSP_AGENT_SHUTDOWN = "RtspAgent shutdown";
    public static final String STREAM_FAILED = "Stream failed";
    public static final String NO_COMMON_CODECS = "No common codecs";
    public static final String BAD_RTSP_URI = "Bad URI";
    public static final String FILE_STREAM_EXCEPTION = "Got exception while streaming file";
    public static final String REQUESTED_STREAM_SHUTDOWN = "Requested stream shutdown";
    public static String FAILED_TO_READ_FILE = "Failed to read file";
    public final static String FILE_NOT_FOUND = "File not found";
    /**
     * Phrases for streams fed from an origin or CDN source.
     */
    public final static String FAILED_TO_CONNECT_TO_ORIGIN_STREAM = "Failed to connect to origin stream";
    public final static String CDN_STREAM_NOT_FOUND = "CDN stream not found";
    public final static String FAILED_TO_GET_AGENT_STORAGE = "Failed to get agent storage";
    public final static String AGENT_ORIGIN_STREAM_SHUTDOWN = "Agent servicing origin stream is shutting down";
    public final static String KEEP_ALIVE_TERMINATED = "Terminated by keep-alive";
    public final static String SERVER_OVERLOAD = "Server overload";
    public final static String TRANSCODING_REQUIRED_BUT_DISABLED = "Transcoding required, but disabled";
}
