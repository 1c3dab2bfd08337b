/*
 * Checked exception that callers must catch or declare; the message is optional.
 */
package com.norvanix.server.commons.rmi.operations.exception;

public class AgentNotFoundException extends Exception {
    public AgentNotFoundException() {
    }

    public AgentNotFoundException(String msg) {
        super(msg);
    }
}
