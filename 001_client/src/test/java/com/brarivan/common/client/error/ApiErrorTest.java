/*
 * Checks that addConflictErrors turns one ConflictVersionException into exactly one
 * ConflictVersionError holding the same id and versions.
 */
package com.brarivan.common.client.error;

import static org.assertj.core.api.Assertions.assertThat;

import com.brarivan.common.client.exception.ConflictVersionException;

import org.junit.jupiter.api.Test;

class ApiErrorTest {

    @Test
    void addConflictErrorsCopiesIdAndVersions() {
        // The comparison is recursive, so every field of the error must match.
        ApiError apiError = ApiError.builder().build().addConflictErrors(new ConflictVersionException(7L, 3, 2));
        assertThat(apiError.getConflictErrors()).singleElement()
                .usingRecursiveComparison().isEqualTo(new ConflictVersionError(7L, 3, 2));
    }
}
