/*
 * Unchecked exception with an optional message; unlike the checked not-found exceptions, throwers
 * need not declare it.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class ClientNotFoundException extends RuntimeException {
    public ClientNotFoundException() {
    }

    public ClientNotFoundException(String message) {
        super(message);
    }
}
