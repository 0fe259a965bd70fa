/*
 * Deferred call on the measurement service that picks one of three remote operations by a mode
 * code. Both constructors pass true to the superclass; the first fixes mode 2 for the screen call,
 * the second takes any mode from its caller. a() makes the chosen call on the service's f field,
 * and b() acts only in mode 1, handing null to the result receiver.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzco;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.internal.measurement.zzfb;

public final class MeasurementServiceTask extends com.google.android.gms.internal.measurement.a {
    public final int mode;
    public final Object payload;
    public final String packageName;
    public final String origin;
    public final zzfb service;

    public MeasurementServiceTask(zzfb zzfbVar, zzdf zzdfVar, String str, String str2) {
        super(zzfbVar, true);
        this.mode = 2;
        this.payload = zzdfVar;
        this.packageName = str;
        this.origin = str2;
        this.service = zzfbVar;
    }

    @Override // com.google.android.gms.internal.measurement.a
    public final void a() throws RemoteException {
        // Mode 0 clears a conditional user property using a Bundle payload, mode 1 asks for
        // conditional properties into a zzco receiver, and any other mode sets the current screen
        // from a zzdf payload plus the inherited i field.
        switch (this.mode) {
            case 0:
                // checkNotNull throws NullPointerException if the service's f field is null, so no
                // remote call is made.
                Preconditions.checkNotNull(this.service.f).clearConditionalUserProperty(this.packageName, this.origin, (Bundle) this.payload);
                return;
            case 1:
                Preconditions.checkNotNull(this.service.f).getConditionalUserProperties(this.packageName, this.origin, (zzco) this.payload);
                return;
            default:
                Preconditions.checkNotNull(this.service.f).setCurrentScreenByScionActivityInfo((zzdf) this.payload, this.packageName, this.origin, this.i);
                return;
        }
    }

    @Override // com.google.android.gms.internal.measurement.a
    public void b() {
        switch (this.mode) {
            case 1:
                ((zzco) this.payload).zzb(null);
                return;
            default:
                return;
        }
    }

    public MeasurementServiceTask(zzfb zzfbVar, String str, String str2, Object obj, int i) {
        super(zzfbVar, true);
        this.mode = i;
        this.packageName = str;
        this.origin = str2;
        this.payload = obj;
        this.service = zzfbVar;
    }
}
