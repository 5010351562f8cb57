/*
 * Exception for a forbidden-access error; the one-argument and cause constructors pass the code of
 * ERREUR_INTERDIT to the parent, while the message-and-code constructor keeps the code in its own
 * field, which getCode reads first.
 */
package com.brarivan.common.client.exception;

public class ForbiddenAccessException extends AbstractBrarivanException {


    /**
     * Set only by the message-and-code constructor; null for every other constructor.
     */
    private String code;

    public ForbiddenAccessException(String message) {
        super(message, IntermoduleError.ERREUR_INTERDIT.getCode());
    }

    public ForbiddenAccessException(String message, String code) {
        super(message);
        this.code = code;
    }

    public ForbiddenAccessException(String message, Throwable cause) {
        super(message, cause, IntermoduleError.ERREUR_INTERDIT.getCode());
    }

    public ForbiddenAccessException(String message, Throwable cause, String code) {
        super(message, cause, code);
    }

    @Override
    public String getCode() {
        // Fall back to the code given to the parent constructor
        return this.code != null ? this.code : super.getCode();
    }

    public ForbiddenAccessException() {}

}
