package unnamed;

import android.content.Context;

import com.privelor.jukebox.model.Station;

import kotlin.jvm.functions.Function1;

/**
 * Starts a station from outside the queue (a widget, a shortcut or a shared link): off the main
 * thread it checks that the station has a stream, then on the main thread the station becomes
 * current and is played at its queue index, or the reason it cannot play is reported.
 */
public final class StationPlayTask implements Runnable {
    public final Context context;
    public final Station station;
    public final int index;
    public final MainThreadExecutor mainThread;
    public final Function1 onStarted;
    public final PairedAction callbacks;
    public final boolean userInitiated;
    public final boolean resume;

    public StationPlayTask(Context context, Station station, int index, MainThreadExecutor mainThread, Function1 onStarted,
            PairedAction callbacks, boolean userInitiated, boolean resume) {
        this.context = context;
        this.station = station;
        this.index = index;
        this.mainThread = mainThread;
        this.onStarted = onStarted;
        this.callbacks = callbacks;
        this.userInitiated = userInitiated;
        this.resume = resume;
    }

    @Override
    public final void run() {
        boolean playable = this.station.hasValidUri() || RadioStationUtils.needsStreamResolution(this.station);
        this.mainThread.execute(() -> {
            if (!playable) {
                this.callbacks.onFailure.invoke("no_stream_url");
                return;
            }
            this.onStarted.invoke(this.station);
            this.callbacks.onSuccess.invoke(Math.max(0, this.index));
        });
    }
}
