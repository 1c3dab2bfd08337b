/*
 * Names five pull agent kinds. Their ordinal values follow declaration order, so reordering the
 * constants changes them.
 */
package com.norvanix.server.commons.rmi.data.impl;

public enum PullAgentType {
    RTSP,
    RTMP,
    WS,
    MIXER,
    TRANSCODER;

}
