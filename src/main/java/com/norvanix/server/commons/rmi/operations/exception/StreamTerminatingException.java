/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class StreamTerminatingException extends Exception {
    public StreamTerminatingException() {
    }

    public StreamTerminatingException(String msg) {
        super(msg);
    }
}
