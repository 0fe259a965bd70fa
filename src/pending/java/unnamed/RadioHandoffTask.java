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
 * Runs one step of a station handoff against a shared HandoffContext. Kind 0 handles ready, kind 1
 * clears the error and cleanup key, kind 2 stores the stream URL, and any other kind publishes the
 * station list.
 */
public final class RadioHandoffTask implements Runnable {
    public final int kind;
    public final HandoffContext handoff;

    public RadioHandoffTask(HandoffContext handoffContext, int kind) {
        this.kind = kind;
        this.handoff = handoffContext;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                HandoffContext handoffContext = this.handoff;
                AutoPlayState autoPlayState = handoffContext.autoPlayState;
                // The flag is read and cleared together, so the switch-ready log appears once per
                // setting of the flag.
                boolean wasActive = autoPlayState.value;
                autoPlayState.value = false;
                if (wasActive) {
                    String stationId = handoffContext.current.stationId;
                    Object index = handoffContext.currentIndex.invoke();
                    long logToken = handoffContext.request.token;
                    StringBuilder sb = new StringBuilder("STATION_SWITCH_READY -> stationId=");
                    sb.append(stationId);
                    sb.append(", index=");
                    sb.append(index);
                    sb.append(", token=");
                    CommonUtils2.logAppendedLong(sb, logToken, "RADIO_HANDOFF");
                }
                String currentStationId = handoffContext.current.stationId;
                boolean playWhenReady = handoffContext.request.playWhenReady;
                long token = handoffContext.request.token;
                // Kinds 2 and 3 run inline on this thread, not posted. So the receipt is saved
                // before the retry reset, and the list is published after the timeout is
                // cancelled.
                Runnable runnable = new RadioHandoffTask(handoffContext, 2);
                RadioHandoffTask radioHandoffTask = new RadioHandoffTask(handoffContext, 3);
                ((RadioHandoffTask) runnable).run();
                // The retry count and both waiting flags are cleared, and the ready timeout is
                // cancelled, before any callback runs.
                handoffContext.retryState.count = 0;
                handoffContext.awaitingRetry.value = false;
                handoffContext.awaitingFallback.value = false;
                handoffContext.readyTimeout.cancel();
                radioHandoffTask.run();
                handoffContext.onReset.invoke();
                // Both autoplay callbacks run, after onReset, only when the request asked to play
                // when ready.
                if (playWhenReady) {
                    handoffContext.onAutoPlay.invoke();
                    handoffContext.onAutoPlayFollowUp.invoke();
                }
                handoffContext.onReadyHandled.invoke();
                AppLog.d("RADIO_CONTEXT", "READY_TIMEOUT_CANCELLED token=" + token);
                // Retry reset, history and podcast bookkeeping happen only with a non-empty
                // station id. onHandoffComplete and the "ready" state change always run.
                if (!TextUtils.isEmpty(currentStationId)) {
                    handoffContext.retryState.reset(currentStationId);
                    AppLog.d("RADIO_CONTEXT", "RETRY_RESET station=".concat(currentStationId));
                    Context applicationContext = handoffContext.context.getApplicationContext();
                    applicationContext.getClass();
                    Station activeStation = RadioPlaybackService2.activeStation(handoffContext.stationRef.value);
                    Station podcastStation = RadioPlaybackService2.getCurrentPodcastEpisode(handoffContext.podcastStationRef.value);
                    CachedStrings cachedStrings = handoffContext.current;
                    RadioParams radioParams = handoffContext.params;
                    List list = handoffContext.stations;
                    String currentUri = handoffContext.playerRef.value.getCurrentUri();
                    RecentlyPlayedDao recentlyPlayedDao = handoffContext.databaseRef.value.recentlyPlayedDao();
                    RadioPlaybackService radioPlaybackService = handoffContext.service;
                    list.getClass();
                    String mediaType = radioParams.mediaType;
                    String itemType = radioParams.itemType;
                    // The item counts as a podcast if the active station is one, or if the params
                    // say podcast_episode, compared case-insensitively. Podcasts never go to the
                    // recently played list.
                    if (FontLoader.isPodcastStation(activeStation) || "podcast_episode".equalsIgnoreCase(mediaType) || "podcast_episode".equalsIgnoreCase(itemType)) {
                        Station showSnapshot = handoffContext.podcastController.value.buildCurrentPodcastShowSnapshot();
                        String podcastId = cachedStrings.stationId;
                        String contentType = radioParams.contentType;
                        String podcastMediaType = radioParams.mediaType;
                        String podcastItemType = radioParams.itemType;
                        String title = cachedStrings.title;
                        String query = cachedStrings.query;
                        String primaryGenre = radioParams.primaryGenre;
                        String secondaryGenre = radioParams.secondaryGenre;
                        String logoUrl = cachedStrings.logoUrl;
                        String feedUrl = radioParams.feedUrl;
                        Station station = podcastStation;
                        // If podcastStation is not a podcast, one is taken from the list by
                        // normalized id. Failing that, one is built from cached fields, but only
                        // when the id is non-empty and the params mark a podcast. Otherwise
                        // station is null and nothing is posted.
                        if (!FontLoader.isPodcastStation(station)) {
                            String normalizedId = RoomTransactionRunner.normalize(podcastId);
                            // Prefer a matching podcast from the current list over a rebuilt one.
                            Station match = null;
                            if (normalizedId.length() > 0) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    Station candidate = (Station) it.next();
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
                        if (FontLoader.isPodcastStation(station)) {
                            Station copy = StationSnapshots.withQuery(station, station.ctqueryString);
                            Context applicationContext2 = applicationContext.getApplicationContext();
                            radioPlaybackService.worker.post(new BackgroundTask5(applicationContext2, showSnapshot, copy, 14));
                        }
                        AppLog.d("RADIO_CONTEXT", "RECENTLY_PLAYED_SKIP podcast_episode station=".concat(currentStationId));
                    } else if (!TextUtils.isEmpty(currentStationId)) {
                        // Non-podcasts are recorded as recently played on the worker.
                        radioPlaybackService.worker.post(new RecentlyPlayedTask(recentlyPlayedDao, currentStationId, 11));
                    }
                }
                handoffContext.onHandoffComplete.invoke();
                handoffContext.onStateChanged.invoke("ready");
                return;
            }
            case 1: {
                HandoffContext handoffContext = this.handoff;
                LastError lastError = handoffContext.lastError;
                StationCleanup stationCleanup = handoffContext.cleanup;
                String stationId = handoffContext.current.stationId;
                String currentUri = handoffContext.playerRef.value.getCurrentUri();
                // The error is cleared only when it belongs to the current station, compared by
                // normalized id.
                if (AppUtils.normalize(stationId).equals(lastError.stationId)) {
                    lastError.error = null;
                    lastError.stationId = "";
                    lastError.message = "";
                }
                String normalizedUri = AppUtils.normalize(currentUri);
                // With an empty URI, no key is built and nothing is removed.
                if (normalizedUri.length() != 0) {
                    String key = StationUtils.keyFor(stationId, normalizedUri);
                    SynchronizedSetHolder holder = stationCleanup.holder;
                    Set set = holder.keys;
                    set.getClass();
                    boolean removed;
                    // The removal happens under the set's lock. onRemoved runs outside the lock,
                    // and only if the key was present.
                    synchronized (set) {
                        removed = holder.keys.remove(key);
                    }
                    if (removed) {
                        stationCleanup.onRemoved.run();
                    }
                }
                return;
            }
            case 2: {
                HandoffContext handoffContext = this.handoff;
                Context context = handoffContext.context;
                Station activeStation = RadioPlaybackService2.activeStation(handoffContext.stationRef.value);
                StreamSource streamSource = handoffContext.streamSource;
                Uri streamUri = streamSource.uri();
                // Both a stream URI and an active station are needed; otherwise nothing is stored.
                if (streamUri != null && activeStation != null) {
                    boolean isPodcast = FontLoader.isPodcastStation(activeStation);
                    String source = streamSource.source;
                    String url = PlaybackUiHelper.sanitize(streamUri.toString());
                    Locale locale = Locale.US;
                    String lowerUrl = CommonUtils.toLowerCase(locale, url, locale);
                    if (IntParser.startsWith(lowerUrl, "http://", false) || IntParser.startsWith(lowerUrl, "https://", false)) {
                        String receiptKey = PlaybackUiHelper.receiptKey(activeStation, source, isPodcast);
                        if (!TextUtils.isEmpty(receiptKey)) {
                            // The TTL is 43,200,000 ms (12 h) when the URL contains any of the
                            // listed markers. Otherwise it is 2,592,000,000 ms (30 days) for a
                            // podcast and 604,800,000 ms (7 days) for a station. Markers match as
                            // substrings, so "access_token=" also counts.
                            long currentTimeMillis = System.currentTimeMillis();
                            String lowerCase = url.toLowerCase(locale);
                            lowerCase.getClass();
                            // Signed or expiring URLs are kept for a shorter time.
                            long ttlMs = !StringUtils.contains(lowerCase, "expires=", false) && !StringUtils.contains(lowerCase, "expires%3d", false) && !StringUtils.contains(lowerCase, "signature=", false) && !StringUtils.contains(lowerCase, "x-amz-", false) && !StringUtils.contains(lowerCase, "x-goog-", false) && !StringUtils.contains(lowerCase, "policy=", false) && !StringUtils.contains(lowerCase, "key-pair-id=", false) && !StringUtils.contains(lowerCase, "token=", false) ? isPodcast ? 2592000000L : 604800000L : 43200000L;
                            SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("playback_receipts_v1", 0);
                            sharedPreferences.getClass();
                            // Stores the url, source, saved time and expiry under receiptKey with
                            // suffixes, and drops the stored failure count. apply() writes
                            // asynchronously.
                            sharedPreferences.edit().putString(receiptKey.concat("_url"), url).putString(receiptKey.concat("_source"), PlaybackUiHelper.sanitize(source)).putLong(receiptKey.concat("_saved_at"), currentTimeMillis).putLong(receiptKey.concat("_expires_at"), currentTimeMillis + ttlMs).remove(receiptKey.concat("_failures")).apply();
                            CommonUtils2.logAppendedLong(StringConcat.builderOf("saved type=", PlaybackUiHelper.typeLabel(isPodcast), " key=", receiptKey, " ttlMs="), ttlMs, "PlaybackReceiptStore");
                        }
                    }
                    // A preferred URL is stored only for non-podcasts. A null source is treated as
                    // empty, and a blank source or URL skips the write.
                    if (!isPodcast) {
                        String stationIdProperty = activeStation.getStationIdProperty();
                        String preferredSource = streamSource.source;
                        String uri = streamUri.toString();
                        if (preferredSource == null) {
                            preferredSource = "";
                        }
                        String normalizedSource = PlaybackUtils.normalizeUrl(preferredSource);
                        String normalizedUrl = PlaybackUtils.normalizeUrl(uri != null ? uri : "");
                        if (!StringUtils.isBlank(normalizedSource) && !StringUtils.isBlank(normalizedUrl)) {
                            String prefKey = PlaybackUtils.preferenceKey(stationIdProperty, normalizedSource);
                            // The URL stays preferred for 86,400,000 ms (24 h), and its failure
                            // count is cleared.
                            context.getApplicationContext().getSharedPreferences("recording_prefs", 0).edit().putString("radio_playback_preferred_url_".concat(prefKey), normalizedUrl).putLong("radio_playback_preferred_until_".concat(prefKey), System.currentTimeMillis() + 86400000).remove("radio_playback_failure_count_".concat(prefKey)).apply();
                        }
                    }
                }
                return;
            }
            // Publishes a copy of the station list, but only when the current index is in range
            // and that station is not excluded.
            default: {
                HandoffContext handoffContext = this.handoff;
                Context applicationContext = handoffContext.context.getApplicationContext();
                applicationContext.getClass();
                RadioParams radioParams = handoffContext.params;
                List list = handoffContext.stations;
                int intValue = ((Number) handoffContext.currentIndex.invoke()).intValue();
                list.getClass();
                // An out-of-range index, including any index into an empty list, does nothing.
                if (intValue < 0 || intValue >= list.size()) {
                    return;
                }
                Station station = (Station) list.get(intValue);
                if (!RadioStreamUtils.isExcluded(station)) {
                    String contentType = radioParams.contentType;
                    String mediaType = radioParams.mediaType;
                    String itemType = radioParams.itemType;
                    String category = radioParams.category;
                    String secondaryGenre = radioParams.secondaryGenre;
                    String feedUrl = radioParams.feedUrl;
                    if (!list.isEmpty()) {
                        String contextKey = RoomTransactionRunner.buildContextKey(contentType, mediaType, itemType, category, secondaryGenre, feedUrl);
                        Context applicationContext2 = applicationContext.getApplicationContext();
                        // The list is copied so later changes to it do not reach the posted task.
                        ArrayList arrayList = new ArrayList(list);
                        handoffContext.service.worker.post(new BackgroundTask4(applicationContext2, contextKey, arrayList, 1));
                    }
                }
                return;
            }
        }
    }
}
