package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * One-shot connection to the radio service: once bound, it prepares the station as a one-station
 * queue at position 0, as a click does when the service already runs, then unbinds.
 */
public final class StationServiceConnection implements ServiceConnection {
    public final Context context;
    public final Station station;

    public StationServiceConnection(Context context, Station station) {
        this.context = context;
        this.station = station;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        RadioPlaybackService service = binder instanceof RadioServiceBinding ? ((RadioServiceBinding) binder).service : null;
        if (service != null) {
            try {
                service.prepare(station, RadioUtils.singletonList(station), 0);
            } catch (Throwable e) {
                RadioStreamUtils.makeToastFromResource(context, R.string.recording_start_failed, 0).show();
            }
        }
        context.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
