/*
 * Tests two configuration helpers: PagedResponseAdvice.constructPageable reading sort and range
 * parameters, and AppConfig publishing system properties.
 */
package com.brarivan.common.client.configuration;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.ServletWebRequest;

class ConfigurationTest {

    @Test
    void constructPageableReadsSortAndRange() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.addParameter("sort", "name,desc");
        // Example: range 20 and 29 gives size 29 - 20 + 1 = 10 and page 20 / 10 = 2.
        request.addParameter("range", "20", "29");
        Pageable pageable = PagedResponseAdvice.constructPageable(new ServletWebRequest(request));
        assertThat(pageable.getPageNumber()).isEqualTo(2);
        assertThat(pageable.getPageSize()).isEqualTo(10);
        assertThat(pageable.getSort()).isEqualTo(Sort.by(Sort.Direction.DESC, "name"));
    }

    @Test
    void appConfigSetsLatestFlywayVersionAndAppMode() {
        // The mode property is cleared in finally so later tests in the same JVM don't see it,
        // even when a configure call throws.
        System.setProperty("mode", "run");
        try {
            AppConfig appConfig = new AppConfig();
            appConfig.configureFlywayVersion();
            appConfig.configureAppMode();
        } finally {
            System.clearProperty("mode");
        }
        // Both results stay set as system properties after the AppConfig instance is gone.
        assertThat(System.getProperty("latestFlywayVersion")).isEqualTo("10");
        assertThat(System.getProperty("appMode")).isEqualTo("exécution...");
    }
}
