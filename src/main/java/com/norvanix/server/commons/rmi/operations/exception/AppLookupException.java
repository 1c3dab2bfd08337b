/*
 * Unchecked exception that carries only a message; methods may throw it without declaring it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class AppLookupException extends RuntimeException {

    public AppLookupException(String message) {
        super(message);
    }
}
