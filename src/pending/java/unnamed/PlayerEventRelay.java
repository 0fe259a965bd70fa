/*
 * Relays player state to a MediaItemListener, with kind choosing which change invoke reports.
 */
package unnamed;

public final class PlayerEventRelay implements ListenerNotifier, Invoker {
    public final int kind;
    public final PlayerImpl player;

    public PlayerEventRelay(PlayerImpl playerImpl, int i) {
        this.kind = i;
        this.player = playerImpl;
    }

    @Override
    public void notifyEvents(Object obj, EventFlags eventFlags) {
        PlayerImpl playerImpl = player;
        ((MediaItemListener) obj).onEvents(playerImpl.state, new FlagSet(eventFlags));
    }

    @Override
    public void invoke(Object obj) {
        int i = kind;
        PlayerImpl playerImpl = player;
        MediaItemListener stateChangeHandler = (MediaItemListener) obj;
        switch (i) {
            // Kind 3 sends the available commands and any other kind the playlist metadata, both
            // read from the player at call time.
            case 3:
                stateChangeHandler.onAvailableCommandsChanged(playerImpl.availableCommands);
                return;
            default:
                stateChangeHandler.onPlaylistMetadataChanged(playerImpl.playlistMetadata);
                return;
        }
    }
}
