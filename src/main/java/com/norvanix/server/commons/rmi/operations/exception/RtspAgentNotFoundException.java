package com.norvanix.server.commons.rmi.operations.exception;

/**
 * Signals that the requested RTSP Agent instance was not found
 */
@SuppressWarnings("serial")
public class RtspAgentNotFoundException extends Exception {
	
	/**
	 * Checked. The cause constructor keeps the lower-level failure visible.
	 */
	public RtspAgentNotFoundException() { }

	public RtspAgentNotFoundException(String message) {
		super(message);
	}
	
	public RtspAgentNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}
}
