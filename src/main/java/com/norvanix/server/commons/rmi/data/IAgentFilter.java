package com.norvanix.server.commons.rmi.data;

/**
 * Filter of pull, push and mixer agents.
 */
public interface IAgentFilter {
}
