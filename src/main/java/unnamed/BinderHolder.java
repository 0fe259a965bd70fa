package unnamed;

import androidx.media3.common.Player;
import androidx.media3.session.SessionToken;

import java.util.List;

/**
 * A controller's side of its connection to a session: the stub the session calls back and that
 * identifies this controller, the remote session it sends commands to, the session's token, the
 * last player state it reported, the controller it serves, and the custom layout and media button
 * preferences the session last sent.
 */
public final class BinderHolder {
    public Object stub;
    public RemoteEventSink eventSink;
    public SessionToken connectedToken;
    public PlayerStateSnapshot deviceState;
    public MediaController service;
    public Player player;
    public Player.Commands availableCommands;
    public List customLayout;
    public List mediaButtonPreferences;

    /** Connected once the session has been handed over, until the connection is released. */
    public boolean isConnected() {
        return this.eventSink != null;
    }
}
