package unnamed;

import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A step of a posted station start: take the station as current (kind 2), play the queue entry
 * it resolved to (kind 10), or report why it could not start (kind 11).
 */
public final class ServiceTask implements Function1 {
    public final RadioPlaybackService2 service;
    public final int kind;

    public ServiceTask(RadioPlaybackService2 service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        RadioPlaybackService2 service = this.service;
        switch (this.kind) {
            case 2:
                RadioPlaybackService2.assignStation(service, (Station) value);
                break;
            case 10:
                RadioPlaybackService2.playStationAtIndex(service, (Integer) value);
                break;
            default:
                RadioPlaybackService2.reportPlaybackIssue(service, String.valueOf(value));
                break;
        }
        return Unit.INSTANCE;
    }
}
