/*
 * Checked exception whose no-argument, message and message-plus-cause constructors each pass
 * straight to Exception.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class SnapshotCreateException extends Exception {
    public SnapshotCreateException() {
        super();
    }

    public SnapshotCreateException(String s) {
        super(s);
    }

    public SnapshotCreateException(String s, Throwable cause) {
        super(s, cause);
    }
}
