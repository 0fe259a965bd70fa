/*
 * onPlay and onPause route each event by kind: kind 0 updates the session tracker of the player
 * reached through the session's holder target, kind 1 calls the AppComponent handlers, and every
 * other kind sets the ConnectionListener monitor's playing flag. The owner's runtime type must
 * match kind, or the cast throws.
 */
package unnamed;

/**
 * Forwards play and pause events to one of three owner types, chosen by {@code kind}.
 */
public final class PlaybackCallbackAdapter extends BaseMediaComponent {
    public final int kind;
    public final TabProvider owner;

    public PlaybackCallbackAdapter(TabProvider owner, int kind) {
        super(2);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPlay() {
        // Any kind other than 0 and 1 falls to the default branch, so unknown values are treated
        // as a ConnectionListener.
        switch (this.kind) {
            case 0:
                SessionController session = (SessionController) this.owner;
                AbsPlayer absPlayer = ((PlayerHost) session.holder.target).player;
                absPlayer.sessionTracker.updatePlaying(session, true);
                break;
            case 1:
                ((AppComponent) this.owner).handlePlay();
                break;
            default:
                ((ConnectionListener) this.owner).monitor.setPlaying(true);
                break;
        }
    }

    @Override
    public final void onPause() {
        switch (this.kind) {
            case 0:
                SessionController session = (SessionController) this.owner;
                AbsPlayer absPlayer = ((PlayerHost) session.holder.target).player;
                absPlayer.sessionTracker.updatePlaying(session, false);
                break;
            case 1:
                AppComponent appComponent = (AppComponent) this.owner;
                // Pause is suppressed while ignorePause is set. onPlay has no matching check, so
                // play always reaches handlePlay.
                if (!appComponent.ignorePause.get()) {
                    appComponent.handlePause();
                }
                break;
            default:
                ((ConnectionListener) this.owner).monitor.setPlaying(false);
                break;
        }
    }
}
