/*
 * Exception that carries a Spring BindingResult for ValidationHandler to read; the two-argument
 * constructor passes the code of ERREUR_VALIDATION to the parent, and the other forwards a
 * caller-given code.
 */
package com.brarivan.common.client.exception;

import org.springframework.validation.BindingResult;

public class ValidationException extends AbstractBrarivanException {

	private final BindingResult errors;

	public ValidationException(final String message, final BindingResult errors) {
		super(message, IntermoduleError.ERREUR_VALIDATION.getCode());
		this.errors = errors;
	}

	public ValidationException(String message, final BindingResult errors, String code) {
		super(message, code);
		this.errors = errors;
	}

	public BindingResult getErrors() {
		return errors;
	}
}
