/*
 * Tests Network against the loaded native library: each test starts the network, opens one kind of
 * session and checks the returned ConnectionParam. The last test runs the example in a child JVM
 * and reads its trace.
 */
package com.ixnevan.teamviewerlib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ixnevan.sdk.screensharing.internal.SessionInfo;
import java.io.File;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;

public class NetworkTest
{
  @Before
  public void startNetwork()
  {
    Network.startNetwork();
  }

  /**
   * A successful connect has no error message, is established, has a positive session id and
   * carries the expected partner id.
   */
  private static void assertEstablished(ConnectionParam param, int destClientID)
  {
    assertNull(param.errorMessage);
    assertTrue(param.established);
    assertTrue(param.sessionID > 0);
    assertEquals(destClientID, param.destClientID);
  }

  @Test
  public void connectRemoteControl()
  {
    assertEstablished(Network.connectRemoteControl("123456789", null, 0), 123456789);
  }

  @Test
  public void connectRemoteControlWithSmartAccess()
  {
    SessionInfo info = new SessionInfo();
    // An empty token is expected to be refused with an error message, while a non-empty token
    // connects.
    info.accessToken = "";
    assertEquals("smart access denied", Network.connectRemoteControl("123456789", info, 0).errorMessage);
    info.accessToken = "token";
    assertEstablished(Network.connectRemoteControl("123456789", info, 0), 123456789);
  }

  @Test
  public void connectFileTransfer()
  {
    assertEstablished(Network.connectFileTransfer("987654321", 0), 987654321);
  }

  @Test
  public void connectInstantSupport()
  {
    // The destination id comes from the numeric argument 77, not from the session code string.
    assertEstablished(Network.connectInstantSupport("s12-345-678", 77, "Supporter", 0), 77);
  }

  @Test
  public void connectMeeting()
  {
    byte[] key = {1, 2, 3};
    ConnectionParam param = Network.connectMeeting("m123", 1L, 2L, 0, "secret", 0, key);
    // Meetings carry destination id 0, and the password and key must be the same objects that were
    // passed in.
    assertEstablished(param, 0);
    assertEquals("secret", param.password);
    assertSame(key, param.partnerKey);
  }

  @Test
  public void connectAfterStopNetworkIsRefused()
  {
    // Stopping after the @Before start must make connects fail with a message and session id 0
    // rather than return null.
    Network.stopNetwork();
    ConnectionParam param = Network.connectRemoteControl("123456789", null, 0);
    assertEquals("network not started", param.errorMessage);
    assertEquals(0, param.sessionID);
  }

  @Test
  public void exampleRunsASession() throws Exception
  {
    String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
    // Launches the single-file example with the built classes and with the native library from
    // target, merging stderr into stdout so the whole trace is captured.
    Process process = new ProcessBuilder(java, "-Djava.library.path=target", "-cp", "target/classes", "examples/NetworkExample.java", "123456789")
        .redirectErrorStream(true).start();
    String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    assertEquals(output, 0, process.waitFor());
    assertTrue(output, output.contains("tvext: remote control session 1 to 123456789 established"));
    assertTrue(output, output.contains("tvext: command 1 sent"));
    assertTrue(output, output.contains("tvext: session 1 ended"));
  }
}
