/*
 * Drives one remote-control session: start the network, connect to args[0], print the result, send
 * command 1, end the session, stop the network.
 */
import com.ixnevan.teamviewerlib.bcommands.BCommand;
import com.ixnevan.teamviewerlib.network.ConnectionParam;
import com.ixnevan.teamviewerlib.network.Network;

/**
 * Connects remote control to the partner id given as the argument, sends a command and ends the
 * session.
 */
public class NetworkExample
{
  public static void main(String[] args) {
    Network.startNetwork();
    ConnectionParam param = Network.connectRemoteControl(args[0], null, 0);
    // A null result means the native library failed to load, so the example stops here.
    if (param == null) {
      System.out.println("the native network layer is not loaded");
      return;
    }
    System.out.println("session " + param.sessionID + " to " + param.destClientID + ", error: " + param.errorMessage);
    Network.sendCommand(new BCommand(1));
    Network.endSession(param.sessionID);
    Network.stopNetwork();
  }
}
