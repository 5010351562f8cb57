/*
 * Converts a ResourceNotFoundException raised in a controller into a 404 response whose ApiError
 * body carries the exception's code, its localized message as both message and detail, and the MDC
 * trace id as correlation id; highest precedence puts this advice ahead of other controller
 * advices.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.ResourceNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * Class ResourceNotFoundHandler.
 */
@ControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ResourceNotFoundHandler extends AbstractErrorHandler {

    private static final Logger log = LoggerFactory.getLogger(ResourceNotFoundHandler.class);

    /**
     * Méthode qui gère les exceptions NotFound.
     *
     * @param exception ResourceNotFoundException
     */
    @ExceptionHandler(ResourceNotFoundException.class)
    public ResponseEntity<ApiError> handleNotFoundExceptions(final ResourceNotFoundException exception) {
        log.warn("Ressource introuvable : {}", exception.getLocalizedMessage());
        // The same NOT_FOUND status goes into the body and the response, so the two always agree.
        return new ResponseEntity<>(createApiError(exception, exception.getCode(), HttpStatus.NOT_FOUND), HttpStatus.NOT_FOUND);
    }

}
