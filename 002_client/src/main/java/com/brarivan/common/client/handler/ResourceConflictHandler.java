/*
 * Controller advice that turns a ResourceConflictException into a 409 response whose ApiError
 * carries the exception's code; highest precedence puts it ahead of the catch-all Exception
 * handler in DefaultErrorHandler.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.ResourceConflictException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ResourceConflictHandler extends AbstractErrorHandler {

    private static final Logger log = LoggerFactory.getLogger(ResourceConflictHandler.class);

    @ExceptionHandler(value = {ResourceConflictException.class})
    public ResponseEntity<ApiError> handleConflictExceptions(ResourceConflictException ex) {
        // Only the bare message is logged, at warn, with no prefix and no stack trace.
        log.warn("{}", ex.getLocalizedMessage());
        // The code comes from the exception: CONFLIT_VERSION's for constructors without a code,
        // otherwise the caller's.
        return new ResponseEntity<>(
                createApiError(ex,
                        ex.getCode(),
                        HttpStatus.CONFLICT),
                HttpStatus.CONFLICT);
    }
}
