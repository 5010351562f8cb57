package com.brarivan.common.client.error;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.http.HttpStatus;

/**
 * Error answered by another module; the message holds the body of its response.
 */
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ApiClientError {

    /**
     * HTTP status of the other module's error answer, kept beside its code and message.
     */
    private HttpStatus status;
    private String code;
    private String message;
}
