/*
 * Exception wrapping an ApiClientError, whose code becomes the exception's code.
 */
package com.brarivan.common.client.exception;

import com.brarivan.common.client.error.ApiClientError;

public class IntermoduleException extends AbstractBrarivanException {

    private final ApiClientError apiClientError;

    public IntermoduleException(String message, ApiClientError apiClientError) {
        // getCode is called on apiClientError before it is stored, so a null one throws here.
        super(message, apiClientError.getCode());
        this.apiClientError = apiClientError;
    }

    public IntermoduleException(String message, ApiClientError apiClientError, Throwable cause) {
        super(message, cause, apiClientError.getCode());
        this.apiClientError = apiClientError;
    }
}
