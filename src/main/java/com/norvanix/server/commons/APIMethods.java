/*
 * Holds the names of client commands (lower camel case, such as connect, call, publishStream) and
 * server events (names ending in Event) as String constants. When the class loads, it copies the
 * value of every String field into REST_METHODS. Static initializers run in textual order, so the
 * set and the logger exist before the block at the end fills the set. The scan is reflective, so a
 * new String constant anywhere in the class is picked up with no other edit. The set therefore
 * holds event names as well as command names.
 */
package com.norvanix.server.commons;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class APIMethods {

    /**
     * List of all REST API commands
     */
    public static final Set<String> REST_METHODS = new HashSet<>();

    /**
     * This field is not a String, so the reflective scan skips it, as it does REST_METHODS itself.
     */
    public static final Logger log = LoggerFactory.getLogger("APIMethods");

    // common methods

    public static final String CONNECT = "connect";
    /**
     * Event names live in the same class as commands, so they also land in REST_METHODS, and a
     * lookup in the set alone cannot tell a command from an event.
     */
    public static final String CONNECTION_STATUS_EVENT = "ConnectionStatusEvent";

    public static final String REGISTRATION_STATUS_EVENT = "RegistrationStatusEvent";
    public static final String SEND_XCAP_REQUEST = "sendXcapRequest";
    public static final String XCAP_STATUS_EVENT = "XcapStatusEvent";

    public static final String SEND_DTMF = "sendDtmf";

    // call related methods

    public static final String CALL = "call";
    public static final String ON_CALL_EVENT = "OnCallEvent";
    public static final String ANSWER = "answer";
    public static final String HANGUP = "hangup";
    public static final String HOLD = "hold";
    public static final String UNHOLD = "unhold";
    public static final String TRANSFER = "transfer";
    public static final String ON_TRANSFER_EVENT = "OnTransferEvent";

    public static final String TRANSFER_STATUS_EVENT = "TransferStatusEvent";

    public static final String CALL_STATUS_EVENT = "CallStatusEvent";

    // messages related methods

    public static final String SEND_MESSAGE = "sendMessage";
    public static final String ON_MESSAGE_EVENT = "OnMessageEvent";

    public static final String MESSAGE_STATUS_EVENT = "MessageStatusEvent";

    // stream related methods

    public static final String PUBLISH_STREAM = "publishStream";
    public static final String UN_PUBLISH_STREAM = "unPublishStream";
    public static final String PLAY_STREAM = "playStream";
    public static final String AVAILABLE_STREAM = "availableStream";
    public static final String PLAY_HLS = "playHLS";
    public static final String PLAY_RTSP = "playRTSP";
    public static final String PAUSE_STREAM = "pauseStream";
    public static final String STOP_STREAM = "stopStream";
    public static final String SNAPSHOT = "snapshot";

    public static final String STREAM_STATUS_EVENT = "StreamStatusEvent";
    public static final String STREAM_KEEP_ALIVE_EVENT = "StreamKeepAliveEvent";
    public static final String STREAMS_STAT_EVENT = "StreamsStatEvent";
    public static final String STREAM_TRANSCODING_GROUP_EVENT = "StreamTranscodingGroupEvent";

    // subscription related methods

    public static final String SUBSCRIBE = "subscribe";
    public static final String SUBSCRIPTION_STATUS_EVENT = "SubscriptionStatusEvent";

    // data related methods

    public static final String SEND_DATA = "sendData";
    public static final String ON_DATA_EVENT = "OnDataEvent";
    public static final String DATA_STATUS_EVENT = "DataStatusEvent";

    // service methods
    public static final String SUBMIT_BUG_REPORT = "submitBugReport";
    public static final String SESSION_DEBUG = "sessionDebug";
    public static final String SESSION_DEBUG_STATUS_EVENT = "SessionDebugStatusEvent";
    public static final String BUG_REPORT_STATUS_EVENT = "BugReportStatusEvent";
    public static final String PUSH_LOGS = "pushLogs";

    public static final String RECORDING_STATUS_EVENT = "RecordingStatusEvent";

    public static final String ERROR_STATUS_EVENT = "ErrorStatusEvent";

    static {
        // The instance exists only to pass to Field.get, and for static fields Java ignores that
        // argument, so every value read here is the shared static one.
        final APIMethods methods = new APIMethods();
        // getDeclaredFields returns only the fields declared in this class, not inherited ones, in
        // no guaranteed order, which does not matter because the target is a HashSet.
        for (Field field : methods.getClass().getDeclaredFields()) {
            try {
                final Object fieldObject = field.get(methods);
                // The instanceof test keeps the Set and the Logger out, and any String field,
                // constant or not, is added.
                if (fieldObject instanceof String) {
                    REST_METHODS.add((String)fieldObject);
                }
            } catch (IllegalAccessException err) {
                // A field that cannot be read is logged and skipped, and the loop goes on with the
                // rest, so the set can come out partial rather than failing class loading.
                log.error(err.getMessage(), err);
            }
        }
    }
}
