/*
 * Calls ResourceNotFoundHandler directly, with no web context, and checks that a
 * ResourceNotFoundException becomes a 404 response whose ApiError body repeats the status, the
 * SMY_ERR_GEN_F0005 code and the exception message.
 */
package com.brarivan.common.client.handler;

import static org.assertj.core.api.Assertions.assertThat;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.ResourceNotFoundException;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

class ResourceNotFoundHandlerTest {

    @Test
    void notFoundAnswers404WithTheExceptionCode() {
        ResponseEntity<ApiError> response = new ResourceNotFoundHandler()
                .handleNotFoundExceptions(new ResourceNotFoundException("missing"));
        assertThat(response.getStatusCode()).isEqualTo(HttpStatus.NOT_FOUND);
        // The status is carried twice, on the response and inside the body, and both must be 404.
        assertThat(response.getBody().getStatus()).isEqualTo(HttpStatus.NOT_FOUND);
        assertThat(response.getBody().getCode()).isEqualTo("SMY_ERR_GEN_F0005");
        assertThat(response.getBody().getMessage()).isEqualTo("missing");
    }
}
