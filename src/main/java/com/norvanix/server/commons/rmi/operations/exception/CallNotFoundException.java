/*
 * Checked exception with an optional message, so methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class CallNotFoundException extends Exception {
    public CallNotFoundException() {
    }

    public CallNotFoundException(String msg) {
        super(msg);
    }
}
