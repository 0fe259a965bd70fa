/*
 * Tracks the podcast side of the radio service. It finds the station in play, builds a playable
 * podcast Station for the current show, and saves or clears the stored position of episodes.
 * currentStation prefers a podcast station from the player, else the entry of stations at the
 * index given by stationIndexSource. resolveStationOrRequest needs a feed URL; without one it
 * schedules a BackgroundTask5 lookup. applyResolvedFeedUrl then writes a found URL into
 * podcastState and the station, provided the show key still matches. setPlaying and setEnabled
 * drive a main-thread timer that calls saveProgress, which saves, clears or skips the position
 * depending on how far through the episode the player is.
 */
package unnamed;

import androidx.media3.common.Player;

import android.os.Handler;
import android.os.Looper;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

public final class PodcastRadioContext {
    public final RadioPlaybackService2 context;
    public final PlayerCommandThunk stationSource;
    public final List stations;
    public final PlayerCommandThunk stationIndexSource;
    public final PlayerCommandThunk playerSource;
    public final StationSwitchState feedStore;
    public final PlaybackRuntimeState snapshotStore;
    public final PlaybackNavigationState podcastState;
    public final CachedStrings trackInfo;
    /**
     * pendingFeeds.pending collects show keys for which resolveStationOrRequest has asked for a
     * lookup.
     */
    public final PodcastShowFeedResolveState pendingFeeds;
    public final PlayerCommandThunk isPodcastCheck;
    public final PlayerCommandThunk isPlayingCheck;
    public final ValueSupplier2 durationSource;
    public final ActionCallback2 scheduler;
    public final ActionCallback2 resolver;
    public final PlayerCommandThunk onResolved;
    public final PlayerCommandThunk onSkipped;
    /** The running podcast feed load, cancelled when another station starts. */
    public final JobSlot session;
    /** The prewarm of the next episode. */
    public final JobSlot prefetchScheduler;
    /**
     * Bound to the main looper, so timer ticks and the saveProgress calls they make run on the
     * main thread.
     */
    public final Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once, so removeCallbacks in scheduleProgressSave matches the same Runnable instance
     * that was posted. A fresh method reference on each call would never be removed.
     */
    private final Runnable progressTick = this::onProgressTick;
    /**
     * Compared in setPlaying to spot a stop, and read by scheduleProgressSave to decide whether to
     * post the next tick.
     */
    public volatile boolean playing;

    public PodcastRadioContext(
            RadioPlaybackService2 context,
            CoroutineScope scope,
            PlayerCommandThunk stationSource,
            ArrayList stations,
            PlayerCommandThunk stationIndexSource,
            PlayerCommandThunk playerSource,
            StationSwitchState feedStore,
            PlaybackRuntimeState snapshotStore,
            PlaybackNavigationState podcastState,
            CachedStrings trackInfo,
            PodcastShowFeedResolveState pendingFeeds,
            PlayerCommandThunk isPodcastCheck,
            PlayerCommandThunk isPlayingCheck,
            ValueSupplier2 durationSource,
            ActionCallback2 scheduler,
            ActionCallback2 resolver,
            PlayerCommandThunk onResolved,
            PlayerCommandThunk onSkipped) {
        // Fails at once with NullPointerException when stations is null, rather than later in
        // currentStation or saveProgress.
        stations.getClass();
        this.context = context;
        this.stationSource = stationSource;
        this.stations = stations;
        this.stationIndexSource = stationIndexSource;
        this.playerSource = playerSource;
        this.feedStore = feedStore;
        this.snapshotStore = snapshotStore;
        this.podcastState = podcastState;
        this.trackInfo = trackInfo;
        this.pendingFeeds = pendingFeeds;
        this.isPodcastCheck = isPodcastCheck;
        this.isPlayingCheck = isPlayingCheck;
        this.durationSource = durationSource;
        this.scheduler = scheduler;
        this.resolver = resolver;
        this.onResolved = onResolved;
        this.onSkipped = onSkipped;
        this.session = new JobSlot(scope);
        this.prefetchScheduler = new JobSlot(scope);
    }

    /**
     * Applies a feed URL found for show key resolvedStreamKey, but only while that is still the
     * current show and no URL is set in podcastState yet.
     */
    public final void applyResolvedFeedUrl(Station resolvedStation, String resolvedStreamKey, String feedUrl) {
        String stationShow;
        Station station = currentStation();
        PlaybackNavigationState radioParams = this.podcastState;
        String showKey = radioParams.genreId;
        String fallbackShowKey = radioParams.subGenreId;
        String currentStreamKey;
        if (station == null) {
            stationShow = null;
        } else {
            stationShow = station.genre2;
        }
        // The key is chosen as in resolveStationOrRequest: the station's genre2 first, with null
        // treated as empty.
        String combinedStreamKey = stationShow == null ? "" : stationShow;
        currentStreamKey = RoomTransactionRunner.normalize(combinedStreamKey);
        // "podcast_episode" is a placeholder, not a show, so the key falls back to showKey, then
        // fallbackShowKey, when those give a real show.
        if (currentStreamKey.length() == 0 || currentStreamKey.equalsIgnoreCase("podcast_episode")) {
            String fallbackShow = RoomTransactionRunner.normalize(RoomTransactionRunner.orDefault(showKey, fallbackShowKey));
            if (fallbackShow.length() != 0 && !"podcast_episode".equalsIgnoreCase(fallbackShow)) {
                currentStreamKey = fallbackShow;
            }
        }
        // The comparison is exact and case-sensitive against the normalized key. This needs
        // radioParams.filterId to be non-null.
        if (!resolvedStreamKey.equals(currentStreamKey) || radioParams.filterId.length() > 0) {
            // A stale or repeated result returns here with no callbacks, so the first URL applied
            // for a show is kept.
            return;
        } else {
            // From here on filterId holds the feed URL, and resolveStationOrRequest reads it as
            // its second choice of feed URL.
            radioParams.filterId = feedUrl;
            if (radioParams.title.length() == 0) {
                // Title and subtitle are filled only when empty, so values that are already set
                // are kept.
                radioParams.title = RoomTransactionRunner.normalize(resolvedStation.name);
            }
            if (radioParams.subtitle.length() == 0) {
                radioParams.subtitle = RoomTransactionRunner.normalize(resolvedStation.ctqueryString);
            }
            if (station != null) {
                // The URL is also stored on the current station, so the next
                // resolveStationOrRequest finds it there as well.
                station.podcastFeedUrl = feedUrl;
            }
        }
        // Both callbacks run only after the state above is updated, so they see the new feed URL.
        onResolved.invoke();
        onSkipped.invoke();

        AppLog.d("RADIO_CONTEXT", "PODCAST_SHOW_SNAPSHOT_RESOLVE_APPLIED show=" + resolvedStreamKey);
    }

    /**
     * Returns a playable Station for the current podcast show. It returns null when podcast mode
     * is off, when no show key is found, or when no feed URL is known yet.
     */
    public final Station resolveStationOrRequest() {
        Station resolvedStation;
        boolean isPodcast = (Boolean) this.isPodcastCheck.invoke();
        Station station = this.currentStation();
        PlaybackNavigationState radioParams = this.podcastState;
        CachedStrings trackInfo = this.trackInfo;
        boolean isPlayingCheck = (Boolean) this.isPlayingCheck.invoke();
        if (isPodcast) {
            String showKey = radioParams.genreId;
            String fallbackShowKey = radioParams.subGenreId;
            String stationShow;
            if (station == null) {
                stationShow = null;
            } else {
                stationShow = station.genre2;
            }
            if (stationShow == null) {
                stationShow = "";
            }
            String currentStreamKey = RoomTransactionRunner.normalize(stationShow);
            // Same key choice as in applyResolvedFeedUrl. The two must stay identical, or a found
            // URL will never match the current show.
            if (currentStreamKey.length() <= 0 || "podcast_episode".equalsIgnoreCase(currentStreamKey)) {
                String paramsStreamKey = RoomTransactionRunner.normalize(RoomTransactionRunner.orDefault(showKey, fallbackShowKey));
                if (paramsStreamKey.length() != 0 && !"podcast_episode".equalsIgnoreCase(paramsStreamKey)) {
                    currentStreamKey = paramsStreamKey;
                }
            }

            if (currentStreamKey.length() != 0) {
                String stationFeedUrl;
                String podcastFeedUrl2 = radioParams.filterId;
                String showTitle = radioParams.title;
                String groupName = radioParams.subtitle;
                String trackTitle = trackInfo.title;
                String albumName = trackInfo.album;
                if (station == null) {
                    stationFeedUrl = null;
                } else {
                    stationFeedUrl = station.podcastFeedUrl;
                }
                if (stationFeedUrl == null) {
                    stationFeedUrl = "";
                }
                // The station's own podcastFeedUrl is given first and podcastState.filterId
                // second. An empty result means no URL is known yet.
                String fallbackFeedUrl = RoomTransactionRunner.normalize(RoomTransactionRunner.orDefault(stationFeedUrl, podcastFeedUrl2));
                if (fallbackFeedUrl.length() == 0) {
                    resolvedStation = null;
                } else {
                    String stationGenre;
                    if (station == null) {
                        stationGenre = null;
                    } else {
                        stationGenre = station.genre;
                    }
                    if (stationGenre == null) {
                        stationGenre = "";
                    }
                    // Each station field is read with null taken as empty. podcastState or
                    // trackInfo supply the other choice through orDefault.
                    String groundName = RoomTransactionRunner.orDefault(stationGenre, RoomTransactionRunner.orDefault(showTitle, trackTitle));
                    String queryString;
                    if (station == null) {
                        queryString = null;
                    } else {
                        queryString = station.ctqueryString;
                    }
                    if (queryString == null) {
                        queryString = "";
                    }
                    String resolvedQuery = RoomTransactionRunner.orDefault(groupName, queryString);
                    String logo;
                    if (station == null) {
                        logo = null;
                    } else {
                        logo = station.logo;
                    }
                    if (logo == null) {
                        logo = "";
                    }
                    String podcastImage2 = RoomTransactionRunner.orDefault(logo, albumName);
                    String languageName;
                    if (station == null) {
                        languageName = null;
                    } else {
                        languageName = station.ml;
                    }
                    if (languageName == null) {
                        languageName = "";
                    }
                    String genreName;
                    if (station == null) {
                        genreName = null;
                    } else {
                        genreName = station.genre3;
                    }
                    if (genreName == null) {
                        genreName = "";
                    }
                    String countryCode;
                    String countryCode2;
                    if (station == null) {
                        countryCode = null;
                    } else {
                        countryCode = station.lc;
                    }
                    if (countryCode == null) {
                        countryCode2 = "";
                    } else {
                        countryCode2 = countryCode;
                    }
                    String bitrate;
                    if (station != null) {
                        bitrate = station.brbitrate;
                    } else {
                        bitrate = null;
                    }

                    // Unlike the other fields, a missing bitrate becomes the label "Podcast"
                    // instead of an empty string.
                    if (bitrate == null) {
                        bitrate = "Podcast";
                    }

                    resolvedStation = CommonUtils.createStation(
                            currentStreamKey, groundName, resolvedQuery, fallbackFeedUrl,
                            podcastImage2, languageName, genreName, countryCode2, bitrate,
                            isPlayingCheck);
                }
                if (resolvedStation != null) {
                    return resolvedStation;
                } else {
                    Context appContext = this.context.getApplicationContext();
                    PodcastShowFeedResolveState pendingFeeds = this.pendingFeeds;
                    ActionCallback2 cb = this.scheduler;
                    ActionCallback2 resolverCallback = this.resolver;
                    String streamKey = RoomTransactionRunner.normalize(currentStreamKey);
                    // A lookup is scheduled only for a non-empty key that pending.add accepts. The
                    // skip line below is logged on every call that reaches here, whether a lookup
                    // was scheduled or not.
                    if (!TextUtils.isEmpty(streamKey) && pendingFeeds.pending.add(streamKey)) {
                        AppLog.d("RADIO_CONTEXT", "PODCAST_SHOW_SNAPSHOT_RESOLVE_SCHEDULED show=" + streamKey);
                        // The lookup runs as BackgroundTask5 kind 2 on the service executor, with
                        // the application context instead of the service itself.
                        cb.service.runOnServiceExecutor(new BackgroundTask5(appContext, streamKey, resolverCallback, 2));
                    }
                    AppLog.d("RADIO_CONTEXT", "PODCAST_SHOW_SNAPSHOT_SKIPPED missing feedUrl show=" + currentStreamKey);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Chooses the station in play. A podcast station reported by the player wins; otherwise the
     * list entry at the index is used when in range; otherwise the player's station, which may be
     * null. For example, with 3 stations, an index of 5 falls back to the player's station.
     */
    public final Station currentStation() {
        Station playerStation = RadioPlaybackService2.getStation(this.stationSource.service);
        int invoke = ((Number)this.stationIndexSource.invoke()).intValue();

        List list = this.stations;
        list.getClass();
        Station station;

        if (FontLoader.isPodcastStation(playerStation)) {
            station = playerStation;
        } else if (invoke >= 0 && invoke < list.size()) {
            station = (Station)list.get(invoke);
        } else {
            station = playerStation;
        }

        return station;
    }

    /** Switches the periodic progress saving of podcast episodes on or off. */
    public final void setEnabled(boolean enabled) {
        this.snapshotStore.enabled = enabled;
        // Rescheduling drops any pending tick and posts a new one only if the conditions still
        // hold.
        scheduleProgressSave();
    }

    /** While an episode plays its position is saved every 30 s; on a stop it is saved once. */
    public final void setPlaying(boolean playing) {
        // Only a change from playing to stopped saves. A second setPlaying(false) finds wasPlaying
        // false and saves nothing.
        boolean wasPlaying = this.playing;
        this.playing = playing;
        if (wasPlaying && !playing && new ToggleCondition(this, 0).isEnabled()) {
            // true asks saveProgress to log the exact saved position.
            saveProgress(true);
        }
        scheduleProgressSave();
    }

    private void scheduleProgressSave() {
        // Removing first keeps at most one tick queued, since progressTick is posted only here.
        // Each call restarts the full 30000 ms wait.
        this.progressHandler.removeCallbacks(this.progressTick);
        if (this.playing && new ToggleCondition(this, 1).isEnabled() && new ToggleCondition(this, 0).isEnabled()) {
            this.progressHandler.postDelayed(this.progressTick, 30000L);
        }
    }

    private void onProgressTick() {
        // The save comes before rescheduling, and the reschedule checks the conditions again, so
        // the timer stops by itself once playing is false or a condition fails.
        saveProgress(false);
        scheduleProgressSave();
    }

    /** The podcast episode playing, or null. */
    public final Station currentEpisode() {
        Station station = currentStation();
        // No station, or a station that is not a podcast episode, gives null.
        return station != null && FontLoader.isPodcastEpisode(station) ? station : null;
    }

    /** Plays a podcast episode found for a show (from Android Auto or a voice search). */
    public final void start(Station episode, String showId, String uri) {
        if (episode == null) {
            return;
        }
        // A uri from the caller is used only when the episode has none of its own.
        if (uri != null && uri.length() > 0 && (episode.uriString == null || episode.uriString.length() == 0)) {
            episode.uriString = uri;
        }
        AppLog.d("RADIO_CONTEXT", "PODCAST_SESSION_START show=" + showId + " episode=" + episode.getStationIdProperty());
        ArrayList<Station> queue = new ArrayList<>();
        queue.add(episode);
        try {
            // The episode is passed as a one-item queue at index 0. Failures are logged and not
            // rethrown, so the caller gets no sign of them.
            this.context.preparePodcastEpisode(episode, queue, 0, true, true);
        } catch (Exception e) {
            AppLog.w("RADIO_CONTEXT", "PODCAST_SESSION_START_FAILED", e);
        }
    }

    /**
     * Decides from the player's position whether to save, clear or skip the stored position of the
     * current podcast, and hands the write to the service executor. It does not check playing or
     * the ToggleConditions itself; its callers decide when it runs.
     */
    public final void saveProgress(boolean logExactSave) {
        boolean isMatchingPodcastResolved;
        long positionMs;

        RadioPlaybackService2 backgroundExecutor = scheduler.service;
        ExoPlayer player = RadioPlaybackService2.currentPlayer(playerSource.service);

        Station station = RadioPlaybackService2.getStation(stationSource.service);

        int npos = ((Number) stationIndexSource.invoke()).intValue();

        boolean liveFlag = feedStore.switching;
        long durationMs = ((Number) durationSource.invoke()).longValue();

        List stations = this.stations;
        stations.getClass();
        Station playerStation;

        // Same choice as currentStation, but with a null check before isPodcastStation.
        if ((station != null && FontLoader.isPodcastStation(station)) || npos < 0 || npos >= stations.size()) {
            playerStation = station;
        } else {
            playerStation = (Station) stations.get(npos);
        }

        // Progress is only tracked when the player is really playing this station's stream.
        if (playerStation == null || player == null) {
            isMatchingPodcastResolved = false;

        } else {
            androidx.media3.common.MediaItem latestStation = ((Player) player).getCurrentMediaItem();
            if (latestStation != null && latestStation.localConfiguration != null && latestStation.localConfiguration.uri != null) {
                try {
                    // Both URIs go through normalizeIcyUri and are compared as strings. Any
                    // exception while resolving counts as no match, so nothing is saved.
                    Uri stationUri = RadioStreamUtils.normalizeIcyUri(RadioStreamUtils.resolveStationUri(playerStation), "RADIO_CONTEXT");
                    isMatchingPodcastResolved = TextUtils.equals(
                            RadioStreamUtils.normalizeIcyUri(latestStation.localConfiguration.uri, "RADIO_CONTEXT").toString(),
                            stationUri.toString());

                } catch (Exception e) {
                    isMatchingPodcastResolved = false;
                }

            } else {
                isMatchingPodcastResolved = false;
            }
        }

        if (player == null) {
            // With no player the position is 0, and a negative position is clamped to 0.
            positionMs = 0L;

        } else {
            positionMs = player.getCurrentPosition();
            if (positionMs < 0L) {
                positionMs = 0L;
            }
        }
        // Outcomes: unknown duration or less than 5 s played means NONE, the last 15 s means
        // CLEAR, and anything else means SAVE. For example, with a duration of 600000 ms a
        // position of 590000 clears (limit 585000) and 300000 saves. With a duration of 10000 the
        // limit is max(-5000, 0) = 0, so any position from 5000 on clears.
        ProgressDecisionCategory progressAction = ProgressDecisionCategory.NONE;
        ProgressSaveDecision decision;
        // Nothing is saved during a station switch, for non-podcast stations, or with the player on a
        // different stream.
        if (!liveFlag && FontLoader.isPodcastStation(playerStation) && isMatchingPodcastResolved) {
            if (playerStation == null) {
                decision = new ProgressSaveDecision(progressAction, "", 0L, 0L);
            } else {
                if (positionMs < 0L) {
                    positionMs = 0L;
                }

                // Another example: with a duration of 20000 the limit is 5000, so a position of
                // 4999 does nothing and 5000 clears. Episodes of 20000 ms or less are therefore
                // never saved, only cleared.
                if (durationMs <= 0L || positionMs < 5000L) {
                    decision = new ProgressSaveDecision(progressAction,
                            RadioStationUtils.podcastPositionKey(playerStation), positionMs, durationMs);
                } else if (positionMs >= Math.max(durationMs - 15000L, 0L)) {
                    // Within the last 15 seconds the episode counts as finished.
                    decision = new ProgressSaveDecision(ProgressDecisionCategory.CLEAR,
                            RadioStationUtils.podcastPositionKey(playerStation), positionMs, durationMs);
                } else {
                    decision = new ProgressSaveDecision(ProgressDecisionCategory.SAVE,
                            RadioStationUtils.podcastPositionKey(playerStation), positionMs, durationMs);
                }
            }
        } else {
            decision = new ProgressSaveDecision(progressAction, "", 0L, 0L);
        }

        // This relies on ProgressDecisionCategory's declaration order: 0 does nothing, 1 saves and 2 clears.
        // Reordering the constants changes what runs.
        switch (decision.action.ordinal()) {
            case 0:
                break;
            case 1:
                if (playerStation != null) {
                    // The save runs as BackgroundTask5 kind 1, carrying the decision's key,
                    // position and duration.
                    backgroundExecutor.runOnServiceExecutor(
                            new BackgroundTask5(this.context, playerStation, decision, 1));
                    // setPlaying passes true and the timer passes false, so timer saves are not
                    // logged.
                    if (logExactSave) {
                        AppLog.d(
                            "RADIO_CONTEXT",
                            LogMessageBuilder.buildFiveStrings(
                                "PODCAST_PROGRESS_SAVED_EXACT station=",
                                playerStation.getStationIdProperty(),
                                " show=",
                                playerStation.genre2,
                                " key=")
                                .append(decision.progressKey)
                                .append(" positionMs=")
                                .append(decision.positionMs)
                                .append(" durationMs=")
                                .append(decision.durationMs)
                                .toString());
                    }
                }
                break;
            case 2:
                // A station with an empty id is never cleared.
                if (playerStation != null && !TextUtils.isEmpty(playerStation.getStationIdProperty())) {
                    backgroundExecutor.runOnServiceExecutor(
                            () -> RadioStationUtils.clearPodcastPosition(this.context, playerStation));
                }
                break;
            default:
                // Reached only if ProgressDecisionCategory gains a constant that is not handled
                // above.
                Assertions.throwNoWhenBranchMatched();
                return;

        }
    }
}
