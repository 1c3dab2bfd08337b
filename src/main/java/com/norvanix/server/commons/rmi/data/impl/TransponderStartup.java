package com.norvanix.server.commons.rmi.data.impl;

/**
 * Startup request for a transponder.
 */
public class TransponderStartup {
}
