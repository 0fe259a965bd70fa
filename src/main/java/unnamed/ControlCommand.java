package unnamed;

/**
 * A command an older controller sends to the session copy, run for that controller.
 */
public interface ControlCommand {
    void execute(ControllerRequest request) throws android.os.RemoteException;
}
