package com.norvanix.server.commons.rmi.data.impl;

/**
 * Status of a connection.
 */
public enum ConnectionStatus {
    FAILED
}
