/*
 * Each kind selects one call on RadioPlaybackService2. Whatever that call gives is dropped, and
 * invoke always returns Unit.INSTANCE, so callers get nothing back from any kind.
 */
package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument step of the radio service, chosen by kind, run as a callback or a Runnable: the
 * follow-ups of a started stream, the paused-notification refresh, the end of a sleep fade, and
 * the skips of the Android Auto and stream-variant recovery paths.
 */
public final class ServiceStep implements Function0, Runnable {
    public final RadioPlaybackService2 service;
    public final int kind;

    public ServiceStep(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Runs the same switch as invoke and drops its Unit, so posting this object to a handler
        // or executor behaves exactly like calling it as a callback.
        invoke();
    }

    @Override
    public final Object invoke() {
        RadioPlaybackService2 service = this.service;
        switch (this.kind) {
            case 0:
                service.playNext();
                break;
            case 1:
                RadioPlaybackService2.logStationPlay(service);
                break;
            case 2:
                RadioPlaybackService2.clearActiveService(service);
                break;
            case 3:
                RadioPlaybackService2.pauseForAutoUnsupported(service);
                break;
            case 4:
                service.showPlaybackNotification();
                break;
            case 5:
                RadioPlaybackService2.pauseAndCancelRetry(service);
                break;
            case 6:
                RadioPlaybackService2.logNamedStationPlay(service);
                break;
            case 7:
                RadioPlaybackService2.recordStationPlayMetadata(service);
                break;
            case 8:
                service.applyRadioEqualizer();
                break;
            case 9:
                RadioPlaybackService2.saveLoggedStreamFailures(service);
                break;
            case 10:
                service.applyRestoredState();
                break;
            // No branch exists for kind 11: it falls to the default, like any unlisted kind, and
            // dispatches a playback resume.
            case 12:
                RadioPlaybackService2.restartWatchdog(service);
                break;
            case 13:
                // Passes the literal "start" as the second argument of the prefetch helper on this
                // path.
                RadioPlaybackService2.prefetchNextPodcastIfNeeded(service, "start");
                break;
            default:
                RadioPlaybackService2.dispatchPlaybackResume(service);
                break;
        }
        return Unit.INSTANCE;
    }
}
