/*
 * Runs one fixed media-session playback command, chosen by actionId at construction, against the
 * player of the holder's session implementation. Each execute call dispatches on the id to a
 * pause, a play/pause toggle, a transport call or forwarding of the request.
 */
package unnamed;

import androidx.media3.common.util.Util;

public final class PlaybackControlAction implements ControlCommand {
    public final int actionId;
    public final MediaSessionHolder host;

    public PlaybackControlAction(MediaSessionHolder holder, int i) {
        this.actionId = i;
        this.host = holder;
    }

    @Override
    public final void execute(ControllerRequest request) {
        int i = this.actionId;
        MediaSessionHolder host = this.host;
        switch (i) {
            case 0:
                // Pauses only when a player exists and reports command 1 as available; otherwise
                // the call does nothing.
                WrappedPlayer notifier = host.sessionImpl.player;
                String str = Util.DEVICE;
                if (notifier != null && notifier.isCommandAvailable(1)) {
                    notifier.pause();
                    return;
                }
                return;
            case 1:
                MediaSessionServiceImpl serviceImpl = host.sessionImpl;
                WrappedPlayer player = serviceImpl.player;
                // Acts as a toggle: when media3's Util says the play button should show, honouring
                // the session's setting for suppressed playback, Util's play-button handling runs.
                // Otherwise it pauses under the same checks as case 0.
                if (Util.shouldShowPlayButton(player, serviceImpl.session.getShowPlayButtonIfPlaybackIsSuppressed())) {
                    Util.handlePlayButtonAction(player);
                    return;
                } else {
                    if (player != null && player.isCommandAvailable(1)) {
                        player.pause();
                        return;
                    }
                    return;
                }
            // Cases 2 to 9 and the default call the player with no null check, so
            // sessionImpl.player must be set.
            case 2:
                host.sessionImpl.player.play();
                return;
            case 3:
                host.sessionImpl.player.seekToPrevious();
                return;
            case 4:
                host.sessionImpl.player.seekToNext();
                return;
            case 5:
                // Forwards the controller request with true.
                host.sessionImpl.dispatchRequest(request, true);
                return;
            case 6:
                host.sessionImpl.player.prepare();
                return;
            case 7:
                host.sessionImpl.player.stop();
                return;
            case 8:
                host.sessionImpl.player.seekForward();
                return;
            case 9:
                host.sessionImpl.player.seekBack();
                return;
            // Any id outside 0 to 9, including negatives, seeks to the default position.
            default:
                host.sessionImpl.player.seekToDefaultPosition();
                return;
        }
    }
}
