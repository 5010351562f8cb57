/*
 * Controller advice that turns an UnauthorizedAccessException into a 401 response whose ApiError
 * carries the exception's code; highest precedence puts it ahead of the catch-all Exception
 * handler in DefaultErrorHandler.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.UnauthorizedAccessException;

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
public class UnauthorizedAccessHandler extends AbstractErrorHandler {

    private static final Logger log = LoggerFactory.getLogger(UnauthorizedAccessHandler.class);

    @ExceptionHandler(value = {UnauthorizedAccessException.class})
    public ResponseEntity<ApiError> handleUnauthorizedAccessExceptions(UnauthorizedAccessException ex) {
        // Logged at warn with the message only, without the stack trace.
        log.warn("Unauthorized access : {}", ex.getLocalizedMessage());
        // ex.getCode() prefers the code stored by the message-and-code constructor, otherwise the
        // parent's, which is ERREUR_AUTORISATION's for the one-argument and cause constructors.
        return new ResponseEntity<>(
                createApiError(ex,
                        ex.getCode(),
                        HttpStatus.UNAUTHORIZED), HttpStatus.UNAUTHORIZED);
    }
}
