package com.norvanix.server.commons.rmi.data.impl;

import java.io.Serializable;

/**
 * Connection params of a call.
 */
public class CallConnection implements Serializable {
}
