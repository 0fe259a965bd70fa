/*
 * Runs one of five fixed call sequences on the worker held in the service's field i, chosen by
 * kind, each using the stored request. Kind 0 calls w then S. Kinds 1 and 2 call w, then
 * zzaW().zzg() and Y(), and require a non-empty request.zza before acting. Kind 3 and every other
 * kind call w on the worker, then a0 or Z alone.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;

public final class MeasurementTask implements Runnable {
    public final zzr request;
    public final zzjd service;

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0: {
                this.service.i.w();
                this.service.i.S(this.request);
                return;
            }
            case 1: {
                this.service.i.w();
                zzpg worker = this.service.i;
                worker.zzaW().zzg();
                worker.Y();
                // checkNotEmpty throws IllegalArgumentException when request.zza is null or empty,
                // so W is reached only with a non-empty zza.
                Preconditions.checkNotEmpty(this.request.zza);
                worker.W(this.request);
                return;
            }
            case 2: {
                this.service.i.w();
                zzpg worker = this.service.i;
                worker.zzaW().zzg();
                worker.Y();
                Preconditions.checkNotEmpty(this.request.zza);
                // Z runs before a0 for the same request here, while kind 3 calls only a0 and the
                // default calls only Z.
                worker.Z(this.request);
                worker.a0(this.request);
                return;
            }
            case 3: {
                zzpg worker = this.service.i;
                worker.w();
                worker.a0(this.request);
                return;
            }
            default: {
                zzpg worker = this.service.i;
                worker.w();
                worker.Z(this.request);
                return;
            }
        }
    }

    public MeasurementTask(zzjd service, zzr request, int kind) {
        this.kind = kind;
        this.request = request;
        this.service = service;
    }

    public final int kind;
}
