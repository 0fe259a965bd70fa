/*
 * Captures the arguments of one service.e call at construction, so the call runs only when run()
 * executes, not when the task is created. The fifth argument is always null.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzlu;
import com.google.android.gms.measurement.internal.zzmb;

public final class ServiceCallTask implements Runnable {
    public final zzlu firstScreen;
    public final zzlu secondScreen;
    public final long timestamp;
    public final boolean flag;
    public final zzmb service;

    public ServiceCallTask(zzmb service, zzlu firstScreen, zzlu secondScreen, long timestamp, boolean flag) {
        this.firstScreen = firstScreen;
        this.secondScreen = secondScreen;
        this.timestamp = timestamp;
        this.flag = flag;
        this.service = service;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        this.service.e(this.firstScreen, this.secondScreen, this.timestamp, flag, null);
    }
}
