/*
 * Turns a title read from a station's stream into the radio service's now-playing state, using
 * state objects and callbacks the service passes into the constructor. applyProbedMetadata builds
 * one display text from artist and title and stops early if it matches the last applied text.
 * Otherwise it writes that text into stationInfo, the per-station cache in queryCache and
 * trackState, clears the artwork and forces a metadata refresh. It then logs the change and queues
 * listener publishing and the notification on mainThreadRunner. refresh does no parsing; it only
 * asks the service to schedule a new probe of the current station's stream URI.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Now-playing metadata of the radio service: what the stream's ICY title says is playing, kept
 * per station, shown in the notification and media session and handed to listeners.
 */
public final class MetadataLifecycleController {
    public final RadioPlaybackService2 service;
    public final MetadataProbeCoordinator prober;
    public final MapHolder queryCache;
    public final CachedStrings stationInfo;
    public final SleepPauseState sleepPauseState;
    public final ThrottleState notificationRefreshState;
    public final MetadataState metadataState;
    public final TagCache trackState;
    public final ArtworkInfo artworkState;
    public final Function0 currentStation;
    public final Function1 isPodcast;
    public final Function2 logEvent;
    public final Function1 sleepEvent;
    public final ActionCallback2 serviceRef;
    public final ActionCallback2 mainThreadRunner;
    public final ActionCallback2 mainThreadPoster;
    public final Function0 publishStationSelected;
    public final Function0 publishNowPlaying;
    public final Function0 hideNotification;
    public final Function0 showNotification;
    public final Function0 navigationSection;

    public MetadataLifecycleController(RadioPlaybackService2 service, MetadataProbeCoordinator prober, MapHolder queryCache,
            CachedStrings stationInfo, SleepPauseState sleepPauseState, ThrottleState notificationRefreshState, MetadataState metadataState,
            TagCache trackState, ArtworkInfo artworkState, Function0 currentStation, Function1 isPodcast, Function2 logEvent,
            Function1 sleepEvent, ActionCallback2 serviceRef, ActionCallback2 mainThreadRunner, ActionCallback2 mainThreadPoster,
            Function0 publishStationSelected, Function0 publishNowPlaying, Function0 hideNotification, Function0 showNotification,
            Function0 navigationSection) {
        this.service = service;
        this.prober = prober;
        this.queryCache = queryCache;
        this.stationInfo = stationInfo;
        this.sleepPauseState = sleepPauseState;
        this.notificationRefreshState = notificationRefreshState;
        this.metadataState = metadataState;
        this.trackState = trackState;
        this.artworkState = artworkState;
        this.currentStation = currentStation;
        this.isPodcast = isPodcast;
        this.logEvent = logEvent;
        this.sleepEvent = sleepEvent;
        this.serviceRef = serviceRef;
        this.mainThreadRunner = mainThreadRunner;
        this.mainThreadPoster = mainThreadPoster;
        this.publishStationSelected = publishStationSelected;
        this.publishNowPlaying = publishNowPlaying;
        this.hideNotification = hideNotification;
        this.showNotification = showNotification;
        this.navigationSection = navigationSection;
    }

    /**
     * Takes a probed "artist - title" for the current station. An unchanged text changes nothing;
     * a new one drops the artwork of the previous track and is announced.
     */
    public final void applyProbedMetadata(String title, String artist) {
        String cleanTitle = title == null ? "" : title.trim();
        String cleanArtist = artist == null ? "" : artist.trim();
        // Example: artist " Queen " and title "Bohemian Rhapsody" give "Queen - Bohemian
        // Rhapsody"; an empty or null artist leaves just the trimmed title, with no dash.
        String text = cleanArtist.isEmpty() ? cleanTitle : cleanArtist + " - " + cleanTitle;
        // stationInfo.path holds the last applied text, so a repeated title returns before any
        // state changes or logging; an empty text (both parts blank or null) is dropped as well.
        if (text.isEmpty() || TextUtils.equals(text, this.stationInfo.path)) {
            return;
        }
        // stationInfo.name serves as the station id; when it is null or empty the text is still
        // applied but is not cached under any key.
        String stationId = this.stationInfo.name == null ? "" : this.stationInfo.name;
        this.stationInfo.path = text;
        this.stationInfo.artist = text;
        if (!stationId.isEmpty()) {
            this.queryCache.registry.put(stationId, text);
        }
        this.trackState.primaryText = stationId;
        this.trackState.secondaryText = cleanTitle;
        this.trackState.tertiaryText = cleanArtist;
        // Clearing url, key and bitmap keeps the previous track's artwork from showing next to the
        // new text.
        this.artworkState.url = "";
        this.artworkState.key = "";
        this.artworkState.bitmap = null;
        // Makes the next media session update go through even if its key equals the last one
        // handed over.
        this.metadataState.forceRefresh = true;
        this.logEvent.invoke("METADATA_UPDATE", "station=" + stationId + " text=" + text);
        // Publishing and the notification are queued only after every field above is written, so
        // both see the new text together.
        this.mainThreadRunner.execute(() -> {
            this.publishNowPlaying.invoke();
            this.showNotification.invoke();
        });
    }

    /** Probes the current station's stream again for its title. */
    public final void refresh() {
        Station station = (Station) this.currentStation.invoke();
        // A missing station or a null or empty stream URI leaves nothing to probe, so no probe is
        // scheduled.
        if (station == null || station.uriString == null || station.uriString.isEmpty()) {
            return;
        }
        RadioPlaybackService2.scheduleMetadataProbe(Uri.parse(station.uriString), this.service, station);
    }
}
