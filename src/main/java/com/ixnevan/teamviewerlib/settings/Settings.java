/*
 * Eager singleton: class initialization loads settings.properties from this class's package into
 * one Properties object, and getNetworkKey returns its networkKey entry, or null when that key is
 * absent.
 */
package com.ixnevan.teamviewerlib.settings;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The library's settings, read once from the settings.properties beside this class.
 */
public class Settings
{
  private static final Settings instance = new Settings();

  private final Properties properties = new Properties();

  private Settings()
  {
    try (InputStream in = Settings.class.getResourceAsStream("settings.properties")) {
      properties.load(in);
    } catch (IOException e) {
      // Because this is thrown while the static instance is built, the first use of Settings
      // fails.
      throw new UncheckedIOException(e);
    }
  }

  public static Settings getInstance() {
    return instance;
  }

  public String getNetworkKey()
  {
    return properties.getProperty("networkKey");
  }
}
