/*
 * Checks that a ValidationException built from a message and a null binding result carries the
 * ERREUR_VALIDATION code.
 */
package com.brarivan.common.client.exception;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ValidationExceptionTest {

    @Test
    void withoutCodeCarriesValidationCode() {
        assertThat(new ValidationException("invalid", null).getCode()).isEqualTo(IntermoduleError.ERREUR_VALIDATION.getCode());
    }
}
