package unnamed;

/**
 * TaskDispatcher kind 6: while state is active, command 3 goes to the host's player. No code of the program builds
 * that kind or this check, and nothing tells what the player is.
 */
public final class PlayerStateCheck {
    public final State state;
    public final Host host;

    public PlayerStateCheck(State state, Host host) {
        this.state = state;
        this.host = host;
    }

    /** Whether the check is active. */
    public static final class State {
        public boolean active;
    }

    /** The host whose player takes the command. */
    public static final class Host {
        public final CommandPlayer player;

        public Host(CommandPlayer player) {
            this.player = player;
        }
    }

    /** A player that takes a numbered command. */
    public interface CommandPlayer {
        void sendCommand(int command, boolean flag);
    }
}
