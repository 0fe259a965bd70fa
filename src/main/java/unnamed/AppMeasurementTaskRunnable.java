/*
 * Wraps one of two deferred calls on an AppMeasurementDynamiteService as a Runnable. The integer
 * case id fixed at construction picks the call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class AppMeasurementTaskRunnable implements Runnable {

    public final int caseId;
    public final zzcu task;
    public final AppMeasurementDynamiteService service;

    public AppMeasurementTaskRunnable(AppMeasurementDynamiteService appMeasurementDynamiteService, zzcu zzcuVar, int i) {
        this.caseId = i;
        this.task = zzcuVar;
        this.service = appMeasurementDynamiteService;
    }

    @Override
    public final void run() {
        // Only id 0 takes the first branch. Every other id, not just 1, runs zzap with the task
        // and the value of zzA.
        switch (this.caseId) {
            case 0:
                service.i.zzt().zzD(task);
                break;
            default:
                service.i.zzk().zzap(task, service.i.zzA());
                break;
        }
    }
}
