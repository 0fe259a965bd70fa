/*
 * One Function4 serves two uses chosen by kind: kind 0 forwards a station event to the service's
 * reporter, every other kind starts playback through the service; start is a typed entry to the
 * same invoke.
 */
package unnamed;

import androidx.media3.common.PlaybackException;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Starts the station at a queue index (index, user initiated, play when ready, replay the same
 * station); kind 0 instead reports a station event with its error.
 */
public final class StationAction implements Function4 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public StationAction(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    public final void start(int index, boolean userInitiated, boolean playWhenReady, boolean replay) {
        invoke(index, userInitiated, playWhenReady, replay);
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        if (this.kind == 0) {
            // For kind 0 the arguments are the event name, its detail text, the station and an
            // optional playback error.
            PlaybackException error = (PlaybackException) fourth;
            String detail = (String) second;
            if (error != null) {
                detail = detail + " code=" + error.errorCode;
            }
            RadioPlaybackService2.reportStationEvent(this.service, (Station) third, (String) first, detail);
            return Unit.INSTANCE;
        }
        // The service takes userInitiated before the index, so the first two arguments swap here.
        this.service.startStationPlayback((Boolean) second, (Integer) first, (Boolean) third, (Boolean) fourth);
        return Unit.INSTANCE;
    }
}
