/*
 * Checks that ConnectionParam.init assigns its twelve arguments to the matching public fields,
 * keeps the array argument by reference, and leaves established, autoReconnect and sessionInfo as
 * they were.
 */
package com.ixnevan.teamviewerlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixnevan.sdk.screensharing.internal.SessionInfo;
import org.junit.Test;

public class ConnectionParamTest
{
  @Test
  public void initOverwritesTwelveFieldsAndKeepsTheRest()
  {
    ConnectionParam param = new ConnectionParam();
    SessionInfo info = new SessionInfo();
    // These fields are preset to values that init does not take, so resetting them in init would
    // fail the last three asserts.
    param.established = true;
    param.autoReconnect = false;
    param.sessionInfo = info;
    byte[] key = {1, 2};

    param.init(5, "router", "error", key, 30, 100, 7, 8, 9, "pw", true, 11);
    // Changing the caller's array after init must show through partnerKey, because it is stored,
    // not copied.
    key[0] = 3;

    assertEquals(5, param.destClientID);
    assertEquals("router", param.routerIP);
    assertEquals("error", param.errorMessage);
    assertSame(key, param.partnerKey);
    assertEquals(3, param.partnerKey[0]);
    assertEquals(30, param.timeoutSecs);
    assertEquals(100, param.transferRate);
    assertEquals(7, param.sessionID);
    assertEquals(8, param.myLicenseFeatures);
    assertEquals(9, param.partnerLicenseFeatures);
    assertEquals("pw", param.password);
    assertTrue(param.sendStatistics);
    assertEquals(11, param.usedLicense);
    assertTrue(param.established);
    assertFalse(param.autoReconnect);
    assertSame(info, param.sessionInfo);
  }
}
