/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class TransponderNotFoundException extends Exception {
    public TransponderNotFoundException() {
    }

    public TransponderNotFoundException(String msg) {
        super(msg);
    }
}
