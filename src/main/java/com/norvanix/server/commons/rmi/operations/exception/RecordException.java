/*
 * Checked exception with an optional message; the no-argument form leaves getMessage null.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class RecordException extends Exception {
    public RecordException() {
    }

    public RecordException(String msg) {
        super(msg);
    }
}
