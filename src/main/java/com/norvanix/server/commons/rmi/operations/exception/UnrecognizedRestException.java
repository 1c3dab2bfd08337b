/*
 * Unchecked exception that must be created with a message, since it has no no-argument
 * constructor.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class UnrecognizedRestException extends RuntimeException {
    public UnrecognizedRestException(String message) {
        super(message);
    }
}
