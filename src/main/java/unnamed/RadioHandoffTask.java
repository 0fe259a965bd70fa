/*
 * Runs one of four branches chosen by an int, and every branch reads or writes state held on the
 * shared controller it was built with. The ready branch (kind 0) builds kinds 2 and 3 and runs
 * them at once on the calling thread, not on another thread. So the stream URL is stored before
 * the retry counters reset, and the queue is published after the watchdog is cancelled. Database
 * and background work goes to the service executor through `runOnServiceExecutor`, and the
 * preference writes use `apply()`. Kind 1 is only reached when another caller builds it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Runs one step of a station handoff against the radio player callback controller (its shared state). Kind 0 handles ready, kind 1
 * clears the error and cleanup key, kind 2 stores the stream URL, and any other kind publishes the
 * station list.
 */
public final class RadioHandoffTask implements Runnable {
    /**
     * Selects the branch in `run`; 0, 1 and 2 have their own cases and every other value,
     * including 3 and negatives, runs the default queue-publishing branch.
     */
    public final int kind;
    /**
     * Shared controller that every branch reads and mutates; the task holds the reference and
     * copies nothing from it at construction.
     */
    public final PlayerCallbackLifecycleController handoff;

    /**
     * Arguments are stored without checks, so a null controller fails only when `run` dereferences
     * it.
     */
    public RadioHandoffTask(PlayerCallbackLifecycleController handoffContext, int kind) {
        this.kind = kind;
        this.handoff = handoffContext;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                PlayerCallbackLifecycleController handoffContext = this.handoff;
                StationSwitchState autoPlayState = handoffContext.stationSwitchState;
                // Reads and clears the switching flag in one step, so the STATION_SWITCH_READY
                // line is logged only for the first ready after a switch and not for later
                // readies.
                boolean wasActive = autoPlayState.switching;
                autoPlayState.switching = false;
                if (wasActive) {
                    String stationId = handoffContext.currentStationState.name;
                    // The queue index is fetched only for this log line; the ready work below does
                    // not use it.
                    Object index = handoffContext.queueIndex.invoke();
                    long logToken = handoffContext.runtimeState.playbackToken;
                    StringBuilder sb = new StringBuilder("STATION_SWITCH_READY -> stationId=");
                    sb.append(stationId);
                    sb.append(", index=");
                    sb.append(index);
                    sb.append(", token=");
                    CommonUtils2.logAppendedLong(sb, logToken, "RADIO_HANDOFF");
                }
                // Station id, play flag and token are read before the kind 2 and kind 3 tasks run
                // and before the counters are reset, so the logging below uses the values seen on
                // entry.
                String currentStationId = handoffContext.currentStationState.name;
                boolean playWhenReady = handoffContext.runtimeState.playWhenReady;
                long token = handoffContext.runtimeState.playbackToken;
                // Both sub-tasks run right here rather than being posted: kind 2 stores the stream
                // receipt first, and kind 3 (default branch) publishes the queue after the skip
                // flags and watchdog are cleared.
                Runnable runnable = new RadioHandoffTask(handoffContext, 2);
                RadioHandoffTask radioHandoffTask = new RadioHandoffTask(handoffContext, 3);
                ((RadioHandoffTask) runnable).run();
                // A successful ready zeroes the retry attempt count and clears both skip flags, so
                // the next failure starts counting from zero.
                handoffContext.retryState.attempts = 0;
                handoffContext.userSkipState.value = false;
                handoffContext.navigationSkipState.active = false;
                handoffContext.cancelWatchdog.invoke();
                radioHandoffTask.run();
                handoffContext.clearRetryCounter.invoke();
                // The success and station-play logs fire only when playback was set to start on
                // ready; a paused ready skips them, while the named-station log below always runs.
                if (playWhenReady) {
                    handoffContext.logPlaybackSuccess.invoke();
                    handoffContext.logStationPlay.invoke();
                }
                handoffContext.logNamedStationPlay.invoke();
                AppLog.d("RADIO_CONTEXT", "READY_TIMEOUT_CANCELLED token=" + token);
                // With a null or empty station id the retry reset and the recently-played or
                // podcast recording are skipped, but metadata recording and next-episode
                // prewarming after this block still run.
                if (!TextUtils.isEmpty(currentStationId)) {
                    handoffContext.retryState.resetStation(currentStationId);
                    AppLog.d("RADIO_CONTEXT", "RETRY_RESET station=".concat(currentStationId));
                    Context applicationContext = handoffContext.service.getApplicationContext();
                    // `getClass()` is used only to throw a NullPointerException if the application
                    // context is null.
                    applicationContext.getClass();
                    Station activeStation = (Station) handoffContext.activeStation.invoke();
                    Station podcastStation = (Station) handoffContext.podcastStation.invoke();
                    CachedStrings cachedStrings = handoffContext.currentStationState;
                    PlaybackNavigationState radioParams = handoffContext.navigationState;
                    List list = handoffContext.queue;
                    // A null stream URI becomes "" here, so a rebuilt podcast station may carry an
                    // empty `uriString`.
                    String currentUri = java.util.Objects.toString(handoffContext.streamVariants.getUri(), "");
                    RadioPlaylistRepo recentlyPlayedDao = (RadioPlaylistRepo) handoffContext.playlistRepository.invoke();
                    RadioPlaybackService2 radioPlaybackService = handoffContext.service;
                    list.getClass();
                    String mediaType = radioParams.genreId;
                    String itemType = radioParams.subGenreId;
                    // Takes the podcast path when the active station is a podcast, or when either
                    // genre field equals "podcast_episode" ignoring case; for example genreId
                    // "Podcast_Episode" qualifies even if the active station is not a podcast.
                    if (FontLoader.isPodcastStation(activeStation) || "podcast_episode".equalsIgnoreCase(mediaType) || "podcast_episode".equalsIgnoreCase(itemType)) {
                        Station showSnapshot = (Station) handoffContext.podcastShowSnapshot.invoke();
                        String podcastId = cachedStrings.name;
                        String contentType = radioParams.sourceType;
                        String podcastMediaType = radioParams.genreId;
                        String podcastItemType = radioParams.subGenreId;
                        String title = cachedStrings.title;
                        String query = cachedStrings.artist;
                        String primaryGenre = radioParams.title;
                        String secondaryGenre = radioParams.targetKey;
                        String logoUrl = cachedStrings.album;
                        String feedUrl = radioParams.filterId;
                        Station station = podcastStation;
                        // When the podcast station supplied by the controller is not a podcast, a
                        // replacement is resolved: first a podcast with the same normalized id
                        // from the queue, then a station rebuilt from the cached strings, else
                        // none.
                        if (!FontLoader.isPodcastStation(station)) {
                            String normalizedId = RoomTransactionRunner.normalize(podcastId);
                            // Prefer a matching podcast from the current list over a rebuilt one.
                            Station match = null;
                            if (normalizedId.length() > 0) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Station candidate = (Station) it.next();
                                    // Only podcast entries whose normalized id matches count, and
                                    // the first such entry in queue order wins; null entries are
                                    // skipped.
                                    if (candidate != null && normalizedId.equals(RoomTransactionRunner.normalize(candidate.getStationIdProperty())) && FontLoader.isPodcastStation(candidate)) {
                                        match = candidate;
                                        break;
                                    }
                                }
                            }
                            if (match != null) {
                                station = match;
                            } else if (normalizedId.length() == 0 || !("podcast".equalsIgnoreCase(contentType) || "podcast_episode".equalsIgnoreCase(podcastMediaType) || "podcast_episode".equalsIgnoreCase(podcastItemType))) {
                                station = null;
                            } else {
                                // The rebuilt station is always typed "podcast_episode" with
                                // bitrate label "Podcast", and takes its logo, feed URL and
                                // current stream URI from the cached navigation and station state.
                                station = new Station();
                                station.setStationIdProperty(normalizedId);
                                station.name = title;
                                station.ctqueryString = query;
                                station.genre = RoomTransactionRunner.orDefault(primaryGenre, query);
                                station.genre2 = RoomTransactionRunner.orDefault(secondaryGenre, podcastItemType);
                                station.mt = "podcast_episode";
                                station.brbitrate = "Podcast";
                                station.logo = logoUrl;
                                station.uriString = currentUri;
                                station.podcastFeedUrl = feedUrl;
                            }
                        }
                        // The background task receives a copy made with the station's own query,
                        // together with the show snapshot taken earlier, and not the queue entry
                        // or rebuilt object itself.
                        if (FontLoader.isPodcastStation(station)) {
                            Station copy = RadioStationUtils.copyWithQuery(station, station.ctqueryString);
                            Context applicationContext2 = applicationContext.getApplicationContext();
                            radioPlaybackService.runOnServiceExecutor(new BackgroundTask5(applicationContext2, showSnapshot, copy, 14));
                        }
                        // This skip is logged on every podcast path whether or not a task was
                        // posted, because podcast episodes are never written through the
                        // recently-played task below.
                        AppLog.d("RADIO_CONTEXT", "RECENTLY_PLAYED_SKIP podcast_episode station=".concat(currentStationId));
                    } else if (!TextUtils.isEmpty(currentStationId)) {
                        // Non-podcasts are recorded as recently played on the worker, after the station is cached as
                        // a playlist's stations are, so the played row resolves before the station qualifies as recent.
                        // A station already cached so (playlist_add) keeps its row: on a replay the player has put
                        // its now-playing text into the station's ctqueryString. A browse list's row of it does not
                        // count (a refresh drops it).
                        if (activeStation != null && activeStation.getStationIdProperty() != null) radioPlaybackService.runOnServiceExecutor(() -> {
                            // On the worker, reads every "playlist_add" cached row and caches the
                            // active station only when none of them has its station id, so a
                            // station already cached that way keeps its existing row.
                            if (((List) RoomTransactionRunner.execute(((RadioCacheDao) recentlyPlayedDao.radioCacheDao).database, true, false, new RadioDbQuery("playlist_add", 17))).stream().noneMatch(row -> activeStation.getStationIdProperty().equals(((CachedPlaylistEntry) row).stationId))) RadioPlaylistRepo.cacheStations(recentlyPlayedDao, RadioUtils.arrayListOf(activeStation));
                        });
                        // Posted even when the active station is null or has no id; only the
                        // caching step above depends on the station.
                        radioPlaybackService.runOnServiceExecutor(new DispatchRunnable8(recentlyPlayedDao, currentStationId, 11));
                    }
                }
                // Both calls run for every ready, including those with an empty station id.
                handoffContext.recordStationPlayMetadata.invoke();
                handoffContext.prewarmNextEpisode.invoke("ready");
                return;
            }
            case 1: {
                PlayerCallbackLifecycleController handoffContext = this.handoff;
                LastError lastError = handoffContext.lastError;
                LoggedStreamFailureCoordinator stationCleanup = handoffContext.loggedFailures;
                String stationId = handoffContext.currentStationState.name;
                String currentUri = java.util.Objects.toString(handoffContext.streamVariants.getUri(), "");
                // The error is cleared only when it was recorded for this station: the cleaned
                // current id must equal the stored id exactly.
                if (AnalyticsText.clean(stationId).equals(lastError.stationId)) {
                    lastError.error = null;
                    lastError.stationId = "";
                    lastError.message = "";
                }
                String normalizedUri = AnalyticsText.clean(currentUri);
                // An empty cleaned URI skips the failure-key removal entirely.
                if (normalizedUri.length() != 0) {
                    String key = AnalyticsText.joinKey(stationId, normalizedUri);
                    SynchronizedSetHolder holder = stationCleanup.store;
                    Set set = holder.entries;
                    // `getClass()` throws at once if the shared set is null, before the lock is
                    // taken.
                    set.getClass();
                    boolean removed;
                    // The set is shared with other users of the store, so the removal happens
                    // under its own monitor.
                    synchronized (set) {
                        removed = holder.entries.remove(key);
                    }
                    // The store is saved only when a key was actually present and removed, so
                    // readies for streams without a logged failure write nothing.
                    if (removed) {
                        stationCleanup.save.invoke();
                    }
                }
                return;
            }
            case 2: {
                PlayerCallbackLifecycleController handoffContext = this.handoff;
                Context context = handoffContext.service;
                Station activeStation = (Station) handoffContext.activeStation.invoke();
                StreamSource streamSource = handoffContext.streamVariants;
                Uri streamUri = streamSource.getUri();
                // Without both a stream URI and an active station this branch does nothing.
                if (streamUri != null && activeStation != null) {
                    boolean isPodcast = FontLoader.isPodcastStation(activeStation);
                    String source = streamSource.resolvedUrl;
                    String url = PlaybackUiHelper.trimOrEmpty(streamUri.toString());
                    Locale locale = Locale.US;
                    String lowerUrl = CommonUtils.toLowerCase(locale, url, locale);
                    if (IntParser.startsWith(lowerUrl, "http://", false) || IntParser.startsWith(lowerUrl, "https://", false)) {
                        String receiptKey = PlaybackUiHelper.buildCacheKey(activeStation, source, isPodcast);
                        // An empty receipt key means the station and source cannot be identified,
                        // so no receipt is written.
                        if (!TextUtils.isEmpty(receiptKey)) {
                            long currentTimeMillis = System.currentTimeMillis();
                            String lowerCase = url.toLowerCase(locale);
                            lowerCase.getClass();
                            // Signed or expiring URLs are kept for a shorter time.
                            long ttlMs = !StringUtils.contains(lowerCase, "expires=", false) && !StringUtils.contains(lowerCase, "expires%3d", false) && !StringUtils.contains(lowerCase, "signature=", false) && !StringUtils.contains(lowerCase, "x-amz-", false) && !StringUtils.contains(lowerCase, "x-goog-", false) && !StringUtils.contains(lowerCase, "policy=", false) && !StringUtils.contains(lowerCase, "key-pair-id=", false) && !StringUtils.contains(lowerCase, "token=", false) ? isPodcast ? 2592000000L : 604800000L : 43200000L;
                            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("playback_receipts_v1", 0);
                            sharedPreferences.getClass();
                            // All four keys share the receipt-key prefix, and removing "_failures"
                            // resets the stream's failure count once it has played.
                            sharedPreferences.edit().putString(receiptKey.concat("_url"), url).putString(receiptKey.concat("_source"), PlaybackUiHelper.trimOrEmpty(source)).putLong(receiptKey.concat("_saved_at"), currentTimeMillis).putLong(receiptKey.concat("_expires_at"), currentTimeMillis + ttlMs).remove(receiptKey.concat("_failures")).apply();
                            CommonUtils2.logAppendedLong(StringConcat.builderOf("saved type=", PlaybackUiHelper.getContentTypeLabel(isPodcast), " key=", receiptKey, " ttlMs="), ttlMs, "PlaybackReceiptStore");
                        }
                    }
                    // Only non-podcast stations get a preferred URL, stored under the station id
                    // and the cleaned source URL.
                    if (!isPodcast) {
                        String stationIdProperty = activeStation.getStationIdProperty();
                        String preferredSource = streamSource.resolvedUrl;
                        String uri = streamUri.toString();
                        if (preferredSource == null) {
                            preferredSource = "";
                        }
                        String normalizedSource = StreamHelpers.cleanUrl(preferredSource);
                        String normalizedUrl = StreamHelpers.cleanUrl(uri != null ? uri : "");
                        // Both cleaned URLs must be non-blank, so a missing resolved source means
                        // no preference is written.
                        if (!StringUtils.isBlank(normalizedSource) && !StringUtils.isBlank(normalizedUrl)) {
                            String prefKey = StreamHelpers.preferenceKey(stationIdProperty, normalizedSource);
                            // The preference lasts 86400000 ms (24 hours) from now, and this write
                            // also drops the failure count for the same key.
                            context.getApplicationContext().getSharedPreferences("recording_prefs", 0).edit().putString("radio_playback_preferred_url_".concat(prefKey), normalizedUrl).putLong("radio_playback_preferred_until_".concat(prefKey), System.currentTimeMillis() + 86400000).remove("radio_playback_failure_count_".concat(prefKey)).apply();
                        }
                    }
                }
                return;
            }
            // Publishes a snapshot of the queue under a context key built from the navigation
            // state, unless the current item is a recording.
            default: {
                PlayerCallbackLifecycleController handoffContext = this.handoff;
                Context applicationContext = handoffContext.service.getApplicationContext();
                applicationContext.getClass();
                PlaybackNavigationState radioParams = handoffContext.navigationState;
                List list = handoffContext.queue;
                int intValue = ((Number) handoffContext.queueIndex.invoke()).intValue();
                list.getClass();
                // A negative or out-of-range index returns without publishing; an empty queue
                // always returns here, because no index is below size 0.
                if (intValue < 0 || intValue >= list.size()) {
                    return;
                }
                Station station = (Station) list.get(intValue);
                // When the current item is a recording, the queue is not published.
                if (!StationPlaybackUtils.isRecording(station)) {
                    String contentType = radioParams.sourceType;
                    String mediaType = radioParams.genreId;
                    String itemType = radioParams.subGenreId;
                    String category = radioParams.targetType;
                    String secondaryGenre = radioParams.targetKey;
                    String feedUrl = radioParams.filterId;
                    if (!list.isEmpty()) {
                        String contextKey = RoomTransactionRunner.buildContextKey(contentType, mediaType, itemType, category, secondaryGenre, feedUrl);
                        Context applicationContext2 = applicationContext.getApplicationContext();
                        // The queue is copied before the task is posted, so the worker sees the
                        // list as it was at this point even if the live queue changes later.
                        ArrayList arrayList = new ArrayList(list);
                        handoffContext.service.runOnServiceExecutor(new BackgroundTask4(applicationContext2, contextKey, arrayList, 1));
                    }
                }
                return;
            }
        }
    }
}
