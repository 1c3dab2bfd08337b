package com.norvanix.server.commons.rmi.data;

/**
 * Filter of call agents.
 */
public interface IWCSCallAgentFilter {
}
