/*
 * Reports playback events in two steps: each publish method first calls publishStatus, which
 * stores a fresh snapshot tagged with the event name in the repository's state flow. It then
 * builds an update task from the shared station, selection and runtime state and from provider
 * values, and posts it to the dispatcher's handler, so listeners are told after the method
 * returns. publishStationSelected and publishPlayerState also refresh widgets first.
 * publishStreamError wraps the failure, emits it on the errors flow, logs it and calls
 * errorCallback before it notifies listeners. Provider values are read at publish time, not when
 * the task runs.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.media3.common.PlaybackException;

import com.privelor.jukebox.RadioPlaybackService2;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PlaybackStateReporter {

    public final CachedStrings stationInfo;
    public final PlaybackRuntimeState playbackInfo;
    public final PlaybackNavigationState stationSelection;
    public final RadioPlaybackService2 appContext;
    public final PlaybackStateStore stateRepository;
    public final JukeboxCommandDispatcher settings;
    /**
     * The constructor takes a CopyOnWriteArraySet, so posted tasks can iterate it while listeners
     * are added or removed.
     */
    public final Iterable listeners;
    public final ActionCallback2 dispatcher;
    /**
     * Each provider is invoked on every publish call; stationIdProvider must yield a Number and
     * the other two a Boolean, or the casts fail.
     */
    public final Provider2 stationIdProvider;
    public final Provider2 shuffleProvider;
    public final Provider2 repeatProvider;
    /**
     * Called with the wrapped exception and the reason string before listeners are notified.
     */
    public final Check2 errorCallback;

    public PlaybackStateReporter(RadioPlaybackService2 appContext, PlaybackStateStore stateRepository, CachedStrings stationInfo, PlaybackNavigationState stationSelection, PlaybackRuntimeState playbackInfo, ActionCallback2 dispatcher, CopyOnWriteArraySet listeners, JukeboxCommandDispatcher settings, Provider2 stationIdProvider, Provider2 shuffleProvider, Provider2 repeatProvider, Check2 errorCallback) {
        this.appContext = appContext;
        this.stateRepository = stateRepository;
        this.stationInfo = stationInfo;
        this.stationSelection = stationSelection;
        this.playbackInfo = playbackInfo;
        this.dispatcher = dispatcher;
        this.listeners = listeners;
        this.settings = settings;
        this.stationIdProvider = stationIdProvider;
        this.shuffleProvider = shuffleProvider;
        this.repeatProvider = repeatProvider;
        this.errorCallback = errorCallback;
    }

    public final void publishStatus(String str) {
        // The same settings source feeds every event; only the tag string differs between events.
        PlaybackStatusEvent statusObject = RadioPlaybackService2.buildPlaybackSnapshot(settings.jukebox, str);
        MutableStateFlow stateFlowImpl = this.stateRepository.stateFlow;
        stateFlowImpl.getClass();
        // setValue replaces the previous snapshot, so a collector sees only the latest one.
        stateFlowImpl.setValue(statusObject);
    }

    public final void publishQueueState() {
        publishStatus("queue_state");
        // Shuffle and repeat are read now, so the task carries the values from publish time even
        // if they change before the handler runs.
        boolean booleanValue = ((Boolean) this.shuffleProvider.invoke()).booleanValue();
        boolean booleanValue2 = ((Boolean) this.repeatProvider.invoke()).booleanValue();
        Iterable iterable = this.listeners;
        iterable.getClass();
        QueueStateUpdate queueStateUpdate = new QueueStateUpdate(0, iterable, booleanValue, booleanValue2);
        // Listeners are notified asynchronously on the handler's thread.
        this.dispatcher.handler.post(queueStateUpdate);
    }

    public final void publishNowPlayingMetadata() {
        // The status snapshot is stored even when the check below returns without notifying
        // listeners.
        publishStatus("now_playing_metadata");
        ActionCallback2 actionCallback2 = this.dispatcher;
        Iterable iterable = this.listeners;
        CachedStrings stationInfo2 = this.stationInfo;
        iterable.getClass();
        String str = stationInfo2.path;
        String str2 = stationInfo2.name;
        // Nothing to announce without a path or a name
        if (str.isEmpty() && str2.isEmpty()) {
            return;
        }
        String str3 = stationInfo2.artist;
        MetadataUpdateTask metadataUpdateTask = new MetadataUpdateTask(iterable, str2, str, str3, 16);
        actionCallback2.handler.post(metadataUpdateTask);
    }

    public final void publishStationSelected() {
        publishStatus("station_selected");
        RadioPlaybackService2 appContext2 = this.appContext;
        CachedStrings stationInfo2 = this.stationInfo;
        PlaybackNavigationState radioParams = this.stationSelection;
        int intValue = ((Number) this.stationIdProvider.invoke()).intValue();
        ActionCallback2 actionCallback2 = this.dispatcher;
        Iterable iterable = this.listeners;
        iterable.getClass();
        // Widgets are refreshed synchronously, before the listener task is posted.
        RadioStreamUtils.refreshWidgets(appContext2, stationInfo2, this.playbackInfo);
        String str = stationInfo2.name;
        String str2 = stationInfo2.title;
        String str3 = stationInfo2.artist;
        String str4 = stationInfo2.album;
        String str5 = radioParams.sourceType;
        String str6 = radioParams.genreId;
        String str7 = radioParams.subGenreId;
        // The current name, title, artist and album are passed with the current wall-clock time in
        // milliseconds.
        AppUtils4.setConfigValues(str, str2, str3, str4, System.currentTimeMillis());
        // All station and selection fields are copied into the task now, so later changes to
        // stationInfo or stationSelection do not reach it.
        StationPreviewTask stationFailedUpdate = new StationPreviewTask(iterable, str, str2, str3, str4, str5, str6, str7, intValue, "RADIO_LISTENER_STATION_FAILED");
        actionCallback2.handler.post(stationFailedUpdate);
    }

    public final void publishStreamError(PlaybackException playbackException, String str) {
        // A null reason throws NullPointerException before anything is published.
        str.getClass();
        // A given cause keeps its error code and is chained as the cause; with no cause, code 1000
        // is used. For example, the reason "timeout" gives the message "Stream unavailable:
        // timeout".
        PlaybackException playbackException2 = playbackException != null ? new PlaybackException("Stream unavailable: " + str, playbackException, playbackException.errorCode) : new PlaybackException("Stream unavailable: " + str, null, 1000);
        PlaybackStateStore stateRepository = this.stateRepository;
        String str2 = this.stationInfo.name;
        StreamErrorEvent streamErrorEvent = new StreamErrorEvent(str, str2, playbackException2);
        kotlinx.coroutines.flow.MutableSharedFlow sharedFlowImpl = stateRepository.errors;
        // tryEmit does not suspend, so this method can run outside a coroutine.
        sharedFlowImpl.tryEmit(streamErrorEvent);
        int i = playbackException2.errorCode;
        // The log line names the station and the reason, and the error code is passed separately
        // as the first argument.
        Logger2.logWithCode(i, "RADIO_CONTEXT", LogMessageBuilder.buildFiveStrings("TERMINAL_PLAYER_ERROR_DISPATCH -> stationId=", str2, ", reason=", str, ", code="));
        // The callback runs synchronously, before listeners hear of the error.
        this.errorCallback.invoke(playbackException2, str);
        ActionCallback2 actionCallback2 = this.dispatcher;
        Iterable iterable = this.listeners;
        iterable.getClass();
        DispatchRunnable8 dispatchRunnable8 = new DispatchRunnable8(iterable, playbackException2, 4);
        actionCallback2.handler.post(dispatchRunnable8);
    }

    public final void publishPlayerState() {
        publishStatus("player_state");
        PlaybackRuntimeState closer = this.playbackInfo;
        boolean booleanValue = ((Boolean) this.shuffleProvider.invoke()).booleanValue();
        boolean booleanValue2 = ((Boolean) this.repeatProvider.invoke()).booleanValue();
        ActionCallback2 actionCallback2 = this.dispatcher;
        Iterable iterable = this.listeners;
        iterable.getClass();
        RadioStreamUtils.refreshWidgets(this.appContext, this.stationInfo, closer);
        // The playing flag and the playback state are read now, together with shuffle and repeat.
        PlayerStateUpdate playerStateUpdate = new PlayerStateUpdate(iterable, closer.playing, closer.playbackState, booleanValue, booleanValue2);
        actionCallback2.handler.post(playerStateUpdate);
    }
}
