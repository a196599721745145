/*
 * Static entry that forwards init() to the native jniInit registration.
 */
package com.ixnevan.teamviewerlib.network;

/**
 * Registers the GUI end of the inter-process connection with the native layer.
 */
public class InterProcessGUIConnector
{
  private static native void jniInit();

  public static void init() {
    jniInit();
  }
}
