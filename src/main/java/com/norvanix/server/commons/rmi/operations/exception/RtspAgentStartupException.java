/*
 * Checked exception with optional message and cause, letting a startup failure wrap the underlying
 * exception; the serial warning is suppressed.
 */
package com.norvanix.server.commons.rmi.operations.exception;

@SuppressWarnings("serial")
public class RtspAgentStartupException extends Exception {

	public RtspAgentStartupException() { }
	
	public RtspAgentStartupException(String message) {
		super(message);
	}
	
	public RtspAgentStartupException(String message, Throwable cause) {
		super(message, cause);
	}
}
