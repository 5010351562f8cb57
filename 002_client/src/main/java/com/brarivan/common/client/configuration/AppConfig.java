package com.brarivan.common.client.configuration;

import java.lang.management.ManagementFactory;

public class AppConfig {

  /**
   * Configures the Flyway version in the system properties.
   */
  public void configureFlywayVersion() {
    // Instantiated directly rather than injected, so the bean scan runs again here on each call.
    FlywayVersionConfig flywayConfig = new FlywayVersionConfig();
    String latestVersion = flywayConfig.latestFlywayVersion();
    System.setProperty("latestFlywayVersion", latestVersion); // Store version
  }

  /**
   * Configures the application mode in the system properties.
   */
  public void configureAppMode() {
    System.setProperty("appMode", determineAppMode()); // Store app mode
  }

  /**
   * Determines the mode of the application (debug, run, or start).
   *
   * @return A descriptive string representing the application mode.
   */
  private String determineAppMode() {
    // Debug detection takes priority over the "mode" system property, so a debugged run reports
    // debug even when mode is "run".
    if (isDebugMode()) {
      return "débogage...";
    } else if ("run".equals(System.getProperty("mode"))) {
      return "exécution...";
    } else {
      return "démarrage...";
    }
  }

  /**
   * Checks if the application is running in debug mode.
   *
   * @return True if the application is in debug mode, false otherwise.
   */
  private boolean isDebugMode() {
    // Matches any JVM argument string containing "jdwp", such as a -agentlib:jdwp option.
    return ManagementFactory.getRuntimeMXBean().getInputArguments()
        .toString()
        .contains("jdwp"); // Detect debug mode using input arguments
  }
}
