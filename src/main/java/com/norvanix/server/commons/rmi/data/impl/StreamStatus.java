package com.norvanix.server.commons.rmi.data.impl;

/**
 * Status of a stream.
 */
public enum StreamStatus {
    NEW,
    PUBLISHING,
    PLAYING,
    PAUSED,
    NOT_ENOUGH_BANDWIDTH,
    SNAPSHOT_COMPLETE,
    RESIZE
}
