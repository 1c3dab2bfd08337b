/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class ConnectionNotFoundException extends Exception {
    public ConnectionNotFoundException() {
    }

    public ConnectionNotFoundException(String msg) {
        super(msg);
    }
}
