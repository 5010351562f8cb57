/*
 * Catch-all controller advice that turns any Exception into a 500 response carrying the
 * ERREUR_TECHNIQUE code; the other advices here are ordered at highest precedence, so their
 * specific exceptions reach them first.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.IntermoduleError;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

@ControllerAdvice
public class DefaultErrorHandler extends AbstractErrorHandler {

    private static final Logger log = LoggerFactory.getLogger(DefaultErrorHandler.class);

    @ExceptionHandler(value = {Exception.class})
    public ResponseEntity<ApiError> handleAll(Exception ex) {
        // Logged at error level with the full stack trace, unlike the other handlers, which log
        // only the message at warn.
        log.error("Erreur technique : {}", ex.getLocalizedMessage(), ex);
        // The same 500 status is set both inside the ApiError body and on the response itself.
        return new ResponseEntity<>(
                createApiError(ex,
                        IntermoduleError.ERREUR_TECHNIQUE.getCode(),
                        HttpStatus.INTERNAL_SERVER_ERROR),
                HttpStatus.INTERNAL_SERVER_ERROR);
    }
}
