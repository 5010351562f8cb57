/*
 * Holds a RestTemplate and a base URL for subclasses, and sets an error handler on the template
 * when the client is built. The three constructors differ in where the handler comes from: a
 * default intermodule handler, one passed by the caller, or a new template created here with the
 * given handler. The getters expose both values.
 */
package com.brarivan.common.client.rest;

import com.brarivan.common.client.handler.IntermoduleRestTemplateResponseErrorHandler;

import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

public abstract class AbstractRestClient {

    private final RestTemplate restTemplate;

    private final String baseUrl;

    protected AbstractRestClient(final RestTemplate restTemplate,
                                 final String baseUrl) {
        this.restTemplate = restTemplate;
        this.baseUrl = baseUrl;
        // A null template is stored as is and no handler is set, so getRestTemplate can then
        // return null.
        if (restTemplate != null) {
            this.restTemplate.setErrorHandler(new IntermoduleRestTemplateResponseErrorHandler());
        }
    }

    protected AbstractRestClient(final RestTemplate restTemplate,
                                 final String baseUrl,
                                 final ResponseErrorHandler responseErrorHandler) {
        this.restTemplate = restTemplate;
        this.baseUrl = baseUrl;
        // If either argument is null, the template keeps whatever error handler it already had.
        if (restTemplate != null && responseErrorHandler != null) {
            this.restTemplate.setErrorHandler(responseErrorHandler);
        }
    }

    protected AbstractRestClient(final String baseUrl,
                                 final ResponseErrorHandler responseErrorHandler) {
        this.baseUrl = baseUrl;
        // The template is created here, so the given handler is applied to a template this client
        // alone set up.
        this.restTemplate = new RestTemplate();
        this.restTemplate.setErrorHandler(responseErrorHandler);
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

}
