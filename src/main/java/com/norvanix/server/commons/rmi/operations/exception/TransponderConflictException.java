/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class TransponderConflictException extends Exception {
    public TransponderConflictException() {
    }

    public TransponderConflictException(String msg) {
        super(msg);
    }
}
