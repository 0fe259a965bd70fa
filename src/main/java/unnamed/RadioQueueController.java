/*
 * Steers a station queue through reloads, manual selection, automatic skips and background
 * refreshes of failed entries. The stations list is shared. reloadStations hands a copy of it,
 * plus a key built from the navigation parameters, to a background task. The refresh methods pass
 * the live list itself to their tasks. selectStation reports a choice to its listeners and then
 * calls autoSkipTo, which counts failures in autoSkipSession and moves by its step. refreshEpisode
 * and refreshStaleStream check the index, record a per-station, per-reason key in
 * attemptedRefreshes so each attempt runs once, and queue their work on playerHost's executor.
 * Each refresh passes StationCallbackAdapter instances bound to this controller.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.media3.common.PlaybackException;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;
import com.privelor.jukebox.model.StationAddedManually;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class RadioQueueController {
    public final RadioPlaybackService2 app;
    /**
     * Queue indexed by every method here. It is not copied on construction, so callers and refresh
     * tasks see the same list.
     */
    public final List stations;
    public final JukeboxPlayerAction sessionIdSupplier;
    public final CachedStrings userConfig;
    public final PlaybackNavigationState radioParams;
    /**
     * Its syncedSet holds "key|reason" strings already attempted. It is never cleared here, so a
     * given station and reason pair is refreshed at most once while this registry lives.
     */
    public final ListenerRegistry attemptedRefreshes;
    public final StreamSource streamSource;
    public final LastError lastError;
    public final CancellationFlag skipState;
    public final UserSkipState sessionState;
    /**
     * Holds active, failureCount and step for automatic skips. autoSkipTo increments the count and
     * resets the session when it stops.
     */
    public final NavigationSkipState autoSkipSession;
    public final JukeboxPlayerAction nowPlayingProvider;
    public final JukeboxCommandDispatcher episodeFilter;
    public final JukeboxPlayerAction stationProvider;
    public final JukeboxCommandDispatcher pageFilter;
    public final ActionCallback2 playerHost;
    public final ActionCallback2 queueRunner;
    public final JukeboxPlayerAction onComplete;
    public final Check2 onSkipBlocked;
    public final Check2 onSourceChanged;
    public final StationAction analytics;
    public final Check2 onSkipFailed;
    public final StationAction trackLogger;

    public RadioQueueController(RadioPlaybackService2 app, ArrayList stations,
                                JukeboxPlayerAction sessionIdSupplier, CachedStrings userConfig, PlaybackNavigationState radioParams,
                                ListenerRegistry attemptedRefreshes, StreamSource streamSource, LastError lastError, CancellationFlag skipState, UserSkipState sessionState,
                                NavigationSkipState autoSkipSession, JukeboxPlayerAction nowPlayingProvider, JukeboxCommandDispatcher episodeFilter,
                                JukeboxPlayerAction stationProvider, JukeboxCommandDispatcher pageFilter, ActionCallback2 playerHost,
                                ActionCallback2 queueRunner, JukeboxPlayerAction onComplete, Check2 onSkipBlocked, Check2 onSourceChanged,
                                StationAction analytics, Check2 onSkipFailed, StationAction trackLogger) {
        // Fails fast with NullPointerException on a null list, rather than on first use.
        stations.getClass();
        this.app = app;
        this.stations = stations;
        this.sessionIdSupplier = sessionIdSupplier;
        this.userConfig = userConfig;
        this.radioParams = radioParams;
        this.attemptedRefreshes = attemptedRefreshes;
        this.streamSource = streamSource;
        this.lastError = lastError;
        this.skipState = skipState;
        this.sessionState = sessionState;
        this.autoSkipSession = autoSkipSession;
        this.nowPlayingProvider = nowPlayingProvider;
        this.episodeFilter = episodeFilter;
        this.stationProvider = stationProvider;
        this.pageFilter = pageFilter;
        this.playerHost = playerHost;
        this.queueRunner = queueRunner;
        this.onComplete = onComplete;
        this.onSkipBlocked = onSkipBlocked;
        this.onSourceChanged = onSourceChanged;
        this.analytics = analytics;
        this.onSkipFailed = onSkipFailed;
        this.trackLogger = trackLogger;
    }

    /**
     * Submits the queue for background handling under a key built from six navigation parameters,
     * then always invokes onComplete. The task is queued, not finished, when onComplete runs.
     */
    public final void reloadStations() {
        Context applicationContext = this.app.getApplicationContext();
        applicationContext.getClass();
        List list = this.stations;
        list.getClass();
        PlaybackNavigationState radioParams = this.radioParams;
        String str = radioParams.sourceType;
        String str2 = radioParams.genreId;
        String str3 = radioParams.subGenreId;
        String str4 = radioParams.targetType;
        String str5 = radioParams.targetKey;
        String str6 = radioParams.filterId;

        // An empty queue skips the task but still reports completion.
        if (!list.isEmpty()) {

            String key = RoomTransactionRunner.queueKey(str, str2, str3, str4, str5, str6);
            Context context1 = applicationContext.getApplicationContext();
            // The task gets a snapshot, so later edits to stations do not reach it.
            ArrayList copiedList = new ArrayList(list);
            BackgroundTask4 task = new BackgroundTask4(context1, key, copiedList, 1);

            this.playerHost.executor.execute(task);
        }
        this.onComplete.invoke();
    }

    /**
     * Handles a choice at index i for the reason str. It informs the blocked, source-changed and
     * analytics callbacks, then tries an automatic skip. An out-of-range index is still reported,
     * with a null station.
     */
    public final void selectStation(int i, String str) {
        Station station;
        str.getClass();
        if (i < 0 || i >= this.stations.size()) {
            station = null;
        } else {
            station = (Station) this.stations.get(i);
        }
        PlaybackException playbackException = null;
        // The stored error is attached only when its station id equals the trimmed
        // userConfig.name. Otherwise the listeners receive null.
        if (AppUtils.trimOrEmpty(this.userConfig.name).equals(this.lastError.stationId)) {
            playbackException = this.lastError.error;
        }
        this.onSkipBlocked.invoke(playbackException, str);
        this.onSourceChanged.invoke("source", station);
        this.analytics.invoke("source", str, station, playbackException);
        // If no skip happens, the skip flag is marked cancelled, the session state is cleared, and
        // the failure callback gets the same error and reason.
        if (!autoSkipTo(i, str)) {
            this.skipState.cancelled = true;
            this.sessionState.value = false;
            this.onSkipFailed.invoke(playbackException, str);
        }
    }

    /**
     * Returns true only when it asked trackLogger to move to a new index. An inactive session
     * returns false and leaves the counter untouched.
     */
    public final boolean autoSkipTo(int i, String reason) {
        reason.getClass();
        int size = this.stations.size();
        NavigationSkipState autoSkipSession = this.autoSkipSession;
        if (!autoSkipSession.active) {
            AppUtils2.logDebugConcat("AUTO_SKIP_BLOCKED reason=", reason, " session=inactive", "RADIO_CONTEXT");
            return false;
        }

        // The count rises before the cap check, so attempts 1 to 3 may skip. The 4th resets the
        // session and returns false.
        int incrementedCount = autoSkipSession.failureCount + 1;
        autoSkipSession.failureCount = incrementedCount;

        if (incrementedCount > 3) {
            CommonUtils2.logDebug(incrementedCount, "AUTO_SKIP_STOPPED reason=", reason, " failures=", "RADIO_CONTEXT");
            autoSkipSession.reset();
            return false;
        }

        // A step of 0 means moving forward by one station
        int stepSize = autoSkipSession.step;
        if (stepSize == 0) {
            stepSize = 1;
        }
        // Example: i = 5 with step -1 targets 4; with step 0 or 1 it targets 6.
        int nextIndex = i + stepSize;

        // With 6 stations, from index 5 and step 1, nextIndex is 6. That fails this bound, so the
        // session resets and the counter starts over.
        if (nextIndex >= 0 && nextIndex < size) {
            StringBuilder sb = AppUtils2.newBuilderWithInt(i, "AUTO_SKIP_TRIGGERED reason=", reason, " fromIndex=", " toIndex=");
            sb.append(nextIndex);
            sb.append(" failureCount=");
            sb.append(incrementedCount);
            AppLog.d("RADIO_CONTEXT", sb.toString());

            // Hands the target index and three fixed flags to trackLogger. This is the only path
            // that returns true.
            this.trackLogger.invoke(nextIndex, Boolean.TRUE, Boolean.TRUE, Boolean.FALSE);
            return true;
        }

        CommonUtils2.logDebug(nextIndex, "AUTO_SKIP_STOPPED_BOUNDARY reason=", reason, " nextIndex=", "RADIO_CONTEXT");
        autoSkipSession.reset();
        return false;
    }

    /**
     * Tries to refresh the podcast episode at index by resolving its show and queuing an
     * EpisodeRefreshTask. It returns true only when the task is submitted. A bad index, a
     * non-episode entry, a missing show or a repeated attempt returns false.
     */
    public final boolean refreshEpisode(int index, String reason, boolean isFallback) {
        List listCopy;
        reason.getClass();

        List currentStations = this.stations;
        currentStations.getClass();

        listCopy = currentStations;

        // The session id and user name are captured now, so the task carries the values from the
        // moment of the request.
        int sessionId = ((Number) this.sessionIdSupplier.invoke()).intValue();

        String username = this.userConfig.name;
        ListenerRegistry dedupeSet = this.attemptedRefreshes;


        // Each adapter wraps this controller with an integer code. This method uses 8, 9, 10, 1
        // and 2; refreshStaleStream uses 0 and 3 to 7.
        StationCallbackAdapter wrappedCallback = new StationCallbackAdapter(this, 8);
        Preconditions2 noOpHandler = new Preconditions2();
        ActionCallback2 podcastQueueController = this.playerHost;
        ActionCallback2 radioTrackProcessor = this.queueRunner;
        StationCallbackAdapter playbackErrorHandler = new StationCallbackAdapter(this, 9);
        StationCallbackAdapter trackEndedHandler = new StationCallbackAdapter(this, 10);
        StationCallbackAdapter playNextTrack = new StationCallbackAdapter(this, 1);
        StationCallbackAdapter finishPodcastNavigation = new StationCallbackAdapter(this, 2);

        if (index >= 0 && index < listCopy.size()) {
            Station currentStation = (Station) listCopy.get(index);

            // Only entries that FontLoader.isPodcastEpisode accepts are refreshed. Any other
            // station falls through to false.
            if (currentStation != null && FontLoader.isPodcastEpisode(currentStation)) {
                Station stationToPlay;
                Station currentShow = this.stationProvider.player.buildCurrentPodcastShowSnapshot();
                // Without a playable show snapshot, build the show from the configured parameters
                if (currentShow == null || TextUtils.isEmpty(AppUtils.trimOrEmpty(currentShow.uriString))) {
                    PlaybackNavigationState radioParams = this.radioParams;
                    String alternateUri = radioParams.filterId;
                    String station2 = radioParams.targetKey;
                    String queryString = radioParams.subGenreId;
                    String forcePlay = radioParams.title;
                    String currentStation1 = this.userConfig.title;
                    String currentStation2 = radioParams.subtitle;
                    String station3 = this.userConfig.album;
                    PlaybackNavigationState radioParams2 = this.radioParams;
                    String rawQueryString = radioParams2.sourceType;
                    String rawShowUri1 = radioParams2.targetType;
                    // The audiobook check here has no show yet, so it relies on the entry and the
                    // sourceType and targetType parameters.
                    boolean isAudiobookStation = MediaUtils.isAudiobookStation(currentStation, null, rawQueryString, rawShowUri1);
                    String sanitizedAlternateUri = RoomTransactionRunner.normalize(alternateUri);
                    // An empty normalized filterId leaves no show URI, so no show is built and the
                    // refresh is skipped below.
                    if (sanitizedAlternateUri.length() == 0) {
                        stationToPlay = null;
                    } else {
                        // Each show field is combined through RoomTransactionRunner.orDefault. The
                        // navigation parameter comes first, then the entry's own field or the
                        // userConfig value.
                        String callSign = RoomTransactionRunner.orDefault(station2, RoomTransactionRunner.orDefault(queryString, currentStation.genre2));
                        String name = RoomTransactionRunner.orDefault(forcePlay, RoomTransactionRunner.orDefault(currentStation.genre, currentStation1));
                        String ctqueryString = RoomTransactionRunner.orDefault(currentStation2, currentStation.ctqueryString);
                        String logo = RoomTransactionRunner.orDefault(currentStation.logo, station3);
                        String ml = currentStation.ml;
                        String genre3 = currentStation.genre3;
                        String lc = currentStation.lc;
                        String brbitrate = currentStation.brbitrate;
                        stationToPlay = CommonUtils.createStation(callSign, name, ctqueryString, sanitizedAlternateUri, logo, ml, genre3, lc, brbitrate, isAudiobookStation);
                    }
                } else {
                    stationToPlay = currentShow;
                }
                // This return happens before the dedupe key is recorded, so a later call can still
                // try once a show becomes available.
                if (stationToPlay == null) {
                    String rawStationId = currentStation.getStationIdProperty();
                    String showName = null;
                    if (rawStationId != null) {
                        showName = StringUtils.trim(rawStationId).toString();
                    }
                    String logId = showName != null ? showName : "";
                    AppUtils2.logDebugConcat("EPISODE_REFRESH_SKIPPED missing_show station=", logId, " reason=", reason, "RADIO_CONTEXT");
                    return false;
                } else {
                    // The key joins the podcast key source and the reason with "|". Example:
                    // "K|timeout" can be added once; a second call with the same episode and
                    // reason finds it present and returns false.
                    String dedupeKey = AppUtils2.concatThree(RadioStationUtils.podcastStationKeySource(currentStation), "|", reason);
                    if (!dedupeSet.syncedSet.add(dedupeKey)) {
                        String rawStationId = currentStation.getStationIdProperty();
                        String showName = null;
                        if (rawStationId != null) {
                            showName = StringUtils.trim(rawStationId).toString();
                        }
                        if (showName == null) {
                            showName = "";
                        }
                        AppUtils2.logDebugConcat("EPISODE_REFRESH_SKIPPED already_attempted episode=", showName, " reason=", reason, "RADIO_CONTEXT");
                        return false;
                    } else {
                        String rawStationId = currentStation.getStationIdProperty();
                        String showName = null;
                        if (rawStationId != null) {
                            showName = StringUtils.trim(rawStationId).toString();
                        }
                        String episodeId = showName == null ? "" : showName;
                        String rawStationName = currentStation.name;
                        showName = null;
                        if (rawStationName != null) {
                            showName = StringUtils.trim(rawStationName).toString();
                        }
                        String episodeName = showName == null ? "" : showName;
                        PlaybackNavigationState radioParams = this.radioParams;
                        // Checked again with the resolved show, so the logged type and the task's
                        // audiobook flag can differ from the earlier check.
                        boolean isAudiobook = MediaUtils.isAudiobookStation(currentStation, stationToPlay, radioParams.sourceType, radioParams.targetType);
                        String requestType = isAudiobook ? "audiobook" : "podcast";
                        String rawShowName = stationToPlay.getStationIdProperty();
                        showName = null;
                        if (rawShowName != null) {
                            showName = StringUtils.trim(rawShowName).toString();
                        }
                        String requestShowId = showName == null ? "" : showName;
                        StringBuilder builder = LogMessageBuilder.buildFiveStrings("EPISODE_REFRESH_START type=",
                                requestType, " episode=", episodeId, " reason=");
                        builder.append(reason);
                        builder.append(" show=");
                        builder.append(requestShowId);
                        AppLog.d("RADIO_CONTEXT", builder.toString());
                        // Receives the live stations list, not a copy, along with the index, ids,
                        // session data and callbacks. queueRunner is passed in, and playerHost's
                        // executor runs the task.
                        EpisodeRefreshTask refreshTask = new EpisodeRefreshTask(
                                wrappedCallback, currentStation, stationToPlay, isAudiobook, radioTrackProcessor, episodeId,
                                reason, playNextTrack, index, listCopy, episodeName, noOpHandler, sessionId, username, playbackErrorHandler,
                                trackEndedHandler, finishPodcastNavigation, isFallback
                        );
                        podcastQueueController.executor.execute(refreshTask);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Tries to refresh a radio stream that has gone stale by queuing a StaleStreamRefresher.
     * Unlike refreshEpisode, a repeated attempt is treated as handled: it selects the station
     * through selectStation and returns true.
     */
    public final boolean refreshStaleStream(int index, String reason, boolean isFallback) {

        reason.getClass();
        List currentStations = this.stations;
        currentStations.getClass();
        List materializedStations;

        materializedStations = currentStations;

        int sessionId = ((Number) this.sessionIdSupplier.invoke()).intValue();


        String username = this.userConfig.name;
        ListenerRegistry attemptedSet = this.attemptedRefreshes;
        // The current playback URI and the resolved stream URL are read at call time and handed to
        // the refresher as they stand.
        String ringEnabled = RadioPlaybackService2.resolveCurrentPlaybackUri(this.nowPlayingProvider.player);
        String playedEverythingValue = this.streamSource.resolvedUrl;
        StationCallbackAdapter track = new StationCallbackAdapter(this, 0);
        StationCallbackAdapter exception = new StationCallbackAdapter(this, 3);
        ActionCallback2 changeImageSize = this.playerHost;
        ActionCallback2 restoreForeground = this.queueRunner;
        StationCallbackAdapter setHasMoreStations = new StationCallbackAdapter(this, 4);
        StationCallbackAdapter handlePodcastInfoUpdate = new StationCallbackAdapter(this, 5);
        StationCallbackAdapter buffering = new StationCallbackAdapter(this, 6);
        StationCallbackAdapter ready = new StationCallbackAdapter(this, 7);

        if (index >= 0 && index < materializedStations.size()) {
            Station station = (Station) materializedStations.get(index);
            // Null entries and manually added stations are never refreshed.
            if (station == null || station instanceof StationAddedManually) {
                return false;
            }

            String candidateStationId = station.getStationIdProperty();
            String stationId = null;
            if (candidateStationId != null) {
                stationId = StringUtils.trim(candidateStationId).toString();
            }
            String tempId = stationId != null ? stationId : "";
            // Without a station id, the trimmed name lowered with Locale.US serves as the key.
            // Example: no id and the name "Jazz FM" give "jazz fm".
            if (tempId.length() == 0) {
                String stationName = station.name;
                String idToUse;
                idToUse = null;
                if (stationName != null) {
                    idToUse = StringUtils.trim(stationName).toString();
                }
                String resolvedName = idToUse != null ? idToUse : "";
                Locale locale = Locale.US;
                tempId = AppUtils2.toLowerCaseLocale(locale, resolvedName, locale);
            }
            // With neither an id nor a name there is no dedupe key, so nothing is attempted.
            if (TextUtils.isEmpty(tempId)) {
                return false;
            }
            String dedupeKey = AppUtils2.concatThree(tempId, "|", reason);
            // A repeat of the same station and reason goes to selectStation, which may auto-skip,
            // instead of refreshing again.
            if (!attemptedSet.syncedSet.add(dedupeKey)) {
                AppUtils2.logDebugConcat("STALE_STREAM_REFRESH_SKIPPED already_attempted station=", tempId, " reason=", reason, "RADIO_CONTEXT");
                selectStation(index, reason);
                return true;
            }

            PlaybackNavigationState radioParams = this.radioParams;
            String preset_alternate = radioParams.targetKey;
            String preset_first = radioParams.sourceType;
            String preset_second = radioParams.genreId;
            String trimmedAlternate = RoomTransactionRunner.normalize(preset_alternate);
            String sourceKey = trimmedAlternate;
            // Special lists map to fixed source keys; everything else uses the source name
            if (trimmedAlternate.length() <= 0) {
                String trimmedFirst = RoomTransactionRunner.normalize(preset_first);
                // This is a string switch; each case rechecks equals because different strings can
                // share a hash. Example: a blank targetKey with sourceType "recent" gives
                // "special_recent", while sourceType "genre" gives the normalized genreId.
                switch (trimmedFirst.hashCode()) {
                    case -934918565:
                        if (trimmedFirst.equals("recent")) {
                            Set genre = RadioRepository.genreTags;
                            sourceKey = "special_recent";
                            break;
                        }
                        sourceKey = RoomTransactionRunner.normalize(preset_second);
                        break;
                    case -868085888:
                        if (trimmedFirst.equals("top500")) {
                            Set genre = RadioRepository.genreTags;
                            sourceKey = "top500";
                            break;
                        }
                        sourceKey = RoomTransactionRunner.normalize(preset_second);
                        break;
                    case -290659282:
                        if (trimmedFirst.equals("featured")) {
                            Set k = RadioRepository.genreTags;
                            sourceKey = "special_featured";
                            break;
                        }
                        sourceKey = RoomTransactionRunner.normalize(preset_second);
                        break;
                    default:
                        sourceKey = RoomTransactionRunner.normalize(preset_second);
                        break;
                }
            }

            String candidateName = station.name;
            String resolvedName = null;
            if (candidateName != null) {
                resolvedName = StringUtils.trim(candidateName).toString();
            }
            String baseName = resolvedName != null ? resolvedName : "";
            String nameToUse = baseName;
            // The search key prefers the trimmed name and falls back to the trimmed station id.
            if (baseName.length() == 0) {
                String candidateStationId2 = station.getStationIdProperty();
                resolvedName = null;
                if (candidateStationId2 != null) {
                    resolvedName = StringUtils.trim(candidateStationId2).toString();
                }
                nameToUse = resolvedName != null ? resolvedName : "";
            }
            if (nameToUse.length() == 0) {
                nameToUse = "";

            } else {
                Set set = RadioRepository.genreTags;
                // Example: "Jazz FM" becomes "search_jazz_fm". The Locale.ROOT lowering keeps the
                // result the same on any device locale.
                String spaceReplaced = nameToUse.replace(' ', '_');
                spaceReplaced.getClass();
                String lowercaseName = spaceReplaced.toLowerCase(Locale.ROOT);
                lowercaseName.getClass();
                nameToUse = "search_".concat(lowercaseName);
            }
            String candidateIdFinal = station.getStationIdProperty();
            String idToUse1 = null;
            if (candidateIdFinal != null) {
                idToUse1 = StringUtils.trim(candidateIdFinal).toString();
            }
            // This can differ from tempId. With no station id, tempId holds the lowered name while
            // episodeId stays "".
            String episodeId = idToUse1 == null ? "" : idToUse1;

            String candidateTitle = station.name;
            String forcedLoadTrackUrl = null;
            if (candidateTitle != null) {
                forcedLoadTrackUrl = StringUtils.trim(candidateTitle).toString();
            }
            String forcedLogValue = forcedLoadTrackUrl != null ? forcedLoadTrackUrl : "";
            AppLog.d("RADIO_CONTEXT", LogMessageBuilder.buildFiveStrings("STALE_STREAM_REFRESH_START station=", tempId, " reason=", reason, " sourceKey=").append(sourceKey).append(" searchKey=").append(nameToUse).toString());
            // Gets the live list, the index, both keys, the captured URIs, the session data and
            // five adapters. queueRunner is passed in, and playerHost's executor runs it.
            StaleStreamRefresher staleStreamRefresher = new StaleStreamRefresher(
                    track, station, sourceKey, nameToUse, exception, ringEnabled, playedEverythingValue, restoreForeground,
                    tempId, reason, buffering, index, materializedStations, episodeId, forcedLogValue, sessionId, username,
                    setHasMoreStations, handlePodcastInfoUpdate, ready, isFallback
            );
            changeImageSize.executor.execute(staleStreamRefresher);
            return true;
        }

        return false;
    }
}
