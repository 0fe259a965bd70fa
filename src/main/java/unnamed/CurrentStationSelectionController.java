package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Makes a station the current one of the radio service: the station texts and artwork shown, the
 * queue index, the podcast mode, the saved last-station snapshot and the announcements that
 * follow (see RadioPlaybackService2.updateCurrentStation).
 */
public final class CurrentStationSelectionController {
    public final RadioPlaybackService2 service;
    public final Function0 beforeSelect;
    /** Runs the snapshot writes off the main thread while the service lives. */
    public final ServiceTaskExecutor persistenceGate;
    public final CachedStrings stationInfo;
    public final PlaybackNavigationState selectionSource;
    public final ArtworkInfo trackInfo;
    public final TagCache streamTitleState;
    public final ThrottleState startState;
    public final MetadataState episodeState;
    public final QuarantinePlaybackController quarantine;
    public final MapHolder metadataCache;
    public final Function2 recordEvent;
    public final Function0 afterSelect;
    public final Function0 cachedMetadata;
    public final Function2 applyAutoplay;
    public final Function0 finish;
    public final Function0 updateSession;
    public final Function0 showNotification;

    public CurrentStationSelectionController(RadioPlaybackService2 service, Function0 beforeSelect, ServiceTaskExecutor persistenceGate,
            CachedStrings stationInfo, PlaybackNavigationState selectionSource, ArtworkInfo trackInfo, TagCache streamTitleState,
            ThrottleState startState, MetadataState episodeState, QuarantinePlaybackController quarantine, MapHolder metadataCache,
            Function2 recordEvent, Function0 afterSelect, Function0 cachedMetadata, Function2 applyAutoplay, Function0 finish,
            Function0 updateSession, Function0 showNotification) {
        this.service = service;
        this.beforeSelect = beforeSelect;
        this.persistenceGate = persistenceGate;
        this.stationInfo = stationInfo;
        this.selectionSource = selectionSource;
        this.trackInfo = trackInfo;
        this.streamTitleState = streamTitleState;
        this.startState = startState;
        this.episodeState = episodeState;
        this.quarantine = quarantine;
        this.metadataCache = metadataCache;
        this.recordEvent = recordEvent;
        this.afterSelect = afterSelect;
        this.cachedMetadata = cachedMetadata;
        this.applyAutoplay = applyAutoplay;
        this.finish = finish;
        this.updateSession = updateSession;
        this.showNotification = showNotification;
    }

    /** The station becomes the service's current station at the given queue index. */
    public final void onSelectStation(Station station, int index) {
        RadioPlaybackService2.assignStation(this.service, station);
        if (index >= 0) {
            this.service.updateCurrentIndex(index);
        }
        // A station the user picks again may play again even if it was held back.
        this.quarantine.release(station.getStationIdProperty());
    }

    public final void onBeforeSelect() {
        this.beforeSelect.invoke();
    }

    public final void recordEvent(String tag, String details) {
        this.recordEvent.invoke(tag, details);
    }

    /** Podcast episodes and shows switch the service into podcast mode. */
    public final boolean resolveAutoplay(Station station) {
        return FontLoader.isPodcastStation(station);
    }

    public final void applyAutoplay(Station station, boolean podcast) {
        this.applyAutoplay.invoke(station, podcast);
    }

    public final void onAfterSelect() {
        this.afterSelect.invoke();
    }

    public final void onCachedMetadata() {
        this.cachedMetadata.invoke();
    }

    public final void onFinish() {
        this.updateSession.invoke();
        this.finish.invoke();
        this.showNotification.invoke();
    }

    /** Whether the station is a podcast (the stale-stream refresh asks it on its worker thread). */
    public final boolean select(Station station) {
        return station != null && resolveAutoplay(station);
    }

    public final boolean selectStation(Station station) {
        return select(station);
    }

    /** Selects the station where it stands in the queue and starts it when playWhenReady is set; false when it is not queued. */
    public final boolean select(Station station, boolean playWhenReady) {
        int index = station == null ? -1 : StationUtils.indexOfStation(RadioPlaybackService2.getCurrentQueue(this.service), station);
        if (index < 0) {
            return false;
        }
        this.service.updateCurrentStation(station, index);
        if (playWhenReady) {
            RadioPlaybackService2.playStationAtIndex(this.service, this.service.getQueueIndex());
        }
        return true;
    }
}
