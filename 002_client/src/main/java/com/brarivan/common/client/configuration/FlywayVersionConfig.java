package com.brarivan.common.client.configuration;

import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Objects;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.springframework.core.io.support.ResourcePatternResolver;

@Configuration
public class FlywayVersionConfig {

  /**
   * Returns the highest Flyway migration script version found in the db/migration
   * folder.
   * 
   * @return The latest Flyway version or "Unknown" if no scripts are found.
   */
  @Bean
  public String latestFlywayVersion() {
    try {
      ResourcePatternResolver resolver = new PathMatchingResourcePatternResolver();
      // Retrieve all migration scripts from db/migration
      Resource[] resources = resolver.getResources("classpath:db/migration/*");

      // Only files named like "V<version>__<description>" count; the version is the text between
      // "V" and the first "__".
      return Arrays.stream(resources)
          .map(Resource::getFilename)
          .filter(Objects::nonNull)
          .filter(filename -> filename.startsWith("V")
              && filename.contains("__"))
          .map(filename -> filename.substring(1,
              filename.indexOf("__")))
          // Find the highest version, comparing its parts (split on "." or "_") as numbers
          .max(Comparator.comparing((String version) -> Arrays.stream(version.split("[._]"))
              .mapToLong(Long::parseLong).toArray(), Arrays::compare))
          .orElse("Unknown"); // Default to "Unknown" if no scripts found
    } catch (IOException e) {
      // An unreadable classpath fails bean creation instead of yielding "Unknown".
      throw new RuntimeException("Erreur lors de la récupération de la dernière version Flyway", e);
    }
  }
}
