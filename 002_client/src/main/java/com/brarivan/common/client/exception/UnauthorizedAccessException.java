/*
 * Exception for a failed authorization; the one-argument and cause constructors pass the code of
 * ERREUR_AUTORISATION to the parent, while the message-and-code constructor stores the code
 * locally, and getCode prefers that local value.
 */
package com.brarivan.common.client.exception;

public class UnauthorizedAccessException extends AbstractBrarivanException {


    /**
     * Non-null only after the message-and-code constructor; any other constructor leaves it null.
     */
    private String code;

    public UnauthorizedAccessException(String message) {
        super(message, IntermoduleError.ERREUR_AUTORISATION.getCode());
    }

    public UnauthorizedAccessException(String message, String code) {
        super(message);
        this.code = code;
    }

    public UnauthorizedAccessException(String message, Throwable cause) {
        super(message, cause, IntermoduleError.ERREUR_AUTORISATION.getCode());
    }

    public UnauthorizedAccessException(String message, Throwable cause, String code) {
        super(message, cause, code);
    }

    @Override
    public String getCode() {
        // Fall back to the code given to the parent constructor
        return this.code != null ? this.code : super.getCode();
    }

    public UnauthorizedAccessException() {}
}
