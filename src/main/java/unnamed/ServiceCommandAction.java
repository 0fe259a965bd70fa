/*
 * Each kind selects one call on RadioPlaybackService2, mostly a static helper given the service.
 * The result of the call is returned only for kinds 7, 14, 15 and 16.
 */
package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument step of the radio service's pause, resume, force-start, startup and stop paths,
 * chosen by kind. Kinds that answer a question return its value; the others return Unit.
 */
public final class ServiceCommandAction implements Function0 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public ServiceCommandAction(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 service = this.service;
        // Read once so that every branch that only acts returns this same Unit instance.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                RadioPlaybackService2.pausePlayer(service);
                return unit;
            case 1:
                service.updateMediaSessionPlaybackState();
                return unit;
            case 2:
                RadioPlaybackService2.dispatchPlaybackResume(service);
                return unit;
            case 3:
            // Kinds 3 and 20 run the same branch, as do 5 and 23 and 6 and 21, so changing the
            // branch of one kind in a pair changes both.
            case 20:
                service.showPlaybackNotification();
                return unit;
            case 4:
                RadioPlaybackService2.refreshPausedNotification(service);
                return unit;
            case 5:
            case 23:
                RadioPlaybackService2.stopRetry(service);
                return unit;
            case 6:
            case 21:
                RadioPlaybackService2.abandonAudioFocus(service);
                return unit;
            case 7:
                // Returns whatever requestAudioFocus gives, as an Object, so the caller must cast
                // it to that method's return type.
                return RadioPlaybackService2.requestAudioFocus(service);
            case 8:
                RadioPlaybackService2.resumePlayer(service);
                return unit;
            case 9:
                RadioPlaybackService2.createNotificationHelper(service);
                return unit;
            case 10:
                service.forceStartCurrentStation();
                return unit;
            case 11:
                RadioPlaybackService2.restartWatchdog(service);
                return unit;
            case 12:
                service.saveRestoredState();
                return unit;
            case 13:
                RadioPlaybackService2.cancelPausedNotificationRefresh(service);
                return unit;
            case 14:
                return RadioPlaybackService2.getCurrentQueue(service);
            case 15:
                // The index is boxed on return, because invoke's contract returns an Object.
                return service.getCurrentIndex();
            case 16:
                // True when a current station snapshot exists; a null snapshot gives false, never
                // null.
                return service.currentStationSnapshot() != null;
            case 17:
                RadioPlaybackService2.ensurePlayerCreated(service);
                return unit;
            case 18:
                RadioPlaybackService2.prepareForceStart(service);
                return unit;
            case 19:
                RadioPlaybackService2.stopPlayerAndReset(service);
                return unit;
            case 22:
                RadioPlaybackService2.stopWatchdog(service);
                return unit;
            default:
                // Kind 24 and every kind not listed above, negatives included, set up the audio
                // manager; an unknown kind raises no error.
                RadioPlaybackService2.initAudioManager(service);
                return unit;
        }
    }
}
