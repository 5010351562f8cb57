package com.brarivan.common.client.handler;

import com.brarivan.common.client.error.ApiError;

import org.slf4j.MDC;
import org.springframework.http.HttpStatus;

/**
 * Class AbstractErrorHandler.
 */
public abstract class AbstractErrorHandler {

    /**
     * Create exception body.
     *
     * @param message ErrorMessage.
     * @param detail Détail de l'erreur.
     * @param code Code d'erreur.
     * @param status Status HTTP de l'exception.
     * @return Retourne ErrorMessage de l'exception
     */
    protected ApiError createApiError(final String message, final String detail, final String code, final HttpStatus status) {
        // The correlation id is read from the logging MDC under "traceId", so it is null when no
        // trace id was put there on the current thread.
        return ApiError.builder().status(status).code(code).detail(detail).message(message).correlationId(MDC.get(ApiError.TRACE_ID_Key)).build();
    }

    /**
     * Create exception body.
     *
     * @param cause Cause / Source de l'exception.
     * @param code Code d'erreur.
     * @param status Status HTTP de l'exception.
     * @return Retourne ErrorMessage de l'exception
     */
    protected ApiError createApiError(final Throwable cause, final String code, final HttpStatus status) {
        // The throwable's localized message fills both message and detail, so the two fields
        // always carry the same text.
        return createApiError(cause.getLocalizedMessage(), cause.getLocalizedMessage(), code, status);
    }

}
