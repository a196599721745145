/*
 * Mutable holder of the smart-access details passed when connecting remote control.
 */
package com.ixnevan.sdk.screensharing.internal;

/**
 * The smart-access details of a remote-control session.
 */
public class SessionInfo
{
  public int accountId;
  public int groupId;
  public int entryId;
  public String accountName;
  public String accessToken;
  public int accessFlags;
}
