/*
 * Scheduled task whose mode picks the call made on target when it runs. Mode 0 calls k() and mode
 * 1 calls zzD() on a zzlj. Any other mode treats target as a zzpg: it takes the next queued
 * package name, broadcasts a trigger-available intent to that package and then calls B(). The
 * first constructor fixes mode 0 and rejects a null service, while the second takes mode and
 * target as given.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.measurement.internal.ScheduledTask;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzpg;

import java.util.Objects;

public final class ActionTask extends ScheduledTask {
    public final int mode;
    public final MeasurementComponent target;

    public ActionTask(zzlj service, MeasurementComponent owner) {
        super(owner);
        mode = 0;
        // Fails here with a NullPointerException rather than later, when run casts target.
        Objects.requireNonNull(service);
        target = service;
    }

    public ActionTask(MeasurementComponent component, MeasurementComponent owner, int variant) {
        super(owner);
        mode = variant;
        target = component;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MeasurementComponent target = this.target;

        switch (mode) {
            // A target whose type doesn't match its mode fails with ClassCastException at these
            // casts.
            case 0 -> ((zzlj) target).k();
            case 1 -> ((zzlj) target).zzD();
            default -> {
                zzpg service = (zzpg) target;
                service.zzaW().zzg();
                // An empty queue yields null, so no timestamp, log or broadcast happens, but B()
                // below still runs.
                String packageName = (String) service.q.pollFirst();
                if (packageName != null) {
                    // The send time is recorded before the broadcast is issued.
                    service.I = service.zzaZ().elapsedRealtime();
                    service.zzaV().zzk().zzb("Sending trigger URI notification to app", packageName);
                    Intent intent = new Intent();
                    intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    intent.setPackage(packageName);
                    zzpg.M(service.zzaY(), intent);
                }
                service.B();
            }
        }
    }
}
