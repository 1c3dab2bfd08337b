/*
 * Checked exception with an optional message; methods that throw it must declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class SoundFileNotFoundException extends Exception {
    public SoundFileNotFoundException() {
    }

    public SoundFileNotFoundException(String msg) {
        super(msg);
    }
}
