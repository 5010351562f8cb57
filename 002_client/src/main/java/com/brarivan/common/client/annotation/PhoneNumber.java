package com.brarivan.common.client.annotation;

import com.brarivan.common.client.validator.PhoneNumberValidator;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotated value must be a phone number that PhoneNumberValidator accepts; an empty value
 * passes unless required is set.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = PhoneNumberValidator.class)
public @interface PhoneNumber {
	String message() default "Numéro de téléphone invalide";
	/**
	 * Every Bean Validation constraint annotation must declare message, groups and payload.
	 */
	Class<?>[] groups() default {};
	Class<? extends Payload>[] payload() default {};
	/**
	 * When true, an empty value fails too; PhoneNumberValidatorTest checks '' both ways.
	 */
	boolean required() default false;
}
