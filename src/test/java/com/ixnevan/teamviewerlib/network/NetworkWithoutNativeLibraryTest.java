/*
 * Runs where tvext cannot be loaded and checks that Network then degrades quietly: every connect
 * returns null, endSession and stopNetwork return without throwing, and sendCommand still recycles
 * its command.
 */
package com.ixnevan.teamviewerlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.ixnevan.sdk.screensharing.internal.SessionInfo;
import com.ixnevan.teamviewerlib.NativeLibTvExt;
import com.ixnevan.teamviewerlib.bcommands.BCommand;
import org.junit.Test;

public class NetworkWithoutNativeLibraryTest
{
  @Test
  public void everyJobFallsBackQuietly()
  {
    // Precondition: this test only holds when the library failed to load.
    assertFalse(NativeLibTvExt.isLoaded());
    Network.startNetwork();
    assertNull(Network.connectRemoteControl("123456789", null, 0));
    assertNull(Network.connectRemoteControl("123456789", new SessionInfo(), 0));
    assertNull(Network.connectFileTransfer("123456789", 0));
    assertNull(Network.connectInstantSupport("s12-345-678", 77, "Supporter", 0));
    assertNull(Network.connectMeeting("m123", 1L, 2L, 0, "secret", 0, new byte[] {1}));
    Network.endSession(1);
    Network.stopNetwork();
  }

  @Test
  public void sendCommandRecyclesTheCommand()
  {
    BCommand command = new BCommand(42);
    Network.sendCommand(command);
    // Sending zeroes the command id even with no native layer to send it.
    assertEquals(0, command.getCommandId());
  }
}
