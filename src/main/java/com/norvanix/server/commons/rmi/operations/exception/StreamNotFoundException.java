/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class StreamNotFoundException extends Exception {
    public StreamNotFoundException() {
    }

    public StreamNotFoundException(String msg) {
        super(msg);
    }
}
