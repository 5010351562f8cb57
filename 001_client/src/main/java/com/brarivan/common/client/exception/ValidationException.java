/*
 * Validation failure carrying Spring's BindingResult. A caller can pass its field and global
 * errors to ApiError's add methods.
 */
package com.brarivan.common.client.exception;

import lombok.Getter;

import org.springframework.validation.BindingResult;

/**
 * Exception métier - validation
 */
@Getter
public class ValidationException extends AbstractBrarivanException {

    private final BindingResult errors;

    /**
     * Without an explicit code, the code is ERREUR_VALIDATION's.
     */
    public ValidationException(String message, BindingResult errors) {
        super(message, IntermoduleError.ERREUR_VALIDATION.getCode());
        this.errors = errors;
    }
    /**
     * The explicit code replaces ERREUR_VALIDATION's, and a null code is stored as null.
     */
    public ValidationException(String message, BindingResult errors, String code) {
        super(message,code);
        this.errors = errors;
    }
}
