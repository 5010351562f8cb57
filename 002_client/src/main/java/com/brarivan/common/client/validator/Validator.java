package com.brarivan.common.client.validator;

import org.springframework.validation.BindingResult;

/**
 * Holds the outcome of checking one target, with errors in a BindingResult and a name to tell
 * validators apart.
 */
public interface Validator<T> {

    /**
     * Validation status
     * @return true if the validation has been done successful,
     *  false otherwise
     */
    boolean isValid();

    /**
     * Get the validation status or throw an exception
     * @return true if the validation has been done successful,
     *  throw an exception otherwise
     */
    boolean isValidOrThrow();

    /**
     * Errors list
     * @return BindingResult object with all found errors
     */
    BindingResult getResult();

    /**
     * Validator name, can be used to identify errors
     * @return The Validator name
     */
    String getName();

    /**
     * Object targeted by the Validator
     * @return The object targeted by the Validator
     */
    T getTarget();

}
