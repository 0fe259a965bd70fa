/*
 * Handles one bind to the radio playback service for a single start request. When the service
 * connects, the request's queue context is passed on first, when there is a queue, and then the
 * station is prepared in one of three ways. Whether the start succeeds, fails or the service
 * disconnects, finishBinding clears the pending flag, releases the bind and resumes the waiting
 * continuation. The three Ref holders are shared with the caller that made the bind, and both
 * callbacks may run, so unbinding and resuming are each guarded to happen at most once.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import kotlin.Unit;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CancellableContinuation;

/**
 * The browse screen's playRadio bind (CoroutineBlock 6): hands the bound RadioPlaybackService the
 * request (queue context, then the station), then unbinds and resumes the waiting coroutine.
 * callbackHolder tells whether the bind is held, stateHolder whether the start is still pending,
 * playbackCallback holds this connection for the unbind.
 */
public final class PlayRadioServiceConnection implements ServiceConnection {
    public final CancellableContinuation playerController;
    public final String stationId;
    public final RadioPlaybackStartRequest request;
    public final String sourceType;
    public final Ref.ObjectRef playbackCallback;
    public final Ref.BooleanRef callbackHolder;
    public final Ref.BooleanRef stateHolder;
    public final Context context;
    public final Station station;

    public PlayRadioServiceConnection(
            CancellableContinuation playerController,
            String stationId,
            RadioPlaybackStartRequest request,
            String sourceType,
            Station station,
            Ref.BooleanRef callbackHolder,
            Context context,
            Ref.ObjectRef playbackCallback,
            Ref.BooleanRef stateHolder) {
        this.playerController = playerController;
        this.stationId = stationId;
        this.request = request;
        this.sourceType = sourceType;
        this.station = station;
        this.callbackHolder = callbackHolder;
        this.context = context;
        this.playbackCallback = playbackCallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Station station;
        boolean startRequestedStation;
        String stationId;
        Ref.BooleanRef stateHolder;
        // getClass throws NullPointerException for a null argument, so neither argument may be
        // null.
        componentName.getClass();
        iBinder.getClass();
        CancellableContinuation playerController = this.playerController;
        // If the waiting coroutine was cancelled before the service connected, only the bind is
        // released; nothing is prepared and the continuation is not resumed.
        if (!playerController.isActive()) {
            cancelBinding(this.callbackHolder, this.context, this.playbackCallback);
            return;
        }
        station = this.station;
        stationId = this.stationId;
        LogHelper.concatAndLog("bind_service_connected stationId=", stationId, " sourceType=", this.request.sourceType, "RADIO_GENRE_TRACE");
        stateHolder = this.stateHolder;
        try {
            // A binder of any other type becomes null, so the cast below cannot throw; that case
            // is logged as an invalid binder instead.
            if (!(iBinder instanceof RadioServiceBinding)) {
                iBinder = null;
            }
            RadioServiceBinding radioSbinding = (RadioServiceBinding) iBinder;
            if (radioSbinding != null) {
                RadioPlaybackService radioService = radioSbinding.service;
                radioService.clearFirstTime();
                // A null or empty source queue means only the station itself is started, so the
                // queue context is updated only when a queue exists.
                startRequestedStation = this.request.sourceQueue == null || this.request.sourceQueue.isEmpty();
                if (!startRequestedStation) {
                    radioService.updateQueueContext(
                            this.request.sourceQueue,
                            this.request.sourceIndex,
                            this.request.sourceType,
                            this.request.sourceGenreId,
                            this.request.sourceSubGenreId,
                            this.request.navigationTargetType,
                            this.request.navigationTargetKey,
                            this.request.navigationTitle,
                            this.request.navigationSubtitle,
                            this.request.navigationFilterId,
                            this.request.navigationEmptyMessage);
                }

                // Used only for the log line; a null queue is logged as size 0.
                int queueSize = 0;
                if (this.request.sourceQueue != null) {
                    queueSize = this.request.sourceQueue.size();
                }
                AppLog.d("RADIO_GENRE_TRACE", "prepare_station stationId=" + stationId + " queueSize=" + queueSize + " sourceType=" + this.request.sourceType + " genreId=" + this.request.sourceGenreId + " subGenreId=" + this.request.sourceSubGenreId);
                // Podcast episode stations take the queue, index and progress-restore flag even
                // when the queue is null or empty; other stations are prepared alone or with their
                // queue, depending on startRequestedStation.
                if (PlaybackUtils.isPodcastEpisodeStation(station)) {
                    radioService.preparePodcastEpisode(
                            station,
                            this.request.sourceQueue,
                            this.request.sourceIndex,
                            this.request.restorePodcastProgress);
                } else if (startRequestedStation) {
                    radioService.prepare(station);
                } else {
                    radioService.prepare(station, this.request.sourceQueue, this.request.sourceIndex);
                }
            } else {
                AppLog.e("RADIO_GENRE_TRACE", "bind_service_connected_invalid_binder stationId=" + stationId + " sourceType=" + this.sourceType);
            }
        } catch (Exception exception) {
            AppLog.e("Exception service", "while preparing for" + PlayRadioServiceConnection.class.getName(), exception);
        } finally {
            finishBinding(stateHolder, playerController, this.callbackHolder, this.context, this.playbackCallback);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        Ref.BooleanRef stateHolder = this.stateHolder;
        // The warning is logged only when the start was still pending at disconnect; the flag is
        // then cleared, and finishBinding clears it again.
        if (stateHolder.element) {
            AppLog.w("RADIO_GENRE_TRACE", "open_play_action_aborted_service_disconnected stationId=" + this.stationId + " sourceType=" + this.sourceType);
        }
        stateHolder.element = false;
        AppLog.e("disconnected", "service");
        finishBinding(this.stateHolder, this.playerController, this.callbackHolder, this.context, this.playbackCallback);
    }

    /** The coroutine is gone: the bind, if held, is released. */
    public static void cancelBinding(Ref.BooleanRef bound, Context context, Ref.ObjectRef connection) {
        // The bound flag is cleared before unbinding, so later calls from either callback do
        // nothing; a failing unbindService is only logged.
        if (bound.element) {
            bound.element = false;
            try {
                context.unbindService((ServiceConnection) connection.element);
            } catch (Exception exception) {
                AppLog.e("error", "connection error");
            }
        }
    }

    /** The start is over: the bind is released and the waiting coroutine resumes once. */
    public static void finishBinding(Ref.BooleanRef pending, CancellableContinuation continuation, Ref.BooleanRef bound, Context context, Ref.ObjectRef connection) {
        // The isActive check below stops a second call, such as a disconnect after a successful
        // connect, from resuming the continuation again.
        pending.element = false;
        cancelBinding(bound, context, connection);
        if (continuation.isActive()) {
            continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
