package com.brarivan.common.client.handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brarivan.common.client.error.ApiClientError;
import com.brarivan.common.client.exception.IntermoduleException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.ObjectUtils;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.UnknownHttpStatusCodeException;

/**
 * Class IntermoduleRestTemplateResponseErrorHandler.
 */
public class IntermoduleRestTemplateResponseErrorHandler extends DefaultResponseErrorHandler {

    private static final int BODY_MAX_CHARS = 200;

    /**
     * Méthode qui vérifie si la réponse contient une erreur 4xx ou 5xx.
     *
     * @param response renvoie la réponse de l'API dans un objet ClientHttpResponse
     */
    @Override
    public boolean hasError(final ClientHttpResponse response) throws IOException {
        // A non-standard code is kept as is; handleError resolves the raw code separately and
        // throws UnknownHttpStatusCodeException when it is not a known status.
        final HttpStatusCode statusCode = response.getStatusCode();
        return ( statusCode.is5xxServerError() || statusCode.is4xxClientError());
    }

    /**
     * Méthode qui gère les erreurs 4xx et 5xx.
     *
     * @param response équivalent stream de texte en erreur
     */
    @Override
    public void handleError(final ClientHttpResponse response) throws IOException {
        final HttpStatus statusCode = HttpStatus.resolve(response.getRawStatusCode());
        String errorMessage = "";
        if (statusCode == null) {
            // The body is read here for the exception, so it must not have been consumed earlier
            // in this call.
            throw new UnknownHttpStatusCodeException("Status HTTP inconnu", response.getRawStatusCode(),
                    response.getStatusText(), response.getHeaders(), getResponseBody(response), getCharset(response));
        }
        // The raw response body becomes the message, and getErrorMessage later parses it as JSON.
        final ApiClientError apiClientError = ApiClientError.builder().message(getApiErrorMessage(response)).status(statusCode).build();
        try {
            // Any parse failure, or a body without correlationId or message (concat on null
            // throws), falls back to the raw body text.
            errorMessage = getErrorMessage(response.getStatusText(), apiClientError);
        } catch (Exception e) {
            errorMessage = apiClientError.getMessage();
        }
        throw new IntermoduleException(errorMessage, apiClientError);
    }

    protected String getApiErrorMessage(final ClientHttpResponse response) throws IOException {
        // An empty body yields the literal "[no body]", which is not JSON, so the fallback message
        // is used in that case.
        final byte[] responseBody = getResponseBody(response);
        if (ObjectUtils.isEmpty(responseBody)) {
            return "[no body]";
        }
        // The body is always decoded as UTF-8, whatever charset the response declares.
        return new String(responseBody, StandardCharsets.UTF_8);
    }

    protected String getErrorMessage(final String statusText, final ApiClientError apiClientError) throws JsonProcessingException {
        final Map<String, String> mapMessageErreur = new ObjectMapper().readValue(apiClientError.getMessage(), Map.class);
        // Example: status text "Bad Request" and body {"correlationId":"c1","message":"m"} give
        // "Bad Request - CorrelationId : c1- ErrorMessage : m".
        return statusText.concat(" - CorrelationId : ").concat(mapMessageErreur.get("correlationId")).concat("- ErrorMessage : ")
                .concat(mapMessageErreur.get("message"));
    }

}
