/*
 * Runs @PhoneNumber through a default Bean Validation validator with validateValue, which checks a
 * value against one property's annotations without building an object.
 */
package com.brarivan.common.client.validator;

import static org.assertj.core.api.Assertions.assertThat;

import com.brarivan.common.client.annotation.PhoneNumber;

import jakarta.validation.Validation;
import jakarta.validation.Validator;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class PhoneNumberValidatorTest {

    static class Contact {
        @PhoneNumber
        String phone;
        @PhoneNumber(required = true)
        String requiredPhone;
    }

    private final Validator validator = Validation.buildDefaultValidatorFactory().getValidator();

    /**
     * An empty string passes on the optional phone but fails when required is true; 12 fails and
     * +237612345678 passes.
     */
    @ParameterizedTest
    @CsvSource({
            "phone,         +237612345678, true",
            "phone,         12,            false",
            "phone,         '',            true",
            "requiredPhone, '',            false"})
    void phoneNumberConstraint(String property, String value, boolean valid) {
        assertThat(validator.validateValue(Contact.class, property, value).isEmpty()).isEqualTo(valid);
    }
}
