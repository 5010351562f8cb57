/*
 * Sends requests through an AbstractRestClient's RestTemplate to a MockRestServiceServer to check
 * how error answers from another module surface. A 400 answer becomes an IntermoduleException
 * whose message is built from the JSON body's correlationId and message, or is the raw body when
 * the body isn't JSON. A status with no HttpStatus constant ends in Spring's
 * UnknownHttpStatusCodeException instead.
 */
package com.brarivan.common.client.handler;

import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;

import com.brarivan.common.client.exception.IntermoduleException;
import com.brarivan.common.client.rest.AbstractRestClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpStatus;
import org.springframework.http.HttpStatusCode;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.client.UnknownHttpStatusCodeException;

class IntermoduleRestTemplateResponseErrorHandlerTest {

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "{\"correlationId\":\"c1\",\"message\":\"m\"} | Bad Request - CorrelationId : c1- ErrorMessage : m",
            "not json                                     | not json"})
    void errorAnswerBecomesIntermoduleException(String body, String message) {
        // The RestTemplate passed in is a plain one, so the error handling comes from
        // AbstractRestClient itself; an empty anonymous subclass is enough.
        AbstractRestClient client = new AbstractRestClient(new RestTemplate(), "http://localhost/other") {};
        // Binding replaces the template's request factory, so the call never leaves the process;
        // one request to the base URL is expected.
        MockRestServiceServer.bindTo(client.getRestTemplate()).build()
                .expect(requestTo(client.getBaseUrl())).andRespond(withStatus(HttpStatus.BAD_REQUEST).body(body));
        // Example: the JSON body with c1 and m gives "Bad Request - CorrelationId : c1-
        // ErrorMessage : m", the reason phrase followed by both fields.
        assertThatThrownBy(() -> client.getRestTemplate().getForObject(client.getBaseUrl(), String.class))
                .isInstanceOf(IntermoduleException.class).hasMessage(message);
    }

    @Test
    void nonStandardStatusGivesUnknownHttpStatusCodeException() {
        AbstractRestClient client = new AbstractRestClient(new RestTemplate(), "http://localhost/other") {};
        MockRestServiceServer.bindTo(client.getRestTemplate()).build()
                .expect(requestTo(client.getBaseUrl())).andRespond(withStatus(HttpStatusCode.valueOf(599)));
        assertThatThrownBy(() -> client.getRestTemplate().getForObject(client.getBaseUrl(), String.class))
                .isInstanceOf(UnknownHttpStatusCodeException.class);
    }
}
