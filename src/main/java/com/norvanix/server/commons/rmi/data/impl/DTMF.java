package com.norvanix.server.commons.rmi.data.impl;

/**
 * DTMF digits sent to a call.
 */
public class DTMF {
}
