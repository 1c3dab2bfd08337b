package com.norvanix.server.commons.rmi.operations.exception;

/**
 * Signals that an RTSP Pull Agent instance with the given parameters already exists
 */
@SuppressWarnings("serial")
public class RtspAgentAlreadyExistsException extends Exception {
	
	/**
	 * Checked. The message and the cause are both optional, matching the other agent exceptions.
	 */
	public RtspAgentAlreadyExistsException() { }
	
	public RtspAgentAlreadyExistsException(String message) {
		super(message);
	}
	
	public RtspAgentAlreadyExistsException(String message, Throwable cause) {
		super(message, cause);
	}
}
