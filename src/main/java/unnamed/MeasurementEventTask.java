/*
 * Runnable that hands one stored event to the service's a method and then to its e method, in that
 * order, on the thread that runs it. The timestamp and replay flag are fixed at construction. The
 * only thing mode changes is the third argument of e: true for mode 0, false for any other mode.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzlj;

public final class MeasurementEventTask implements Runnable {
    /**
     * Only 0 is singled out; every other value, negative included, takes the default branch.
     */
    public final int mode;
    public final zzlj service;
    public final zzjl event;
    public final long timestamp;
    public final boolean replay;

    public MeasurementEventTask(zzlj service, zzjl event, long timestamp, boolean replay, int mode) {
        this.mode = mode;
        this.event = event;
        this.timestamp = timestamp;
        this.replay = replay;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                zzlj service = this.service;
                zzjl event = this.event;
                service.a(event);
                // Both branches call a before e on the same event and differ only in this third
                // argument.
                service.e(event, this.timestamp, true, this.replay);
                return;
            default:
                zzlj service2 = this.service;
                zzjl event2 = this.event;
                service2.a(event2);
                service2.e(event2, this.timestamp, false, this.replay);
                return;
        }
    }
}
