package com.norvanix.server.commons.rmi.data.impl;

import java.io.Serializable;

/**
 * Status of the RTMP stream of a call.
 */
public class RtmpStreamStatus implements Serializable {
}
