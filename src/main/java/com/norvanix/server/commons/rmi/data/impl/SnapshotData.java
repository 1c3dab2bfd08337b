package com.norvanix.server.commons.rmi.data.impl;

/**
 * A snapshot of a stream.
 */
public class SnapshotData {
}
