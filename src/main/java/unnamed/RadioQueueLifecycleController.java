/*
 * Coordinates the radio playback queue: it answers whether next or previous is possible, prepares
 * playback of a station with an optional list, and assigns a new queue together with its source
 * metadata. All collaborators arrive as callbacks through the constructor, and the only state is
 * held in shared objects: the queue list, sourceInfo (source fields written by assignQueue),
 * queueState (repeat mode and entries) and playbackState. preparePlayback leads into prepare.
 * playRecordings fills the repeat state, calls assignQueue and then prepare. In prepare and
 * assignQueue, the current index and queue size are read after the loader callback has run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class RadioQueueLifecycleController {
    /**
     * The host supplies the saved preferences for playRecordings and the application context for
     * the queue snapshot task.
     */
    public final com.privelor.jukebox.RadioPlaybackService2 host;
    /**
     * This shared list is only read here, for its size and contents. The background task receives
     * a copy of it.
     */
    public final List queue;
    public final PlaybackNavigationState sourceInfo;
    /**
     * isActive() and repeatMode 1 steer the shuffle branches of hasNext and hasPrevious. prepare
     * may reset this state, and playRecordings refills it.
     */
    public final RepeatState queueState;
    public final PodcastTransientState playbackState;
    public final BroadcastAction currentIndexProvider;
    public final BroadcastAction shuffleEnabledProvider;
    public final ValueSupplier3 repeatEnabledProvider;
    public final BroadcastAction settingsHolder;
    public final BroadcastAction sourceIdProvider;
    public final Check2 eventSink;
    public final BroadcastAction prepareHook;
    public final BroadcastAction resetHook;
    public final SelectionAction queueLoader;
    public final JukeboxCommandDispatcher singleStationLoader;
    public final StationAction playbackStarter;
    public final ActionCallback2 serviceConnector;
    public final BroadcastAction afterQueueHook;
    public final BroadcastAction finishHook;
    public final BroadcastAction ensureReadyHook;

    public RadioQueueLifecycleController(com.privelor.jukebox.RadioPlaybackService2 host, ArrayList queue, PlaybackNavigationState sourceInfo, RepeatState queueState, PodcastTransientState playbackState, BroadcastAction currentIndexProvider, BroadcastAction shuffleEnabledProvider, ValueSupplier3 repeatEnabledProvider, BroadcastAction settingsHolder, BroadcastAction sourceIdProvider, Check2 eventSink, BroadcastAction prepareHook, BroadcastAction resetHook, SelectionAction queueLoader, JukeboxCommandDispatcher singleStationLoader, StationAction playbackStarter, ActionCallback2 serviceConnector, BroadcastAction afterQueueHook, BroadcastAction finishHook, BroadcastAction ensureReadyHook) {
        // queue must be non-null, because getClass() throws NullPointerException on null.
        queue.getClass();
        this.host = host;
        this.queue = queue;
        this.sourceInfo = sourceInfo;
        this.queueState = queueState;
        this.playbackState = playbackState;
        this.currentIndexProvider = currentIndexProvider;
        this.shuffleEnabledProvider = shuffleEnabledProvider;
        this.repeatEnabledProvider = repeatEnabledProvider;
        this.settingsHolder = settingsHolder;
        this.sourceIdProvider = sourceIdProvider;
        this.eventSink = eventSink;
        this.prepareHook = prepareHook;
        this.resetHook = resetHook;
        this.queueLoader = queueLoader;
        this.singleStationLoader = singleStationLoader;
        this.playbackStarter = playbackStarter;
        this.serviceConnector = serviceConnector;
        this.afterQueueHook = afterQueueHook;
        this.finishHook = finishHook;
        this.ensureReadyHook = ensureReadyHook;
    }

    public final boolean hasNext() {
        // ensureReadyHook runs on every call, before any state is read.
        this.ensureReadyHook.invoke();
        boolean shuffleEnabled = (Boolean) this.shuffleEnabledProvider.invoke();
        boolean active = this.queueState.isActive();
        boolean wrapAround = this.queueState.repeatMode == 1;
        boolean initialized = PlaybackUiHelper.isInitialized;
        String sourceType = this.sourceInfo.sourceType;
        List queue = this.queue;
        int intValue = ((Number) this.currentIndexProvider.invoke()).intValue();
        // With shuffle on, the result is true whenever queueState is active. Otherwise repeat mode
        // 1 needs more than one entry, and any other mode needs the index in 0..size-2. With
        // shuffle off and PlaybackUiHelper initialized, the index must be non-negative and
        // indexOfNonMatchingStation must find an entry searching forward from index + 1. With
        // shuffle off and not initialized, the plain range 0..size-2 applies. Example: size 5,
        // index 4, no shuffle, not initialized gives 4 < 4, which is false.
        if (shuffleEnabled ? active || (wrapAround ? queue.size() > 1 : intValue >= 0 && intValue < queue.size() - 1)
                : initialized ? intValue >= 0 && RadioStationUtils.indexOfNonMatchingStation(sourceType, queue, intValue + 1, 1) >= 0
                : intValue >= 0 && intValue < queue.size() - 1) {
            return true;
        }
        return false;
    }

    public final boolean hasPrevious() {
        this.ensureReadyHook.invoke();
        boolean shuffleEnabled = (Boolean) this.shuffleEnabledProvider.invoke();
        boolean active = this.queueState.isActive();
        boolean wrapAround = this.queueState.repeatMode == 1;
        boolean initialized = PlaybackUiHelper.isInitialized;
        String sourceType = this.sourceInfo.sourceType;
        List queue = this.queue;
        int intValue = ((Number) this.currentIndexProvider.invoke()).intValue();
        // Mirrors hasNext. The plain rule is index > 0 on a non-empty queue, and the initialized
        // search runs backward from index - 1 with step -1. Example: index 0 gives false in every
        // branch except shuffle with queueState active, or repeat mode 1 over more than one entry.
        if (shuffleEnabled ? active || (wrapAround ? queue.size() > 1 : intValue > 0 && !queue.isEmpty())
                : initialized ? intValue > 0 && RadioStationUtils.indexOfNonMatchingStation(sourceType, queue, intValue - 1, -1) >= 0
                : intValue > 0 && !queue.isEmpty()) {
            return true;
        }
        return false;
    }

    public final void prepare(Station station, List list, int sourceIndex, boolean playWhenReady) {
        String stationIdProperty = station.getStationIdProperty();
        // A missing station id is logged as the text "null".
        String entryMessage = AppUtils2.newBuilderWithInt(sourceIndex, "stationId=", stationIdProperty == null ? "null" : stationIdProperty, ", sourceIndex=", ", requestedPlayWhenReady=").append(playWhenReady).toString();
        this.eventSink.invoke("PREPARE_ENTRY", entryMessage);
        this.prepareHook.invoke();
        // The repeat state is kept only when a recording is involved
        if (!StationPlaybackUtils.startsWithRecordingPrefix(station.getStationIdProperty())) {
            boolean hasRecording = false;
            // A null list counts as having no recordings. Every list item is cast to Station.
            if (list != null) {
                for (Object item : list) {
                    if (StationPlaybackUtils.startsWithRecordingPrefix(((Station) item).getStationIdProperty())) {
                        hasRecording = true;
                        break;
                    }
                }
            }
            if (!hasRecording) {
                // The reset empties the entries, sets repeat mode 1 and clears modified. These are
                // the values that hasNext and hasPrevious read.
                RepeatState repeatState = this.queueState;
                repeatState.entries.clear();
                repeatState.repeatMode = 1;
                repeatState.modified = false;
            }
        }
        // resetHook runs after the repeat decision, and before prepareRequested is set and the
        // loader is chosen.
        this.resetHook.invoke();
        this.playbackState.prepareRequested = true;
        // A non-empty list goes to queueLoader together with the station and sourceIndex. A null
        // or empty list loads the station alone.
        if (list != null && !list.isEmpty()) {
            this.queueLoader.invoke(list, station, sourceIndex);
        } else {
            this.singleStationLoader.invoke(station);
        }
        int currentIndex = ((Number) this.currentIndexProvider.invoke()).intValue();
        int size = this.queue.size();
        int startIndex = 0;
        // A negative index with a non-empty queue falls back to 0 and logs a warning. Example: -1
        // with 3 entries starts at 0, while -1 with an empty queue is passed on as -1.
        if (currentIndex < 0 && size > 0) {
            AppLog.w("RADIO_CONTEXT", Logger2.join("PREPARE_INDEX_FALLBACK -> currentIndex=", currentIndex, ", queueSize=", size, ", using=0"));
        } else {
            startIndex = currentIndex;
        }
        this.playbackStarter.start(startIndex, Boolean.TRUE, playWhenReady, Boolean.FALSE);
    }

    public final void preparePlayback(Station station, List list, int sourceIndex, boolean keepPodcastKey, boolean playWhenReady) {
        // For podcast episodes, preparePodcastStation runs on the station and on every list item
        // before prepare. Unless keepPodcastKey is set, playbackState.podcastStationKey is
        // replaced with a key derived from the station. Other stations go straight to prepare.
        if (FontLoader.isPodcastEpisode(station)) {
            MediaUiUtils.preparePodcastStation(station);
            if (list != null) {
                for (Station queued : (List<Station>) list) {
                    MediaUiUtils.preparePodcastStation(queued);
                }
            }
            if (!keepPodcastKey) {
                String podcastStationKeySource = RadioStationUtils.podcastStationKeySource(station);
                this.playbackState.podcastStationKey = podcastStationKeySource;
            }
        }
        this.prepare(station, list, sourceIndex, playWhenReady);
    }

    public final void playRecordings(Station station, List list, int sourceIndex) {
        // The repeat mode comes from the host's saved preference and defaults to 1. list must be
        // non-null, since ArrayList.addAll throws on null. Its items replace the entries before
        // assignQueue runs.
        int savedRepeatMode = this.host.getServiceStatePreferences().getInt("recordingRepeatMode", 1);
        RepeatState repeatState = this.queueState;
        ArrayList entries = repeatState.entries;
        entries.clear();
        entries.addAll((Collection) list);
        repeatState.repeatMode = savedRepeatMode;
        repeatState.modified = false;
        // Recordings use fixed source, genre, navigation type and key values, the id from
        // sourceIdProvider, and empty group, filter and extra fields. prepare then always requests
        // play when ready.
        this.assignQueue(list, sourceIndex, "recordings", "recording", "recording", "recordings", "recordings", (String) this.sourceIdProvider.invoke(), "", "", "");
        this.prepare(station, list, sourceIndex, true);
    }

    public final void assignQueue(List list, int sourceIndex, String sourceType, String genreId, String subGenreId, String navigationTargetType, String navigationTargetKey, String sourceId, String groupId, String filterId, String extraTag) {
        // This flag comes from repeatEnabledProvider and is used only as the last argument of
        // arrangeQueue.
        boolean shuffleEnabled = (Boolean) this.repeatEnabledProvider.invoke();
        List queue = this.queue;
        // A null or empty list logs an error and returns before resetHook runs, so no state
        // changes.
        if (list == null || list.isEmpty()) {
            AppLog.e("RADIO_CONTEXT", "ERROR: currentQueue is NULL");
            return;
        }
        this.resetHook.invoke();
        PlaybackNavigationState params = this.sourceInfo;

        // A given source type replaces the current one; a blank one means no source
        String resolvedSource = params.sourceType;
        // Emptiness is judged on normalize's result. A given "recordings" wins. A given value that
        // normalizes to empty, while the current source is "x", keeps "x". When both normalize to
        // empty, the source becomes null and the spec below is unsupported.
        if (RoomTransactionRunner.normalize(sourceType).length() > 0) {
            resolvedSource = sourceType;
        } else if (RoomTransactionRunner.normalize(resolvedSource).length() <= 0) {
            resolvedSource = null;
        }
        QueueSourceSpec spec;
        if (RoomTransactionRunner.normalize(resolvedSource).length() > 0) {
            if (resolvedSource == null) {
                resolvedSource = "";
            }
            // A null genre or sub-genre becomes an empty string. orDefault receives the given
            // navigation type or key together with a default computed from the source (and, for
            // the key, from the genre and sub-genre). Every field except the source, genre and
            // sub-genre goes through normalize.
            String genre = genreId == null ? "" : genreId;
            String subGenre = subGenreId == null ? "" : subGenreId;
            spec = new QueueSourceSpec(resolvedSource, genre, subGenre,
                    RoomTransactionRunner.normalize(RoomTransactionRunner.orDefault(navigationTargetType, RoomTransactionRunner.defaultNavigationType(resolvedSource))),
                    RoomTransactionRunner.normalize(RoomTransactionRunner.orDefault(navigationTargetKey, RoomTransactionRunner.defaultNavigationKey(resolvedSource, genre, subGenre))),
                    RoomTransactionRunner.normalize(sourceId),
                    RoomTransactionRunner.normalize(groupId),
                    RoomTransactionRunner.normalize(filterId),
                    RoomTransactionRunner.normalize(extraTag),
                    true);
        } else {
            spec = new QueueSourceSpec("", "", "", "", "", "", "", "", "", false);
        }
        // By this point resetHook has already run, unlike the empty-list return.
        if (!spec.supported) {
            AppLog.e("RADIO_CONTEXT", "ERROR: unsupported sourceType, queue ignored. sourceType=" + sourceType);
            return;
        }

        // The spec fields are copied into the shared sourceInfo with some renames: sourceId goes
        // to title, groupId to subtitle and extraTag to emptyMessage.
        String assignedSource = params.sourceType = spec.sourceType;
        String assignedGenre = params.genreId = spec.genreId;
        params.subGenreId = spec.subGenreId;
        params.targetType = spec.navigationTargetType;
        String assignedKey = params.targetKey = spec.navigationTargetKey;
        params.title = spec.sourceId;
        params.subtitle = spec.groupId;
        params.filterId = spec.filterId;
        params.emptyMessage = spec.extraTag;
        // queue holds the arranged list and index the selected index. An out-of-range index
        // gives a null selected station.
        QueueClampResult arranged = RadioStationUtils.arrangeQueue(list, sourceIndex, RadioStationUtils.requiresRestrictedQueue(assignedSource, assignedGenre, assignedKey), shuffleEnabled);
        // arrangeQueue above received a restricted flag computed from the new source, genre and
        // navigation key, along with the flag from repeatEnabledProvider.
        List stations = arranged.queue;
        int selectedIndex = arranged.index;
        Station selected = (Station) CollectionUtils.getOrNull(selectedIndex, stations);
        // queueLoader receives the arranged list, the selected station (which may be null) and the
        // arranged index.
        this.queueLoader.invoke(stations, selected, selectedIndex);

        String sourceType4 = params.sourceType;
        String genreId2 = params.genreId;
        String subGenreId2 = params.subGenreId;
        String navType = params.targetType;
        String navKey = params.targetKey;
        // The logs report the size of the shared queue after queueLoader has run.
        int size = queue.size();
        StringBuilder builder = new StringBuilder("QUEUE_ASSIGNED -> source=").append(sourceType4).append(", genreId=").append(genreId2).append(", subGenreId=");
        Logger2.appendAll(builder, subGenreId2, ", navType=", navType, ", navKey=");
        AppLog.d("RADIO_CONTEXT", builder.append(navKey).append(", size=").append(size).toString());
        AppLog.d("RADIO_CONTEXT", "QUEUE_IDS=".concat(AudioUtil.summarizeList(queue)));
        DebugLogger.logSize(queue.size(), "QUEUE_ASSIGNED -> sourceType=", sourceType4, ", size=", "RADIO_DEBUG");
        AppLog.d("RADIO_DEBUG", "QUEUE_IDS=".concat(AudioUtil.summarizeList(queue)));

        String eventSource = params.sourceType;
        String eventGenre = params.genreId;
        String eventSubGenre = params.subGenreId;
        String eventTargetType = params.targetType;
        String eventTargetKey = params.targetKey;
        String eventFilter = params.filterId;
        int currentSize = queue.size();
        // selected_index comes from currentIndexProvider after loading, not from the arranged
        // index.
        int currentIndex = ((Number) this.currentIndexProvider.invoke()).intValue();
        Bundle bundle = new Bundle();
        bundle.putString("source_type", eventSource);
        bundle.putString("genre_id", eventGenre);
        bundle.putString("sub_genre_id", eventSubGenre);
        bundle.putString("navigation_target_type", eventTargetType);
        bundle.putString("navigation_target_key", eventTargetKey);
        bundle.putString("navigation_filter_id", eventFilter);
        bundle.putInt("queue_size", currentSize);
        bundle.putInt("selected_index", currentIndex);
        AnalyticsLogger.logEvent(bundle, "radio_queue_context_updated");

        String savedSource = params.sourceType;
        String savedGenre = params.genreId;
        String savedSubGenre = params.subGenreId;
        String savedTargetType = params.targetType;
        String savedTargetKey = params.targetKey;
        String savedFilter = params.filterId;
        Context applicationContext = this.host.getApplicationContext();
        applicationContext.getClass();
        // Only a non-empty queue is saved. A copy of it, keyed by six of the source fields, is
        // handed to a task on the service executor, so later changes to queue do not reach that
        // task.
        if (!queue.isEmpty()) {
            String contextKey = RoomTransactionRunner.buildContextKey(savedSource, savedGenre, savedSubGenre, savedTargetType, savedTargetKey, savedFilter);
            Context appContext = applicationContext.getApplicationContext();
            ArrayList snapshot = new ArrayList<>((Collection) queue);
            BackgroundTask4 task = new BackgroundTask4(appContext, contextKey, snapshot, 1);
            this.serviceConnector.service.runOnServiceExecutor(task);
        }

        // Both hooks run only when a queue was assigned. The early returns skip them.
        this.afterQueueHook.invoke();
        this.finishHook.invoke();
    }
}
