package com.brarivan.common.client.handler;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.brarivan.common.client.error.ApiClientError;
import com.brarivan.common.client.exception.IntermoduleException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.http.client.ClientHttpResponse;
import org.springframework.util.ObjectUtils;
import org.springframework.web.client.DefaultResponseErrorHandler;
import org.springframework.web.client.UnknownHttpStatusCodeException;

/**
 * Class specifically for handling HTTP error responses during inter-module
 * communication using RestTemplate.
 *
 * <p>
 * This class extends {@link DefaultResponseErrorHandler} and only treats
 * 4xx and 5xx status codes as errors.
 * </p>
 *
 * <p>
 * <strong>Resolution of errors handled by this class:</strong>
 * </p>
 *
 * <ul>
 * <li>The {@code hasError} method allows identifying errors on the HTTP
 * response to determine if additional handling is needed.</li>
 * <li>The {@code handleError} method is invoked when an error is detected in
 * the HTTP response. It resolves the response status, then builds an
 * {@link ApiClientError} and throws an {@link IntermoduleException} with an
 * appropriate error message.</li>
 * <li>The {@code getApiErrorMessage} method reads the response body, or
 * returns "[no body]" if it is empty.</li>
 * <li>The {@code getErrorMessage} method builds a message from the status text
 * and the error body. If parsing fails, the raw body is used.</li>
 * </ul>
 *
 * @see org.springframework.web.client.RestTemplate
 * @see DefaultResponseErrorHandler
 * @see IntermoduleException
 */
public class IntermoduleRestTemplateResponseErrorHandler extends DefaultResponseErrorHandler {

	/**
	 * Declared but not read in this class.
	 */
	private static final int BODY_MAX_CHARS = 200;

	/**
	 * Checks if the HTTP response contains an error based on its status code.
	 *
	 * @param response The received HTTP response.
	 * @return {@code true} if an error is detected, {@code false} otherwise.
	 * @throws IOException if I/O issues occur during response processing.
	 */
	@Override
	public boolean hasError(ClientHttpResponse response) throws IOException {
		// A non-standard code is kept as is, so handleError can resolve it.
		HttpStatusCode statusCode = response.getStatusCode();
		return statusCode.is5xxServerError() || statusCode.is4xxClientError();
	}

	/**
	 * Handles the error detected in the HTTP response. Throws an
	 * {@link UnknownHttpStatusCodeException} for an unknown status, otherwise
	 * builds an {@link ApiClientError} and throws an {@link IntermoduleException}.
	 *
	 * @param response The received HTTP response with an error.
	 * @throws IOException if I/O issues occur during response processing.
	 */
	@Override
	public void handleError(ClientHttpResponse response) throws IOException {
		// Resolves by numeric value, so non-standard codes give null rather than failing.
		HttpStatus statusCode = HttpStatus.resolve(response.getStatusCode().value());

		if (statusCode == null) {
			throw new UnknownHttpStatusCodeException(
					"Status HTTP inconnu",
					response.getStatusCode().value(),
					response.getStatusText(),
					response.getHeaders(),
					getResponseBody(response),
					getCharset(response));
		}

		// The raw body is kept as the message so getErrorMessage can parse it as JSON.
		ApiClientError apiClientError = ApiClientError.builder()
				.message(getApiErrorMessage(response))
				.status(statusCode)
				.build();

		String errorMessage;
		// Broad catch: a body that is not a JSON object, or holds non-string values, falls back to
		// the raw body text.
		try {
			errorMessage = getErrorMessage(response.getStatusText(), apiClientError);
		} catch (Exception exception) {
			errorMessage = apiClientError.getMessage();
		}

		throw new IntermoduleException(errorMessage, apiClientError);
	}

	/**
	 * Retrieves the error message from the HTTP response.
	 *
	 * @param response The received HTTP response.
	 * @return The error message extracted from the response.
	 * @throws IOException if I/O issues occur during response processing.
	 */
	protected String getApiErrorMessage(ClientHttpResponse response) throws IOException {
		byte[] responseBody = getResponseBody(response);
		if (ObjectUtils.isEmpty(responseBody)) {
			return "[no body]";
		}
		return new String(
				responseBody,
				StandardCharsets.UTF_8);
	}

	/**
	 * Retrieves the simplified error message from the HTTP response.
	 *
	 * @param statusText     The HTTP status text.
	 * @param apiClientError The error holding the response body.
	 * @return The simplified error message.
	 */
	protected String getErrorMessage(String statusText, ApiClientError apiClientError) throws JsonProcessingException {
		// Expects a JSON object; values are treated as strings, so numeric values cause
		// ClassCastException in the caller.
		Map<String, String> mapMessageErreur = new ObjectMapper().readValue(apiClientError.getMessage(), Map.class);
		StringBuilder msg = new StringBuilder();
		if (StringUtils.isNotBlank(mapMessageErreur.getOrDefault("correlationId", ""))) {
			msg.append(" - CorrelationId : ").append(mapMessageErreur.get("correlationId"));
		}
		// "message" wins over "error"; "error" is used only when "message" is absent, not when it
		// is blank.
		if (StringUtils.isNotBlank(mapMessageErreur.getOrDefault("message", mapMessageErreur.getOrDefault("error", "")))) {
			msg.append(" - ErrorMessage : ").append(mapMessageErreur.getOrDefault("message", mapMessageErreur.get("error")));
		}
		// Result looks like "Not Found - CorrelationId : abc - ErrorMessage : missing"; the parts
		// appear only when present.
		return statusText.concat(msg.toString());
	}

}
