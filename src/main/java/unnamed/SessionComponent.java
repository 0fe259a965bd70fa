/*
 * Each kind selects one call on RadioPlaybackService2 or a value read from it. Several kinds lead
 * to the same branch, so editing a shared branch changes every kind listed on it.
 */
package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument call into the radio service, chosen by kind, for the stop, startup, selection,
 * watchdog and analytics controllers. Kinds that answer a question return its value; the others
 * return Unit.
 */
public final class SessionComponent implements Function0 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public SessionComponent(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 service = this.service;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
            // Kinds 0 and 29 both push the current playback state to the media session.
            case 29:
                service.updateMediaSessionPlaybackState();
                return unit;
            case 1:
                RadioPlaybackService2.dispatchPlaybackResume(service);
                return unit;
            case 2:
                service.hidePlaybackNotification();
                return unit;
            case 3:
                RadioPlaybackService2.flushNamedAnalytics(service);
                return unit;
            case 4:
                service.saveRestoredState();
                return unit;
            case 5:
            case 9:
            case 10:
                // Kinds 5, 9 and 10 return the service instance itself, so a controller holding
                // this object can reach the service through it.
                return service;
            case 6:
            case 8:
                // Kinds 6 and 8 return the current station; kind 18 has its own branch but calls
                // the same helper and gives the same result.
                return RadioPlaybackService2.getCurrentStation(service);
            case 7:
                return RadioPlaybackService2.createContentIntent(service);
            case 11:
                return RadioPlaybackService2.getPlayer(service);
            case 12:
                // Kinds 12 and 13 return boxed booleans, which callers must cast from Object.
                return service.hasStreamError();
            case 13:
                return RadioPlaybackService2.isPodcastPlayback(service);
            case 14:
                // Automatic hiding of quarantined stations is switched off.
                return Boolean.FALSE;
            case 15:
                return service.getCurrentStationId();
            case 16:
                return service.getQueueIndex();
            case 17:
                service.refreshMetadata();
                return unit;
            case 18:
                return RadioPlaybackService2.getCurrentStation(service);
            case 19:
                RadioPlaybackService2.createNotificationHelper(service);
                return unit;
            case 20:
                // Kind 20 replays whatever queue index the service holds when invoke runs, not the
                // index held when this object was built.
                RadioPlaybackService2.playStationAtIndex(service, service.getQueueIndex());
                return unit;
            case 21:
                RadioPlaybackService2.registerStateListener(service);
                return unit;
            case 22:
                RadioPlaybackService2.stopPlayerAndReset(service);
                return unit;
            case 23:
                RadioPlaybackService2.renewPlaybackToken(service);
                return unit;
            case 24:
                RadioPlaybackService2.startForegroundNotification(service);
                return unit;
            case 25:
                RadioPlaybackService2.dispatchPlaybackUpdate(service);
                return unit;
            case 26:
                RadioPlaybackService2.dispatchPlaybackStop(service);
                return unit;
            case 27:
                service.showPlaybackNotification();
                return unit;
            default:
                // Kind 28 and every kind not listed above call publishServiceCreated.
                RadioPlaybackService2.publishServiceCreated(service);
                return unit;
        }
    }
}
