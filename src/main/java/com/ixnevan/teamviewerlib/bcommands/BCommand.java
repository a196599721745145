/*
 * Holds a command id for sending; recycle() zeroes it, and sending without the native library
 * recycles it.
 */
package com.ixnevan.teamviewerlib.bcommands;

/**
 * A command that the network knows by its id. recycle() releases it, leaving the id 0.
 */
public class BCommand
{
  private long commandId;

  public BCommand(long commandId)
  {
    this.commandId = commandId;
  }

  public long getCommandId()
  {
    return commandId;
  }

  public void recycle()
  {
    commandId = 0;
  }
}
