/*
 * Base for REST clients that keeps a RestTemplate and base URL for subclasses to read through
 * getters; construction replaces the template's error handler, so anything else using that same
 * template instance sees the change.
 */
package com.brarivan.common.client.rest;

import com.brarivan.common.client.handler.IntermoduleRestTemplateResponseErrorHandler;

import org.springframework.web.client.ResponseErrorHandler;
import org.springframework.web.client.RestTemplate;

/**
 * Class AbstractRestClient.
 */
public abstract class AbstractRestClient {

    private final RestTemplate restTemplate;
    private final String baseUrl;

    public AbstractRestClient(final RestTemplate restTemplate, final String baseUrl) {
        this.restTemplate = restTemplate;
        this.baseUrl = baseUrl;
        // A null template is stored without failing; only the handler install is skipped.
        if (restTemplate != null) {
            this.restTemplate.setErrorHandler(new IntermoduleRestTemplateResponseErrorHandler());
        }
    }

    public AbstractRestClient(final RestTemplate restTemplate, final String baseUrl, final ResponseErrorHandler responseErrorHandler) {
        this.restTemplate = restTemplate;
        this.baseUrl = baseUrl;
        // A null handler leaves the template's current handler in place, unlike the two-argument
        // constructor, which installs the intermodule handler whenever the template is non-null.
        if (restTemplate != null && responseErrorHandler != null) {
            this.restTemplate.setErrorHandler(responseErrorHandler);
        }
    }

    public RestTemplate getRestTemplate() {
        return restTemplate;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
