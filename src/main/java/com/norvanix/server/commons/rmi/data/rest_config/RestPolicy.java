package com.norvanix.server.commons.rmi.data.rest_config;

/**
 * Under which conditions statuses and events are sent through REST.
 */
public enum RestPolicy {
    NOTIFY,
    DISABLE
}
