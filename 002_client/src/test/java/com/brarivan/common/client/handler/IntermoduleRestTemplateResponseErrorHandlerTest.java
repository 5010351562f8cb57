/*
 * Checks how a 404 answer from another module becomes an IntermoduleException, and that a 200
 * answer passes through unchanged, using a small AbstractRestClient subclass backed by a
 * MockRestServiceServer. The exception message starts with the status reason phrase, then adds the
 * correlationId and message fields of a JSON body. When the body has only an error field, that
 * field is used. When the body is not JSON, the message is the raw body.
 */
package com.brarivan.common.client.handler;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withStatus;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import com.brarivan.common.client.exception.IntermoduleException;
import com.brarivan.common.client.rest.AbstractRestClient;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.http.HttpStatus;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

class IntermoduleRestTemplateResponseErrorHandlerTest {

    /**
     * The base URL is fixed, so every test expects exactly that address.
     */
    static class OtherModuleClient extends AbstractRestClient {
        OtherModuleClient() {
            super(new RestTemplate(), "http://localhost/other");
        }

        String fetch() {
            return getRestTemplate().getForObject(getBaseUrl(), String.class);
        }
    }

    private final OtherModuleClient client = new OtherModuleClient();
    /**
     * Built per test instance, and JUnit creates a new instance for each test, so expectations
     * never carry over between cases.
     */
    private final MockRestServiceServer server = MockRestServiceServer.bindTo(client.getRestTemplate()).build();

    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
            "{\"correlationId\":\"c1\",\"message\":\"missing\"} | Not Found - CorrelationId : c1 - ErrorMessage : missing",
            "{\"error\":\"gone\"}                                 | Not Found - ErrorMessage : gone",
            "not json                                             | not json"})
    void errorAnswerBecomesIntermoduleException(String body, String message) {
        server.expect(requestTo("http://localhost/other")).andRespond(withStatus(HttpStatus.NOT_FOUND).body(body));
        // Example: a body holding only error gone has no correlationId, so the message is "Not
        // Found - ErrorMessage : gone", with the CorrelationId part left out.
        assertThatThrownBy(client::fetch).isInstanceOf(IntermoduleException.class).hasMessage(message);
    }

    @Test
    void successfulAnswerPasses() {
        server.expect(requestTo("http://localhost/other")).andRespond(withSuccess().body("ok"));
        assertThat(client.fetch()).isEqualTo("ok");
    }
}
