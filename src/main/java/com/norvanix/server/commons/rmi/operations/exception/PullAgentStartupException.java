/*
 * Checked exception with optional message and cause, letting a startup failure wrap the underlying
 * exception; the serial warning is suppressed.
 */
package com.norvanix.server.commons.rmi.operations.exception;

@SuppressWarnings("serial")
public class PullAgentStartupException extends Exception {

	public PullAgentStartupException() { }
	
	public PullAgentStartupException(String message) {
		super(message);
	}
	
	public PullAgentStartupException(String message, Throwable cause) {
		super(message, cause);
	}
}
