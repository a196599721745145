/*
 * Gives each session type a fixed integer id: remote control 1, file transfer 2.
 */
package com.ixnevan.sdk.screensharing.internal;

public class SessionTypes
{
  public enum SessionType
  {
    RemoteControl(1),
    Filetransfer(2);

    private final int id;

    SessionType(int id)
    {
      this.id = id;
    }

    public int getId()
    {
      return id;
    }
  }
}
