/*
 * Exposes one value: the last CPU load recorded for the node.
 */
package com.norvanix.server.commons.rmi.loadbalancing;

/**
 * A load-balanced node.
 */
public interface ILBNode {
    void setLastLoadCpu(double loadCpu);

    double getLastLoadCpu();
}
