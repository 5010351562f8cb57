/*
 * Boots the example service after AppConfig has set the latestFlywayVersion and appMode system
 * properties, which are logged before Spring starts.
 */
package com.brarivan.example;

import com.brarivan.common.client.configuration.AppConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.data.jpa.repository.config.EnableJpaAuditing;

/**
 * Example service: scans the library's advices and components, and fills the audit dates.
 */
@SpringBootApplication(scanBasePackages = "com.brarivan")
@EnableJpaAuditing
public class ExampleApplication {

    private static final Logger log = LoggerFactory.getLogger(ExampleApplication.class);

    public static void main(String[] args) {
        // Runs before SpringApplication.run so both properties exist while the context starts;
        // appMode is derived from the mode system property.
        AppConfig appConfig = new AppConfig();
        appConfig.configureFlywayVersion();
        appConfig.configureAppMode();
        log.info("Latest Flyway version : {} - mode : {}", System.getProperty("latestFlywayVersion"), System.getProperty("appMode"));
        SpringApplication.run(ExampleApplication.class, args);
    }
}
