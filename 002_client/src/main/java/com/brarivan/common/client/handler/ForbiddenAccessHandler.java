/*
 * Controller advice that turns a ForbiddenAccessException into a 403 response whose ApiError
 * carries the exception's own code; highest precedence puts it ahead of the catch-all Exception
 * handler in DefaultErrorHandler.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.ForbiddenAccessException;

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
public class ForbiddenAccessHandler extends AbstractErrorHandler {

    private static final Logger log = LoggerFactory.getLogger(ForbiddenAccessHandler.class);

    @ExceptionHandler(value = {ForbiddenAccessException.class})
    public ResponseEntity<ApiError> handleForbiddenAccessExceptions(ForbiddenAccessException ex) {
        // Logged at warn with the message only, without the stack trace.
        log.warn("Access forbidden : {}", ex.getLocalizedMessage());
        // ex.getCode() returns the code from the message-and-code constructor if set, otherwise
        // the parent's code, which is ERREUR_INTERDIT's for the one-argument and cause
        // constructors.
        return new ResponseEntity<>(
                createApiError(ex,
                        ex.getCode(),
                        HttpStatus.FORBIDDEN), HttpStatus.FORBIDDEN);
    }
}
