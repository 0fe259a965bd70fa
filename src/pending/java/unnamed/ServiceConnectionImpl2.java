package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

public final class ServiceConnectionImpl2 implements ServiceConnection {
    public final lg0 playerController;
    public final String stationId;
    public final RadioPlaybackStartRequest request;
    public final String sourceType;
    public final jh5 playbackCallback;
    public final gh5 callbackHolder;
    public final gh5 stateHolder;
    public final Context context;
    public final Station station;

    public ServiceConnectionImpl2(
            lg0 playerController,
            String stationId,
            RadioPlaybackStartRequest request,
            String sourceType,
            Station station,
            gh5 callbackHolder,
            Context context,
            jh5 playbackCallback,
            gh5 stateHolder) {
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
        gh5 stateHolder;
        componentName.getClass();
        iBinder.getClass();
        lg0 playerController = this.playerController;
        if (!(playerController.s() instanceof fw3)) {
            DownloadDeps.cancelBinding(this.callbackHolder, this.context, this.playbackCallback);
            return;
        }
        station = this.station;
        stationId = this.stationId;
        LogHelper.concatAndLog("bind_service_connected stationId=", stationId, " sourceType=", this.request.sourceType, "RADIO_GENRE_TRACE");
        stateHolder = this.stateHolder;
        try {
            if (!(iBinder instanceof RadioServiceBinding)) {
                iBinder = null;
            }
            RadioServiceBinding radioSbinding = (RadioServiceBinding) iBinder;
            if (radioSbinding != null) {
                RadioPlaybackService2 radioService = radioSbinding.service;
                radioService.clearFirstTime();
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

                int queueSize = 0;
                if (this.request.sourceQueue != null) {
                    queueSize = this.request.sourceQueue.size();
                }
                AppLog.d("RADIO_GENRE_TRACE", "prepare_station stationId=" + stationId + " queueSize=" + queueSize + " sourceType=" + this.request.sourceType + " genreId=" + this.request.sourceGenreId + " subGenreId=" + this.request.sourceSubGenreId);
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
            AppLog.e("Exception service", "while preparing for" + ServiceConnectionImpl2.class.getName(), exception);
        } finally {
            DownloadDeps.finishBinding(stateHolder, playerController, this.callbackHolder, this.context, this.playbackCallback);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        componentName.getClass();
        gh5 stateHolder = this.stateHolder;
        if (stateHolder.i) {
            AppLog.w("RADIO_GENRE_TRACE", "open_play_action_aborted_service_disconnected stationId=" + this.stationId + " sourceType=" + this.sourceType);
        }
        stateHolder.i = false;
        AppLog.e("disconnected", "service");
        DownloadDeps.finishBinding(this.stateHolder, this.playerController, this.callbackHolder, this.context, this.playbackCallback);
    }
}
