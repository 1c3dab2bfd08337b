/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class RtmpUrlConflictException extends Exception {
    public RtmpUrlConflictException() {
    }

    public RtmpUrlConflictException(String msg) {
        super(msg);
    }
}
