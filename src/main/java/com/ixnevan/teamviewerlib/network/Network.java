/*
 * Exposes the native networking layer through static methods. A static initializer sets the native
 * side up once, when the class is first used. Every public method first checks that the native
 * library is loaded. When it is not, the connect methods return null and the other methods skip
 * their native call. When it is, the connect methods choose the matching native entry point and
 * return its ConnectionParam unchanged.
 */
package com.ixnevan.teamviewerlib.network;

import com.ixnevan.sdk.screensharing.internal.SessionInfo;
import com.ixnevan.sdk.screensharing.internal.SessionTypes;
import com.ixnevan.teamviewerlib.NativeLibTvExt;
import com.ixnevan.teamviewerlib.bcommands.BCommand;
import com.ixnevan.teamviewerlib.settings.Settings;

public class Network
{
  // Initializes the native network layer once the native library is available.
  static {
    // If the library is not loaded at class initialization, jniInit is never called, because a
    // static initializer does not run a second time.
    if (NativeLibTvExt.isLoaded()) {
      Settings settings = Settings.getInstance();
      // The inter-process GUI connector is set up before the native side receives the network key
      // from Settings.
      InterProcessGUIConnector.init();
      jniInit(settings.getNetworkKey());
    }
  }

  private static native ConnectionParam jniConnectInstantSupportSession(int sessionType, String sessionCode, int supporterId, String supporterName, int options);

  private static native ConnectionParam jniConnectMeetingSession(String meetingId, long participantId, long conferenceId, int meetingFlags, String password, int options, byte[] key);

  private static native ConnectionParam jniConnectSession(int sessionType, String partnerId, int options);

  private static native ConnectionParam jniConnectSessionWithSmartAccess(int sessionType, String partnerId, int accountId, int groupId, int entryId, String accountName, String accessToken, int accessFlags, int options);

  private static native void jniEndSession(int sessionId);

  private static native boolean jniInit(String networkKey);

  private static native void jniSendToIPCNetwork(long commandId);

  private static native void jniStartNetwork();

  private static native void jniStopNetwork();

  public static ConnectionParam connectFileTransfer(String partnerId, int options) {
    if(!NativeLibTvExt.isLoaded()) {
      return null;
    }
    // File transfer goes through the same generic session call as plain remote control, with only
    // the session type id different.
    return jniConnectSession(SessionTypes.SessionType.Filetransfer.getId(), partnerId, options);
  }

  public static ConnectionParam connectInstantSupport(String sessionCode, int supporterId, String supporterName, int options) {
    if(!NativeLibTvExt.isLoaded()) {
      return null;
    }
    // Instant support sessions always use the RemoteControl session type id.
    return jniConnectInstantSupportSession(SessionTypes.SessionType.RemoteControl.getId(), sessionCode, supporterId, supporterName, options);
  }

  public static ConnectionParam connectMeeting(String meetingId, long participantId, long conferenceId, int meetingFlags, String password, int options, byte[] key) {
    if(!NativeLibTvExt.isLoaded()) {
      return null;
    }
    // Meeting connections pass no session type, only the meeting identifiers, flags, password and
    // key.
    return jniConnectMeetingSession(meetingId, participantId, conferenceId, meetingFlags, password, options, key);
  }

  public static ConnectionParam connectRemoteControl(String partnerId, SessionInfo sessionInfo, int options) {
    if(!NativeLibTvExt.isLoaded()) {
      return null;
    }
    // A non-null SessionInfo selects the smart-access variant, which receives its account, group,
    // entry, name, token and access flags. A null SessionInfo falls back to the plain session
    // call.
    if (sessionInfo != null) {
      return jniConnectSessionWithSmartAccess(SessionTypes.SessionType.RemoteControl.getId(), partnerId, sessionInfo.accountId, sessionInfo.groupId, sessionInfo.entryId, sessionInfo.accountName, sessionInfo.accessToken, sessionInfo.accessFlags, options);
    }
    return jniConnectSession(SessionTypes.SessionType.RemoteControl.getId(), partnerId, options);
  }

  public static void endSession(int sessionId) {
    if(!NativeLibTvExt.isLoaded()) {
      return;
    }
    jniEndSession(sessionId);
  }

  public static void sendCommand(BCommand command) {
    if(NativeLibTvExt.isLoaded()) {
      // Only the command id is passed to the native side, not the Java object.
      jniSendToIPCNetwork(command.getCommandId());
    }
    // The command is recycled in both cases, even when nothing was sent, so callers must not use
    // it after this call.
    command.recycle();
  }

  public static void startNetwork() {
    if(!NativeLibTvExt.isLoaded()) {
      return;
    }
    jniStartNetwork();
  }

  public static void stopNetwork() {
    if(!NativeLibTvExt.isLoaded()) {
      return;
    }
    jniStopNetwork();
  }
}
