/*
 * Tries to load the native tvext library once, during class initialization, so callers check
 * isLoaded() instead of catching the link error.
 */
package com.ixnevan.teamviewerlib;

/**
 * Loads the native library "tvext" once; a missing library leaves isLoaded() false.
 */
public class NativeLibTvExt
{
  private static boolean loaded;

  static {
    try {
      System.loadLibrary("tvext");
      loaded = true;
    } catch (UnsatisfiedLinkError e) {
      loaded = false;
    }
  }

  public static boolean isLoaded() {
    return loaded;
  }
}
