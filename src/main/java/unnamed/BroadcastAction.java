/*
 * Turns one fixed kind into a call on the radio service, so one Function0 class can stand for many
 * callbacks. Command kinds return Unit, while kinds 7, 16, 17, 18, 19, 27, 28 and the default
 * return a value for the caller to read. Several kinds share a branch, so callers may hold
 * different kinds with the same effect.
 */
package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument call into the radio service, chosen by kind: the transport commands of the
 * notification and media session (pause 9, play 10, close 11, next 12, previous 13, favourite 14),
 * the steps of a close or a removed task, and values and hooks for the queue controllers.
 */
public final class BroadcastAction implements Function0 {
    public final RadioPlaybackService2 service;
    /**
     * Set once at construction; each invoke switches on it, so the instance always runs the same
     * branch.
     */
    public final int kind;

    public BroadcastAction(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 service = this.service;
        // Returned by every command branch so that callers typed as Function0 always get a
        // non-null result.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RadioPlaybackService2.stopPlayerAndReset(service);
                return unit;
            case 1:
                service.hidePlaybackNotification();
                return unit;
            case 2:
            // Kinds 2 and 13 both step back in the queue; 13 is the transport command.
            case 13:
                service.playPrevious();
                return unit;
            case 3:
                RadioPlaybackService2.abandonAudioFocus(service);
                return unit;
            case 4:
                RadioPlaybackService2.finishAnalytics(service, "notification_close");
                return unit;
            case 5:
                RadioPlaybackService2.initCast(service);
                return unit;
            case 6:
                service.exit();
                return unit;
            case 7:
                // Gives the service's player itself rather than Unit.
                return RadioPlaybackService2.getPlayer(service);
            case 8:
                // Kind 8 removes the notification first and only then exits, unlike kind 6, which
                // only exits.
                service.stopAndRemoveNotif();
                service.exit();
                return unit;
            case 9:
            // Kinds 9 and 20 both pause and cancel a pending retry.
            case 20:
                RadioPlaybackService2.pauseAndCancelRetry(service);
                return unit;
            case 10:
                service.resumeFromUser();
                return unit;
            case 11:
                RadioPlaybackService2.dispatchCloseCommand(service);
                return unit;
            case 12:
                service.playNext();
                return unit;
            case 14:
                RadioPlaybackService2.toggleFavoriteFromNotification(service);
                return unit;
            case 15:
                RadioPlaybackService2.dispatchPlaybackUpdate(service);
                return unit;
            case 16:
            // Kinds 16 and 28 both read the queue index.
            case 28:
                return service.getQueueIndex();
            case 17:
                return service.isRecordingSessionShuffleEnabled();
            case 18:
            // Kinds 18 and 27 hand back the service itself.
            case 27:
                return service;
            case 19:
                return service.getString(frees.com.beautifulapps.media.music.musicplayer.search.player.R.string.radio_chip_recordings);
            case 21:
                RadioPlaybackService2.stopRetry(service);
                return unit;
            case 22:
                RadioPlaybackService2.resetNavigationSkip(service);
                return unit;
            case 23:
                service.persistRemoteQueue();
                return unit;
            case 24:
                RadioPlaybackService2.dispatchPlaybackState(service);
                return unit;
            case 25:
                service.clampQueueToEntitlement();
                return unit;
            case 26:
                service.stop();
                return unit;
            // Any kind not listed, such as 29 or a negative one, lands here and returns the
            // playback position in milliseconds as a boxed Long, or 0L while the service has no
            // player.
            default: {
                ExoPlayer player = RadioPlaybackService2.getPlayer(service);
                return player != null ? player.getCurrentPosition() : 0L;
            }
        }
    }
}
