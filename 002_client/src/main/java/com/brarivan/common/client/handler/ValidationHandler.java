/*
 * Controller advice that turns a ValidationException into a 400 response. The exception's message
 * is wrapped in a fixed prefix for the ApiError, while its BindingResult is formatted through
 * ErrorMessageFormatter for the log and copied into the body as field and global errors. Highest
 * precedence puts it ahead of the catch-all handler in DefaultErrorHandler.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;
import com.brarivan.common.client.exception.IntermoduleError;
import com.brarivan.common.client.exception.ValidationException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.Ordered;
import org.springframework.core.annotation.Order;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;

/** Advice that handles validation exceptions. */
@ControllerAdvice
@Order(Ordered.HIGHEST_PRECEDENCE)
public class ValidationHandler extends AbstractErrorHandler {

  private static final Logger log = LoggerFactory.getLogger(ValidationHandler.class);

  /**
   * Wraps the exception message; for example "Age too low" becomes "Demande invalide : Age too
   * low".
   */
  private static final String REQUEST_INVALID_MESSAGE_PATTERN = "Demande invalide : %s";

  /**
   * Set once by the constructor and used only to build the detail text that is logged.
   */
  private ErrorMessageFormatter messageFormatter;

  @ExceptionHandler(value = {ValidationException.class})
  public ResponseEntity<ApiError> handleValidationFailure(ValidationException ex) {
    // The BindingResult must not be null here, because List.of rejects null elements with a
    // NullPointerException.
    return processException(ex.getLocalizedMessage(), List.of(ex.getErrors()));
  }

  /**
   * Constructor for ValidationHandler.
   *
   * @param messageFormatter the formatter for validation error details.
   */
  public ValidationHandler(final ErrorMessageFormatter messageFormatter) {
    this.messageFormatter = messageFormatter;
  }

  private ResponseEntity<ApiError> processException(
      String exceptionMessage, List<BindingResult> results) {
    // This formatted detail goes only to the log; the response gets the prefixed exception message
    // as both message and detail.
    final String detail = messageFormatter.formatDetail(results);
    log.warn("{} : {}", exceptionMessage, detail);
    ApiError apiError =
        createApiError(
            String.format(REQUEST_INVALID_MESSAGE_PATTERN, exceptionMessage),
            String.format(REQUEST_INVALID_MESSAGE_PATTERN, exceptionMessage),
            IntermoduleError.ERREUR_VALIDATION.getCode(),
            HttpStatus.BAD_REQUEST);

    // Field errors from every result are merged into one list in result order; global errors are
    // collected the same way below.
    apiError.addFieldErrors(
        results.stream()
            .map(BindingResult::getFieldErrors)
            .flatMap(List::stream)
            .toList());

    apiError.addGlobalErrors(
        results.stream()
            .map(BindingResult::getGlobalErrors)
            .flatMap(List::stream)
            .toList());

    return new ResponseEntity<>(apiError, HttpStatus.BAD_REQUEST);
  }
}
