/*
 * Adapts one call on RadioPlaybackService2 to the ZeroArgAction interface, choosing it by an
 * integer code fixed at construction. invoke switches on that code. Query branches return the
 * call's result. Side-effect branches run the call and return Unit.INSTANCE, so every branch
 * yields an Object. One class can therefore serve as many distinct callbacks, each instance always
 * running the same branch.
 */
package unnamed;

import kotlin.Unit;

public final class PlayerActionSupplier implements ZeroArgAction {
    /**
     * Codes 0 through 28 have their own cases. Any other value, including negatives, falls to the
     * default canPlayNext query.
     */
    public final int action;

    public final com.privelor.jukebox.RadioPlaybackService2 player;

    public PlayerActionSupplier(final com.privelor.jukebox.RadioPlaybackService2 player, int action) {
        this.action = action;
        this.player = player;
    }

    @Override
    public final Object invoke() {
        // Instance methods are called on player directly, and static helpers receive player as
        // their argument. player and this.player are the same field.
        switch (this.action) {

            case 0:
                // Codes 0 and 2 pair the stream error reason with the hasStreamError flag.
                return player.getStreamErrorReason();
            case 1:
                return com.privelor.jukebox.RadioPlaybackService2.getCurrentStation3(this.player);

            case 2:
                return player.hasStreamError();
            case 3:
                // The snapshot is requested with the fixed tag "player_callback", whatever the
                // caller.
                return com.privelor.jukebox.RadioPlaybackService2.buildPlaybackSnapshot(player, "player_callback");
            case 4:
                return com.privelor.jukebox.RadioPlaybackService2.getMediaSession(player);
            case 5:
                player.applyRadioEqualizer();
                // Unit.INSTANCE is the Kotlin no-value result, matching a Unit-returning function
                // on the caller's side.
                return Unit.INSTANCE;
            case 6:
                // Code 27 returns the same getQueueIndex call, so codes 6 and 27 give identical
                // results.
                return player.getQueueIndex();
            case 7:
                player.showPlaybackNotification();
                return Unit.INSTANCE;
            case 8:
                com.privelor.jukebox.RadioPlaybackService2.dispatchPlaybackUpdate(player);
                return Unit.INSTANCE;
            case 9:
                player.updateMediaSessionPlaybackState();
                return Unit.INSTANCE;
            case 10:
                com.privelor.jukebox.RadioPlaybackService2.flushPlaybackDispatch(player);
                return Unit.INSTANCE;
            case 11:
                com.privelor.jukebox.RadioPlaybackService2.restartPodcastPrefetch(this.player);
                return Unit.INSTANCE;
            case 12:
                com.privelor.jukebox.RadioPlaybackService2.cancelPodcastPrefetch(this.player);
                return Unit.INSTANCE;


            case 13:
                // Codes 13, 15, 16 and 18 each make a different watchdog call: rearm, pause,
                // cancel and stop.
                com.privelor.jukebox.RadioPlaybackService2.rearmWatchdog(this.player);
                return Unit.INSTANCE;
            case 14:
                // This is the only retry query here; code 17 clears the counter instead.
                return com.privelor.jukebox.RadioPlaybackService2.getMaxRetryCount(this.player);
            case 15:
                com.privelor.jukebox.RadioPlaybackService2.pauseWatchdog(this.player);

                return Unit.INSTANCE;


            case 16:
                com.privelor.jukebox.RadioPlaybackService2.cancelWatchdog(this.player);
                return Unit.INSTANCE;
            case 17:
                com.privelor.jukebox.RadioPlaybackService2.clearRetryCounter(this.player);
                return Unit.INSTANCE;
            case 18:
                com.privelor.jukebox.RadioPlaybackService2.stopWatchdog(this.player);
                return Unit.INSTANCE;
            case 19:
                com.privelor.jukebox.RadioPlaybackService2.releaseAudioFocus2(this.player);

                return Unit.INSTANCE;
            case 20:
                com.privelor.jukebox.RadioPlaybackService2.logPlaybackSuccess(this.player);
                return Unit.INSTANCE;

            case 21:
                com.privelor.jukebox.RadioPlaybackService2.recordStationPlayMetadata(this.player);

                return Unit.INSTANCE;
            case 22:
                com.privelor.jukebox.RadioPlaybackService2.logStationPlay(this.player);
                return Unit.INSTANCE;

            case 23:
                com.privelor.jukebox.RadioPlaybackService2.logNamedStationPlay(this.player);
                return Unit.INSTANCE;


            case 24:
                return player.isPodcastMode();

            case 25:
                // Code 26 makes the same flush call, so codes 25 and 26 behave identically.
                com.privelor.jukebox.RadioPlaybackService2.flushNamedAnalyticsQueue(this.player);
                return Unit.INSTANCE;

            case 26:
                com.privelor.jukebox.RadioPlaybackService2.flushNamedAnalyticsQueue(this.player);
                return Unit.INSTANCE;
            case 27:
                return player.getQueueIndex();

            case 28:
                // Code 28 and the default form the previous/next availability pair. For example,
                // code 28 asks canPlayPrevious, and code 29 or -1 asks canPlayNext.
                return player.canPlayPrevious();
            default:
                return player.canPlayNext();
        }
    }
}
