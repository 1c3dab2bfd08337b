package com.norvanix.server.commons.rmi.loadbalancing;

/**
 * State of a load-balanced node.
 */
public enum LBNodeState {
    UNKNOWN
}
