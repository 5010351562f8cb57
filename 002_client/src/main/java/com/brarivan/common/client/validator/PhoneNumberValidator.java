/*
 * Checks a string carrying the PhoneNumber constraint against a fixed pattern: "+237" followed by
 * exactly nine digits. initialize must run first to read required from the annotation. isValid
 * then accepts an absent value only when it is not required.
 */
package com.brarivan.common.client.validator;

import com.brarivan.common.client.annotation.PhoneNumber;

import jakarta.validation.ConstraintValidator;
import jakarta.validation.ConstraintValidatorContext;

import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class PhoneNumberValidator implements ConstraintValidator<PhoneNumber, String> {

    private static final Pattern PHONE_NUMBER_PATTERN =
            Pattern.compile("\\+237\\d{9}");

    private boolean required;

    @Override
    public void initialize(PhoneNumber constraintAnnotation) {
        required = constraintAnnotation.required();
    }

    @Override
    public boolean isValid(String phoneNumber, ConstraintValidatorContext constraintValidatorContext) {
        // Both null and "" count as absent here.
        if (StringUtils.isEmpty(phoneNumber)) {
            return !required;
        }

        // matches() needs the whole string to fit, so "+237123456789" passes but the same value
        // with a trailing space fails.
        return PHONE_NUMBER_PATTERN.matcher(phoneNumber).matches();
    }

}
