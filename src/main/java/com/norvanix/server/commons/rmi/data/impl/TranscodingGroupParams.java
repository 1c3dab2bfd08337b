package com.norvanix.server.commons.rmi.data.impl;

import java.io.Serializable;

/**
 * A transcoding group of a stream.
 */
public class TranscodingGroupParams implements Serializable {
}
