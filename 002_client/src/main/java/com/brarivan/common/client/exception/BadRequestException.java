package com.brarivan.common.client.exception;

/**
 * Thrown when a request parameter cannot be read, with the FORMAT_INVALIDE code.
 */
public class BadRequestException extends AbstractBrarivanException {

    /**
     * Keeps the parse failure as the cause; the code is always FORMAT_INVALIDE.
     */
    public BadRequestException(String message, Throwable cause) {
        super(message, cause, IntermoduleError.FORMAT_INVALIDE.getCode());
    }
}
