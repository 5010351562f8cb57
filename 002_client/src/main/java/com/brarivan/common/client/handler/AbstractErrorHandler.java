/*
 * Base for the exception handlers; it builds the ApiError body that each handler returns.
 */
package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;

import org.slf4j.MDC;
import org.springframework.http.HttpStatus;

public abstract class AbstractErrorHandler {

    /**
     * The correlation id is read from the SLF4J MDC under ApiError.TRACE_ID_Key, so it stays null
     * when the current thread stored none.
     */
    protected ApiError createApiError(String message, String detail, String code, HttpStatus status) {
        return ApiError.builder()
                .status(status)
                .code(code)
                .detail(detail)
                .message(message)
                .correlationId(MDC.get(ApiError.TRACE_ID_Key))
                .build();
    }

    /**
     * Uses the exception's message as message and its localized message as detail.
     */
    protected ApiError createApiError(Throwable e, String code, HttpStatus status) {
        return createApiError(e.getMessage(), e.getLocalizedMessage(), code, status);
    }
}
