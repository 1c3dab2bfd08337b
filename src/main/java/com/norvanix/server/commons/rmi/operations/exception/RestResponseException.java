package com.norvanix.server.commons.rmi.operations.exception;

/**
 * Defines Exception, that thrown when some error occurs at REST requests
 */
public class RestResponseException extends RuntimeException {
    /**
     * When a constructor does not supply them, the code is 0 and the text is an empty string,
     * never null.
     */
    private int value = 0;
    private String textValue = "";

    public RestResponseException() {
    }

    /**
     * Leaves the code at 0 and the text empty, so getValue returns 0 here.
     */
    public RestResponseException(String message) {
        super(message);
    }

    /**
     * Definition of exception with description and error code
     *
     * @param message - Description
     * @param value   - Error code
     */
    public RestResponseException(String message, int value) {
        super(message);
        this.value = value;
    }

    /**
     * Definition of exception with description, error code and some additional information
     *
     * @param message   - Description
     * @param value     - Error code
     * @param textValue - Additional information
     */
    public RestResponseException(String message, int value, String textValue) {
        super(message);
        this.value = value;
        this.textValue = textValue;
    }

    /**
     * Gets error code
     *
     * @return Error code
     */
    public int getValue() {
        return value;
    }

    /**
     * Gets additional information
     *
     * @return Additional information
     */
    public String getTextValue() {
        return textValue;
    }
}
