/*
 * Exception for a conflicting resource; constructors without a code pass the code of
 * CONFLIT_VERSION to the parent, the others forward the caller's code, and getCode is inherited
 * unchanged.
 */
package com.brarivan.common.client.exception;

public class ResourceConflictException extends AbstractBrarivanException {

    public ResourceConflictException(String message) {
        super(message, IntermoduleError.CONFLIT_VERSION.getCode());
    }

    public ResourceConflictException(String message, String code) {
        super(message, code);
    }

    public ResourceConflictException(String message, Throwable cause) {
        super(message, cause, IntermoduleError.CONFLIT_VERSION.getCode());
    }

    public ResourceConflictException(String message, Throwable cause, String code) {
        super(message, cause, code);
    }

    public ResourceConflictException() {}

}
