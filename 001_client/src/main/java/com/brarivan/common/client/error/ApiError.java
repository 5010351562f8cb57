/*
 * Error body for API responses, holding status, code, messages and a correlation id, plus three
 * lists of sub-errors. Callers create it with the builder or setters, then chain the add methods
 * to copy Spring validation errors or a version conflict into the matching list.
 */
package com.brarivan.common.client.error;

import com.brarivan.common.client.exception.ConflictVersionException;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

import org.springframework.http.HttpStatus;
import org.springframework.validation.FieldError;
import org.springframework.validation.ObjectError;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class ApiError {
    public final static String TRACE_ID_Key = "traceId";

    private HttpStatus status;
    private String code;
    private String message;
    private String detail;
    private String correlationId;

    @Builder.Default
    private List<ApiSubError> fieldErrors = new ArrayList<>();
    @Builder.Default
    private List<ApiSubError> globalErrors = new ArrayList<>();
    @Builder.Default
    private List<ApiSubError> conflictErrors = new ArrayList<>();

    /**
     * Appends one FieldValidationError per FieldError, in order, and returns this for chaining. An
     * empty list adds nothing, and a null list throws.
     */
    public ApiError addFieldErrors(List<FieldError> errors) {
        errors.forEach(error -> fieldErrors.add(new FieldValidationError(error.getObjectName(), error.getCode(), error.getField(),
                error.getRejectedValue(), error.getDefaultMessage())));
        return this;
    }

    public ApiError addGlobalErrors(List<ObjectError> errors) {
        errors.forEach(error -> globalErrors.add(new GlobalValidationError(error.getObjectName(), error.getCode(), error.getDefaultMessage())));
        return this;
    }

    /**
     * Appends a single ConflictVersionError built from the exception's entity id and both
     * versions.
     */
    public ApiError addConflictErrors(ConflictVersionException exception) {
        conflictErrors.add(new ConflictVersionError(exception.getEntityId(), exception.getCurrentPersistenceVersion(), exception.getLatestKnownVersion()));
        return this;
    }
}
