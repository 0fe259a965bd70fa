package unnamed;

import android.net.Uri;

import com.privelor.jukebox.RadioPlaybackService2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument step of the radio service's recovery paths: play the queue entry at an index
 * (kind 2), record the stream url a recovery switched to (kind 8), or log a recovery that failed
 * (kind 9).
 */
public final class ServiceAction implements Function1 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public ServiceAction(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        RadioPlaybackService2 service = this.service;
        switch (this.kind) {
            case 2:
                RadioPlaybackService2.playStationAtIndex(service, (Integer) value);
                break;
            case 8:
                RadioPlaybackService2.updateAnalyticsUri(service, (Uri) value);
                break;
            default:
                RadioPlaybackService2.logAnalyticsMessage(service, "STREAM_RECOVERY_FAILED " + value);
                break;
        }
        return Unit.INSTANCE;
    }
}
