package unnamed;

import android.content.ContentResolver;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A value or action of the radio service, chosen by kind, for its controllers to call back
 * without holding the service's private state. The kinds must stay in step with the service's
 * initializers.
 */
public final class Provider2 implements Function0 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public Provider2(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 service = this.service;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return new PlaybackQueueStore(service.getApplicationContext());
            case 1:
            case 13:
            case 28:
                return service.getQueueIndex();
            case 2:
                return service.canPlayPrevious();
            case 3:
                return service.canPlayNext();
            case 4:
            case 7:
                return service;
            case 5:
                return service.isPlaying();
            case 6:
                return service.isPlaybackRequestedOrPlaying();
            case 8:
                // The audio focus listener's player-state callback, run after playWhenReady changes.
                service.updateMediaSessionPlaybackState();
                return unit;
            case 9:
                // Runs before a focus loss pauses the player, so the paused station is not retried.
                RadioPlaybackService2.stopWatchdog(service);
                return unit;
            case 10:
                // Runs after a focus loss paused the player.
                service.showPlaybackNotification();
                return unit;
            case 11:
                return RadioPlaybackService2.getPlayer(service);
            case 12:
                return RadioPlaybackService2.getCurrentStation(service);
            case 14:
                // Shuffle and repeat apply only while a recordings queue plays.
                return service.isCurrentRecording();
            case 15:
                RadioPlaybackService2.playStationAtIndex(service, service.getQueueIndex());
                return unit;
            case 16:
                RadioPlaybackService2.dispatchPlaybackState(service);
                return unit;
            case 17:
            case 21:
                RadioPlaybackService2.flushPlaybackDispatch(service);
                return unit;
            case 18:
                return RadioPlaybackService2.getCurrentQueue(service);
            case 19:
                service.updateMediaSessionPlaybackState();
                return unit;
            case 20:
                service.showPlaybackNotification();
                return unit;
            case 22:
                return RadioPlaybackService2.isPodcastPlayback(service);
            case 23:
                // The notification stays ongoing while playback is requested.
                return service.isPlaybackRequestedOrPlaying();
            case 24:
                // Kept after a pause so that playback can be resumed from the notification.
                return !service.hasStreamError();
            case 25: {
                return service.getContentResolver();
            }
            case 26:
                return RadioPlaybackService2.getNotificationHelper(service);
            case 27:
                return RadioPlaybackService2.getMediaSession(service);
            default:
                return RadioPlaybackService2.navigationHeadline(service);
        }
    }
}
