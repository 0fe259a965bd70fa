/*
 * Wraps one operation of a RadioPlaybackService2, chosen by an integer code, in a no-argument
 * action, so the operation can be handed around as a ZeroArgAction and run later. invoke switches
 * on the code. Query codes box booleans and ints or return the object fetched; codes that only act
 * return Unit.INSTANCE. Codes 12, 17 and 25 all return the queue index, and codes 7 and 14 both
 * start the watchdog. Any code outside 0 to 28, negative ones included, falls to the default and
 * returns the current podcast show snapshot.
 */
package unnamed;

import kotlin.Unit;
import com.privelor.jukebox.RadioPlaybackService2;

public final class PlayerCommand implements ZeroArgAction {
    /**
     * Fixed at construction; it alone decides which branch invoke runs.
     */
    public final int action;
    public final RadioPlaybackService2 player;

    public PlayerCommand(RadioPlaybackService2 player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        // Actions that produce no value return Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        RadioPlaybackService2 radioPlaybackService2 = this.player;
        // Each case makes exactly one service call, except case 19, which makes two.
        switch (i) {
            case 0:
                return Boolean.valueOf(radioPlaybackService2.isCurrentRecording());
            case 1:
                return Boolean.valueOf(radioPlaybackService2.canPlayNext());
            case 2:
                return Boolean.valueOf(radioPlaybackService2.canPlayPrevious());
            case 3:
                return RadioPlaybackService2.getStreamErrorMessage(radioPlaybackService2);
            case 4:
                return Boolean.valueOf(radioPlaybackService2.isPodcastMode());
            case 5:
                return RadioPlaybackService2.getPodcastStation2(radioPlaybackService2);
            case 6:
                return RadioPlaybackService2.getPlayer(radioPlaybackService2);
            case 7:
                RadioPlaybackService2.startWatchdog(radioPlaybackService2);
                return unit;
            case 8:
                RadioPlaybackService2.resetPlaybackDispatch(radioPlaybackService2);
                return unit;
            case 9:
                RadioPlaybackService2.restartWatchdog(radioPlaybackService2);
                return unit;
            case 10:
                return RadioPlaybackService2.getPlayer3(radioPlaybackService2);
            case 11:
                return RadioPlaybackService2.getCurrentStation4(radioPlaybackService2);
            case 12:
                return Integer.valueOf(radioPlaybackService2.getQueueIndex());
            case 13:
                return Integer.valueOf(radioPlaybackService2.getStreamErrorReason());
            case 14:
                RadioPlaybackService2.startWatchdog(radioPlaybackService2);
                return unit;
            case 15:
                RadioPlaybackService2.stopWatchdog(radioPlaybackService2);
                return unit;
            case 16:
                RadioPlaybackService2.cancelRetry2(radioPlaybackService2);
                return unit;
            case 17:
                return Integer.valueOf(radioPlaybackService2.getQueueIndex());
            case 18:
                RadioPlaybackService2.dispatchPlaybackResume(radioPlaybackService2);
                return unit;
            case 19:
                // The session update runs after the restored state is applied, so the state it
                // publishes includes it.
                radioPlaybackService2.applyRestoredState();
                radioPlaybackService2.updateMediaSessionPlaybackState();
                return unit;
            case 20:
                radioPlaybackService2.releasePlayerResources();
                return unit;
            case 21:
                return RadioPlaybackService2.getStreamErrorPlayer(radioPlaybackService2);
            case 22:
                return RadioPlaybackService2.getQueueSize(radioPlaybackService2);
            case 23:
                radioPlaybackService2.stop();
                return unit;
            case 24:
                return RadioPlaybackService2.activeStation(radioPlaybackService2);
            case 25:
                return Integer.valueOf(radioPlaybackService2.getQueueIndex());
            case 26:
                return RadioPlaybackService2.getStreamErrorStation(radioPlaybackService2);
            case 27:
                return radioPlaybackService2.getPlaylistRepository();
            case 28:
                return RadioPlaybackService2.getCurrentPodcastEpisode(radioPlaybackService2);
            // Reached for every code not listed above.
            default:
                return radioPlaybackService2.buildCurrentPodcastShowSnapshot();
        }
    }
}
