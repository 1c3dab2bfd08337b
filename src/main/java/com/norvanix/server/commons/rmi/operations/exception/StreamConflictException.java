/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class StreamConflictException extends Exception {
    public StreamConflictException() {
    }

    public StreamConflictException(String msg) {
        super(msg);
    }
}
