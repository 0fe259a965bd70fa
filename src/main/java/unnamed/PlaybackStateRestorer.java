/*
 * Saves and restores the radio service's last playback position through the service's state
 * SharedPreferences. restoreState reads the saved station, source, genre, navigation target and
 * index. It rebuilds the queue from a cached station list, from favorites, or from a legacy
 * podcast receipt, and returns a RestoredPlaybackState. applySnapshot writes such a state into the
 * shared queue, lastSnapshot and stationSource. saveState goes the other way: it builds a
 * LastPlaybackState from those same shared objects and writes it, through saveGate when called on
 * the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class PlaybackStateRestorer {
    public final com.privelor.jukebox.RadioPlaybackService2 context;
    public final PlayerCommandThunk emptyMessageSupplier;
    public final PlayerCommandThunk filterSupplier;
    public final Check2 sessionFlags;
    public final ServiceTaskExecutor saveGate;
    public final ActionCallback2 sessionOptionsA;
    public final StatusFlags queueOptions;
    public final PlayerCommandThunk indexSupplier;
    public final PlaybackRuntimeState playbackOptions;
    public final CancellationFlag shuffleOptions;
    public final PlayerCommandThunk settingsSource;
    public final PlayerCommandThunk stationIdSupplier;
    public final CachedStrings stationSource;
    public final BooleanFlag2 subtitleSource;
    public final BooleanFlag2 titleSource;
    public final PlaybackNavigationState lastSnapshot;
    public final PlayerCommandThunk idSupplier;
    public final JukeboxCommandDispatcher navigationState;
    /**
     * The service's live queue list, shared by reference; applySnapshot replaces its contents in
     * place.
     */
    public final List queue;
    public final ActionCallback2 sessionOptionsB;

    public PlaybackStateRestorer(com.privelor.jukebox.RadioPlaybackService2 context, PlayerCommandThunk settingsSource, CachedStrings stationSource, PlaybackNavigationState lastSnapshot, PlaybackRuntimeState playbackOptions, StatusFlags queueOptions, CancellationFlag shuffleOptions, ArrayList queue, PlayerCommandThunk indexSupplier, JukeboxCommandDispatcher navigationState, ServiceTaskExecutor saveGate, ActionCallback2 sessionOptionsA, ActionCallback2 sessionOptionsB, Check2 sessionFlags, BooleanFlag2 titleSource, BooleanFlag2 subtitleSource, PlayerCommandThunk idSupplier, PlayerCommandThunk emptyMessageSupplier, PlayerCommandThunk filterSupplier, PlayerCommandThunk stationIdSupplier) {
        Objects.requireNonNull(queue);
        this.context = context;
        this.settingsSource = settingsSource;
        this.stationSource = stationSource;
        this.lastSnapshot = lastSnapshot;
        this.playbackOptions = playbackOptions;
        this.queueOptions = queueOptions;
        this.shuffleOptions = shuffleOptions;
        this.queue = queue;
        this.indexSupplier = indexSupplier;
        this.navigationState = navigationState;
        this.saveGate = saveGate;
        this.sessionOptionsA = sessionOptionsA;
        this.sessionOptionsB = sessionOptionsB;
        this.sessionFlags = sessionFlags;
        this.titleSource = titleSource;
        this.subtitleSource = subtitleSource;
        this.idSupplier = idSupplier;
        this.emptyMessageSupplier = emptyMessageSupplier;
        this.filterSupplier = filterSupplier;
        this.stationIdSupplier = stationIdSupplier;
    }

    public final RestoredPlaybackState restoreState() {
        SharedPreferences preferences = this.settingsSource.service.getServiceStatePreferences();
        // The supplier is read up front, but its value is used only as the empty message when a
        // legacy podcast receipt is restored.
        String suppliedEmptyMessage = (String) this.stationIdSupplier.invoke();
        String stationId = preferences.getString("lastStationId", "");
        // Each string field is normalised to non-null so the cache key, log lines and returned
        // state never carry null.
        if (stationId == null) {
            stationId = "";
        }
        String sourceType = preferences.getString("lastSourceType", "");
        if (sourceType == null) {
            sourceType = "";
        }
        String genreId = preferences.getString("lastGenreId", "");
        if (genreId == null) {
            genreId = "";
        }
        String subGenreId = preferences.getString("lastSubGenreId", "");
        if (subGenreId == null) {
            subGenreId = "";
        }
        String navType = preferences.getString("lastNavigationTargetType", "");
        if (navType == null) {
            navType = "";
        }
        String navKey = preferences.getString("lastNavigationTargetKey", "");
        if (navKey == null) {
            navKey = "";
        }
        String navTitle = preferences.getString("lastNavigationTitle", "");
        if (navTitle == null) {
            navTitle = "";
        }
        String navSubtitle = preferences.getString("lastNavigationSubtitle", "");
        if (navSubtitle == null) {
            navSubtitle = "";
        }
        String filterId = preferences.getString("lastNavigationFilterId", "");
        if (filterId == null) {
            filterId = "";
        }
        String emptyMessage = preferences.getString("lastNavigationEmptyMessage", "");
        if (emptyMessage == null) {
            emptyMessage = "";
        }
        // -1 means no index was saved; it is clamped further down.
        int index = preferences.getInt("lastIndex", -1);
        boolean wasPlaying = preferences.getBoolean("wasPlaying", false);
        StringBuilder sb = new StringBuilder("RESTORE_V2_START -> stationId=");
        sb.append(stationId);
        sb.append(", source=");
        sb.append(sourceType);
        sb.append(", genreId=");
        Logger2.appendFields(sb, genreId, ", subGenreId=", subGenreId, ", navType=");
        Logger2.appendFields(sb, navType, ", navKey=", navKey, ", index=");
        AppLog.d("RADIO_CONTEXT", sb.append(index).toString());
        ArrayList restoredQueue = new ArrayList();
        RadioLegacyPodcastRestore radioLegacyPodcastRestore = null;
        // The cache key is built from six saved fields, so a cached queue is found only for the
        // same source and navigation target that was saved.
        String cacheKey = RoomTransactionRunner.queueKey(sourceType, genreId, subGenreId, navType, navKey, filterId);
        Context context = this.context;
        // 604800000 ms, the value passed with the key, is seven days.
        List cachedQueue = Bytes.loadStations(context, cacheKey, 604800000L);
        if (cachedQueue != null) {
            restoredQueue.addAll(cachedQueue);
            int size = restoredQueue.size();
            StringBuilder sb2 = new StringBuilder("QUEUE_ASSIGNED -> source=");
            sb2.append(sourceType);
            sb2.append(", genreId=");
            sb2.append(genreId);
            sb2.append(", subGenreId=");
            sb2.append(subGenreId);
            sb2.append(", size=");
            sb2.append(size);
            AppLog.d("RADIO_CONTEXT", sb2.toString());
            AppLog.d("RADIO_CONTEXT", "QUEUE_IDS=".concat(AudioUtil.summarizeList(restoredQueue)));
        }
        // Favorites are a fallback used only when the cache gave nothing and the saved source was
        // favorites.
        if (restoredQueue.isEmpty() && sourceType.equals("favorites")) {
            restoredQueue.addAll((Collection) new StationRepository(context).getFavoriteStations());
        }
        // The podcast fallback runs only when both earlier sources left the queue empty and the
        // saved station id passes isPodcastId.
        if (restoredQueue.isEmpty() && PlaybackHelpers.isPodcastId(stationId)) {
            radioLegacyPodcastRestore = tryRestorePodcastEpisodeFromLegacyReceiptId(context.getApplicationContext(), stationId);
            if (radioLegacyPodcastRestore != null) {
                restoredQueue.addAll(radioLegacyPodcastRestore.queue);
                // A receipt restore replaces the saved station, show id, titles, filter and index
                // with values taken from the resolved show and episode.
                stationId = radioLegacyPodcastRestore.stationId;
                subGenreId = radioLegacyPodcastRestore.showId;
                navTitle = radioLegacyPodcastRestore.showTitle;
                navSubtitle = radioLegacyPodcastRestore.showSubtitle;
                filterId = radioLegacyPodcastRestore.feedUrl;
                index = radioLegacyPodcastRestore.selectedIndex;
                String legacyId = radioLegacyPodcastRestore.legacyId;
                int size2 = restoredQueue.size();
                StringBuilder sb3 = new StringBuilder("PODCAST_RECEIPT_RESTORE_APPLIED oldId=");
                sb3.append(legacyId);
                sb3.append(" episodeId=");
                sb3.append(stationId);
                sb3.append(" showId=");
                Logger2.appendFieldsWithInt(sb3, subGenreId, " queueSize=", size2, " index=");
                Logger2.appendAndLog(index, "RADIO_CONTEXT", sb3);
                // The source and navigation fields are rewritten to a podcast detail view keyed by
                // the show id, so a later save records the restored context.
                sourceType = "podcast";
                genreId = "podcast_episode";
                navType = "podcast_detail";
                navKey = subGenreId;
                emptyMessage = suppliedEmptyMessage;
            }
        }
        boolean isEmpty = restoredQueue.isEmpty();
        StringBuilder stateLog = new StringBuilder("RESTORE_V2_STATE -> wasPlaying=");
        stateLog.append(wasPlaying);
        stateLog.append(", queueSize=");
        stateLog.append(restoredQueue.size());
        stateLog.append(", hasQueue=");
        stateLog.append(!isEmpty);
        stateLog.append(", rawIndex=");
        stateLog.append(index);
        AppLog.d("RADIO_CONTEXT", stateLog.toString());
        // A saved index outside the queue falls back to the first station. For example, index 5
        // with 3 stations gives 0, as does -1.
        int selectedIndex = (isEmpty || index < 0 || index >= restoredQueue.size()) ? 0 : index;
        String restoredStationId;
        if (!isEmpty) {
            restoredStationId = stationId;
        } else {
            // With no stations, every text field becomes "", the index becomes -1 and the station
            // id is cleared. applySnapshot then does nothing for this state.
            sourceType = "";
            genreId = sourceType;
            subGenreId = genreId;
            navType = subGenreId;
            navKey = navType;
            navTitle = navKey;
            navSubtitle = navTitle;
            filterId = navSubtitle;
            emptyMessage = filterId;
            selectedIndex = -1;
            restoredStationId = "";
        }
        return new RestoredPlaybackState(restoredStationId, sourceType, genreId, subGenreId, navType, navKey, navTitle, navSubtitle, filterId, emptyMessage, restoredQueue, selectedIndex, wasPlaying);
    }

    /**
     * Makes the restored queue the service's queue, with its origin, then runs onApplied. Nothing
     * changes for a state without stations.
     */
    public final void applySnapshot(RestoredPlaybackState state, kotlin.jvm.functions.Function0 onApplied) {
        if (state.stations.isEmpty()) {
            return;
        }
        // Cleared and refilled in place rather than replaced, so every holder of this list sees
        // the restored stations.
        this.queue.clear();
        this.queue.addAll(state.stations);
        this.lastSnapshot.setContext(state.sourceType, state.genreId, state.subGenreId, state.targetType, state.targetKey,
                state.title, state.subtitle, state.filterId, state.emptyMessage);
        // stationSource.name is the current station id; saveState reads it back when persisting.
        this.stationSource.name = state.stationId;
        onApplied.invoke();
    }

    public final void saveState() {
        SharedPreferences preferences = this.settingsSource.service.getServiceStatePreferences();
        String name = this.stationSource.name;
        PlaybackNavigationState radioParams = this.lastSnapshot;
        // The current queue position is taken from the supplier at save time, not from the
        // restored state.
        int intValue = ((Number) this.indexSupplier.invoke()).intValue();
        StatusFlags statusFlags = this.queueOptions;
        CancellationFlag cancellationFlag = this.shuffleOptions;
        PlaybackRuntimeState closer = this.playbackOptions;
        ServiceTaskExecutor saveScheduler = this.saveGate;
        // The saved playing flag is false whenever isEnabled, isLoaded or cancelled is set.
        // Otherwise it is true when the player has playWhenReady, is playing, or has playbackState
        // 2.
        LastPlaybackState snapshot = new LastPlaybackState(name, radioParams.sourceType, radioParams.genreId, radioParams.subGenreId, radioParams.targetType, radioParams.targetKey, radioParams.title, radioParams.subtitle, radioParams.filterId, radioParams.emptyMessage, intValue, (statusFlags.isEnabled || statusFlags.isLoaded || cancellationFlag.cancelled || (!closer.playWhenReady && !closer.playing && closer.playbackState != 2)) ? false : true);
        // On the main thread the write is handed to saveGate, unless that executor has stopped. On
        // any other thread, or once it has stopped, the snapshot is written directly on the
        // calling thread.
        if (PlaybackUtils.objectsEqual(Looper.myLooper(), Looper.getMainLooper()) && !saveScheduler.stopped.get()) {
            saveScheduler.execute(new DispatchRunnable8(preferences, snapshot, 6));
        } else {
            PlayerUtils.saveLastPlayback(preferences, snapshot);
        }
    }

    /**
     * The podcast show id ("podcast_" and its number) inside a station id saved in an older form,
     * such as a playback receipt key ("podcast_podcast_42"); "" when there is none.
     */
    public static String legacyIdOf(String stationId) {
        // A null station id is searched as an empty string. find() takes the first match anywhere
        // in the text, not only at its start.
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("podcast_(\\d+)").matcher(stationId == null ? "" : stationId);
        return matcher.find() ? "podcast_" + matcher.group(1) : "";
    }

    // Rebuilds a podcast episode queue from a legacy receipt id; returns null when nothing could be restored.
    public static RadioLegacyPodcastRestore tryRestorePodcastEpisodeFromLegacyReceiptId(Context context, String stationId) {
        String legacyId = legacyIdOf(stationId);
        // Resolution is attempted only when the extracted id passes isPodcastId; otherwise the
        // method returns null at once.
        if (PlaybackHelpers.isPodcastId(legacyId)) {
            // Any failure while resolving or loading is logged as PODCAST_RECEIPT_RESTORE_FAILED
            // and ends in null, so restoreState goes on with an empty queue.
            try {
                PodcastStationResolver resolver = new PodcastStationResolver(Objects.requireNonNull(context.getApplicationContext()));
                Station show = resolver.resolvePodcast(legacyId, true);
                if (show != null) {
                    String stationIdProperty = show.getStationIdProperty();
                    String showId = stationIdProperty != null ? StringHelpers.trim(stationIdProperty).toString() : null;
                    // A show whose trimmed id is null or empty is logged as a miss and yields
                    // null.
                    if (!TextUtils.isEmpty(showId == null ? "" : showId)) {
                        List episodes = PodcastStationResolver.loadEpisodes(resolver, show, false, 4);
                        // A show with no episodes is logged with its id and yields null.
                        if (episodes.isEmpty()) {
                            String stationIdProperty2 = show.getStationIdProperty();
                            String emptyShowId = stationIdProperty2 != null ? StringHelpers.trim(stationIdProperty2).toString() : null;
                            AppLog.d("RADIO_CONTEXT", "PODCAST_RECEIPT_RESTORE_EMPTY oldId=" + legacyId + " showId=" + (emptyShowId == null ? "" : emptyShowId));
                        } else {
                            // Each episode goes through preparePodcastStation before
                            // storeEpisodes keeps the whole list.
                            for (Station episode : (List<Station>) episodes) {
                                MediaUiUtils.preparePodcastStation(episode);
                            }
                            resolver.storeEpisodes(episodes, show);
                            // The index returned here both picks the episode whose id becomes the
                            // restored station id and becomes the selected index.
                            int findStationIndex = MediaUiUtils.resolveStationIndex(context, show, episodes);
                            String stationIdProperty3 = ((Station) episodes.get(findStationIndex)).getStationIdProperty();
                            String trimmedEpisodeId = stationIdProperty3 != null ? StringHelpers.trim(stationIdProperty3).toString() : null;
                            String episodeId = trimmedEpisodeId == null ? "" : trimmedEpisodeId;
                            String stationIdProperty4 = show.getStationIdProperty();
                            showId = stationIdProperty4 != null ? StringHelpers.trim(stationIdProperty4).toString() : null;
                            String restoredShowId = showId == null ? "" : showId;
                            String name = show.name;
                            String trimmedName = name != null ? StringHelpers.trim(name).toString() : null;
                            String showTitle = trimmedName == null ? "" : trimmedName;
                            String ctqueryString = show.ctqueryString;
                            String trimmedQuery = ctqueryString != null ? StringHelpers.trim(ctqueryString).toString() : null;
                            String showSubtitle = trimmedQuery == null ? "" : trimmedQuery;
                            String uriString = show.uriString;
                            String trimmedUri = uriString != null ? StringHelpers.trim(uriString).toString() : null;
                            String feedUrl = trimmedUri == null ? "" : trimmedUri;
                            // The episodes are copied into a new ArrayList, so the returned queue
                            // does not share a list with the resolver.
                            return new RadioLegacyPodcastRestore(legacyId, episodeId, restoredShowId, showTitle, showSubtitle, feedUrl, findStationIndex, new ArrayList(episodes));
                        }
                    } else {
                        AppLog.d("RADIO_CONTEXT", "PODCAST_RECEIPT_RESTORE_MISS oldId=".concat(legacyId));
                    }
                } else {
                    AppLog.d("RADIO_CONTEXT", "PODCAST_RECEIPT_RESTORE_MISS oldId=".concat(legacyId));
                }
            } catch (Throwable th) {
                AppLog.w("RADIO_CONTEXT", "PODCAST_RECEIPT_RESTORE_FAILED oldId=".concat(legacyId), th);
            }
        }
        return null;
    }
}
