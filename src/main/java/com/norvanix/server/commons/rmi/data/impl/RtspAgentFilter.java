package com.norvanix.server.commons.rmi.data.impl;

/**
 * Filter of RTSP agents.
 */
public class RtspAgentFilter {
}
