/*
 * Unchecked base exception that carries an error code alongside its message. Constructors without
 * a code fall back to ERREUR_INCONNUE's code. Constructors with a code store it exactly as given,
 * even null.
 */
package com.brarivan.common.client.exception;

public abstract class AbstractBrarivanException extends RuntimeException {
    private final String code;

    /**
     * Leaves the message null and uses the unknown-error code.
     */
    public AbstractBrarivanException() {
        this.code = IntermoduleError.ERREUR_INCONNUE.getCode();
    }

    protected AbstractBrarivanException(String message) {
        super(message);
        this.code = IntermoduleError.ERREUR_INCONNUE.getCode();
    }

    protected AbstractBrarivanException(String message, String code) {
        super(message);
        this.code = code;
    }

    protected AbstractBrarivanException(String message, Throwable cause) {
        super(message, cause);
        this.code = IntermoduleError.ERREUR_INCONNUE.getCode();
    }

    protected AbstractBrarivanException(String message, Throwable cause, String code) {
        super(message, cause);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
