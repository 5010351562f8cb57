/*
 * Flattens the errors of one or more BindingResults into a single detail string for logging.
 */
package com.brarivan.common.client.handler;

import java.util.List;

import org.springframework.stereotype.Component;
import org.springframework.validation.BindingResult;

@Component
public class ErrorMessageFormatter {

  public String formatDetail(BindingResult bindingResult) {
    // A null or error-free result yields an empty string, so the list overload simply adds nothing
    // for it.
    if (bindingResult == null || bindingResult.getAllErrors().isEmpty()) {
      return "";
    }

    // Each error becomes objectName#code : defaultMessage followed by " - ", so with one error on
    // object user with code NotNull the text is "user#NotNull : <message> - ", including the
    // trailing separator.
    StringBuilder message = new StringBuilder();
    bindingResult
        .getAllErrors()
        .forEach(
            error ->
                message
                    .append(error.getObjectName())
                    .append('#')
                    .append(error.getCode())
                    .append(" : ")
                    .append(error.getDefaultMessage())
                    .append(" - "));
    return message.toString();
  }

  /**
   * Joins each result's text in list order with no extra separator; the list itself must not be
   * null.
   */
  public String formatDetail(List<BindingResult> bindingResults) {
    StringBuilder message = new StringBuilder();
    bindingResults.forEach(bindingResult -> message.append(formatDetail(bindingResult)));
    return message.toString();
  }
}
