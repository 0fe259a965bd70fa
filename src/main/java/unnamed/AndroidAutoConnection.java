/*
 * One-shot service connection that hands a station list to the bound RadioPlaybackService2 and
 * starts playback from Android Auto. Once connected, it records a queue context for podcasts (mode
 * 0) or radio recommendations (any other mode), prepares the station at startIndex and asks
 * AndroidAutoMediaService to schedule its delayed task. If the binder carries no playback service,
 * or any step throws, the media service is told about the error instead. In every case the
 * connection unbinds itself, so each instance serves a single bind.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.car.AndroidAutoMediaService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

public final class AndroidAutoConnection implements ServiceConnection {

    /**
     * Selects the branch in onServiceConnected: 0 uses the podcast queue context and podcast error
     * reporting; any other value uses the radio one.
     */
    public final int mode;

    public final ArrayList stations;
    public final AndroidAutoMediaService service;
    /**
     * Index into stations of the item to prepare. An out-of-range value makes stations.get throw,
     * and the catch below turns that into an error report.
     */
    public final int startIndex;

    /**
     * The constructor takes the start index as i and the mode as i2.
     */
    public AndroidAutoConnection(AndroidAutoMediaService service, ArrayList stations, int i, int i2) {
        this.mode = i2;
        this.service = service;
        this.stations = stations;
        this.startIndex = i;
    }

    private void onConnectStub(ComponentName componentName) {
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int i = this.mode;
        int startIndex = this.startIndex;
        ArrayList stations = this.stations;
        AndroidAutoMediaService service = this.service;
        switch (i) {
            case 0:
                try {
                    // Only a RadioServiceBinding is used. Any other binder, or a binder with no
                    // service, stops playback and reports the terminal stream error.
                    RadioServiceBinding binder = iBinder instanceof RadioServiceBinding ? (RadioServiceBinding) iBinder : null;
                    RadioPlaybackService2 playbackService = binder != null ? binder.service : null;
                    if (playbackService == null) {
                        service.cancelPendingTask();
                        service.updatePlaybackState(7, 1, service.getString(R.string.radio_stream_terminal_error), -1L);
                    } else {
                        // Steps run in this order: record the queue context, prepare playback at
                        // the chosen index, then schedule the delayed task. The delayed task is
                        // only scheduled on this success path; the no-service path cancels it
                        // instead.
                        playbackService.clearFirstTime();
                        playbackService.updateQueueContext(stations, this.startIndex, "podcast", "android_auto", "episodes", "source_list",
                                "android_auto_podcasts", service.getString(R.string.android_auto_podcasts),
                                service.getString(R.string.android_auto_podcasts_subtitle), "", "");
                        playbackService.prepare((Station) stations.get(startIndex), stations, startIndex);
                        service.scheduleDelayedTask();
                    }
                } catch (Throwable e) {
                    // On failure, podcast mode reports the error that toErrorMessageRes picks.
                    // Radio mode instead stops playback and reports the terminal error.
                    AppLog.w("AndroidAutoMedia", "Android Auto podcast play failed", e);
                    // The caught Throwable is only logged. It is not passed to toErrorMessageRes,
                    // so the reported error is the same whatever failed.
                    AndroidAutoPlaybackFailure errorState = RadioStreamUtils.errorInfoFor(RadioStationUtils.toErrorMessageRes(null, true));
                    service.reportError(errorState);
                } finally {
                    // The connection is only needed once, so always release it
                    try {
                        service.unbindService(this);
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                try {
                    // Same binder check as the podcast branch.
                    RadioServiceBinding binder = iBinder instanceof RadioServiceBinding ? (RadioServiceBinding) iBinder : null;
                    RadioPlaybackService2 playbackService = binder != null ? binder.service : null;
                    if (playbackService == null) {
                        service.cancelPendingTask();
                        service.updatePlaybackState(7, 1, service.getString(R.string.radio_stream_terminal_error), -1L);
                    } else {
                        playbackService.clearFirstTime();
                        // Same call sequence as the podcast branch, but the queue context is
                        // tagged as recommended radio stations with the radio title and subtitle.
                        playbackService.updateQueueContext(stations, this.startIndex, "radio_station_list", "android_auto", "recommended",
                                "source_list", "android_auto_recommended", service.getString(R.string.android_auto_radio),
                                service.getString(R.string.android_auto_radio_subtitle), "", "");
                        playbackService.prepare((Station) stations.get(startIndex), stations, startIndex);
                        service.scheduleDelayedTask();
                    }
                } catch (Throwable e) {
                    AppLog.w("AndroidAutoMedia", "Android Auto radio play failed", e);
                    service.cancelPendingTask();
                    service.updatePlaybackState(7, 1, service.getString(R.string.radio_stream_terminal_error), -1L);
                } finally {
                    try {
                        // Any failure while unbinding is swallowed, so it cannot replace the
                        // outcome already reported above.
                        service.unbindService(this);
                    } catch (Throwable ignored) {
                    }
                }
                return;
        }
    }

    private void onDisconnectStub(ComponentName componentName) {
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        // Nothing is done on disconnect, because the connection unbinds itself right after the
        // first onServiceConnected.
        int i = this.mode;
    }
}
