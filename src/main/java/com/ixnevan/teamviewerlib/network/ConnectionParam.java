/*
 * Holds the parameters and outcome of one connection attempt as public fields, and is the type
 * that the native connect calls in Network return. The init method sets every field in one call
 * except established, autoReconnect and sessionInfo, which keep their own values.
 */
package com.ixnevan.teamviewerlib.network;

import com.ixnevan.sdk.screensharing.internal.PublicApi;
import com.ixnevan.sdk.screensharing.internal.SessionInfo;

public class ConnectionParam
{
  public String errorMessage;
  public String password;
  public int destClientID = 0;
  public String routerIP;
  public byte[] partnerKey;
  public int timeoutSecs = 0;
  public int transferRate = 0;
  public int sessionID = 0;
  public int myLicenseFeatures = 0;
  public int partnerLicenseFeatures = 0;
  public boolean sendStatistics = false;
  public int usedLicense = 0;
  /**
   * Starts false, and init never changes it.
   */
  public boolean established = false;
  /**
   * Defaults to true, unlike the other flags, and init leaves it unchanged.
   */
  public boolean autoReconnect = true;
  public SessionInfo sessionInfo;

  @PublicApi
  public ConnectionParam()
  {
  }
  
  /**
   * Assigns each argument exactly as passed, so partnerKey shares the caller's array rather than
   * holding a copy.
   */
  @PublicApi
  public void init(int destClientID, String routerIP, String errorMessage, byte[] partnerKey, int timeoutSecs, int transferRate, int sessionID, int myLicenseFeatures, int partnerLicenseFeatures, String password, boolean sendStatistics, int usedLicense)
  {
    this.destClientID = destClientID;
    this.routerIP = routerIP;
    this.errorMessage = errorMessage;
    this.partnerKey = partnerKey;
    this.timeoutSecs = timeoutSecs;
    this.transferRate = transferRate;
    this.sessionID = sessionID;
    this.myLicenseFeatures = myLicenseFeatures;
    this.partnerLicenseFeatures = partnerLicenseFeatures;
    this.password = password;
    this.sendStatistics = sendStatistics;
    this.usedLicense = usedLicense;
  }
}
