package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The follow-ups of a station whose stream was resolved and prepared: the service itself, then the
 * steps run once playback starts (watchdog, notification, station-play analytics, equalizer,
 * podcast prefetch and the player state broadcast).
 */
public final class ErrorReporter {
    public final ActionCallback2 service;
    public final Function0[] onStarted;

    public ErrorReporter(ActionCallback2 service, Function0 restartWatchdog, Function0 showNotification, ActionCallback2 serviceAgain,
            Function0 recordStationPlayMetadata, Function0 announceStation, Function0 logStationPlay, Function0 logNamedStationPlay,
            Function0 applyEqualizer, Function0 rearmWatchdog, Function0 prefetchNextEpisode, Function0 publishPlayerState) {
        this.service = service;
        this.onStarted = new Function0[] {announceStation, showNotification, restartWatchdog, logStationPlay, logNamedStationPlay,
                recordStationPlayMetadata, applyEqualizer, prefetchNextEpisode, publishPlayerState};
    }

    /** Runs every follow-up, in order, once the new stream is prepared. */
    public final void onPlaybackStarted() {
        for (Function0 step : this.onStarted) {
            step.invoke();
        }
    }
}
