package com.norvanix.server.commons.rmi.data.rest_config;

/**
 * What to do when problems occur with REST.
 */
public enum RestOnError {
    LOG
}
