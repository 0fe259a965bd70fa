/*
 * Forwards every MeasurementProxyBase call to one zzlk held in a final field, so this class keeps
 * no state of its own beyond that reference. Most overrides pass their arguments and results
 * through unchanged. The five typed getters each call zzx with a fixed integer and cast the Object
 * it returns. getUserProperties calls zzd with null for both string arguments and passes its flag
 * through.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class AnalyticsServiceProxy extends MeasurementProxyBase {
    public final zzlk measurementService;

    public AnalyticsServiceProxy(zzlk measurementService) {
        // Preconditions.checkNotNull throws NullPointerException on null, so no forwarding method
        // needs its own null check on the field.
        Preconditions.checkNotNull(measurementService);
        this.measurementService = measurementService;
    }

    @Override
    public final void zza(String str, String str2, Bundle bundle) {
        this.measurementService.zza(str, str2, bundle);
    }

    @Override
    public final List zzq(String str, String str2) {
        return this.measurementService.zzq(str, str2);
    }

    @Override
    public final Map zzd(String str, String str2, boolean z) {
        return this.measurementService.zzd(str, str2, z);
    }

    @Override
    public final void zzb(String str, String str2, Bundle bundle, long j) {
        this.measurementService.zzb(str, str2, bundle, j);
    }

    @Override
    public final void zzo(Bundle bundle) {
        this.measurementService.zzo(bundle);
    }

    @Override
    public final String zzi() {
        return this.measurementService.zzi();
    }

    @Override
    public final String zzh() {
        return this.measurementService.zzh();
    }

    @Override
    public final String zzj() {
        return this.measurementService.zzj();
    }

    @Override
    public final String zzk() {
        return this.measurementService.zzk();
    }

    @Override
    public final long zzl() {
        return this.measurementService.zzl();
    }

    @Override
    public final int zzr(String string) {
        return this.measurementService.zzr(string);
    }

    @Override
    public final void zzm(String string) {
        this.measurementService.zzm(string);
    }

    @Override
    public final void zzn(String string) {
        this.measurementService.zzn(string);
    }

    @Override
    public final void zzp(String str, String str2, Bundle bundle) {
        this.measurementService.zzp(str, str2, bundle);
    }

    @Override
    public final void zze(zzjp readVar) {
        this.measurementService.zze(readVar);
    }

    @Override
    public final void zzf(zzjq sink) {
        this.measurementService.zzf(sink);
    }

    @Override
    public final void zzg(zzjq sink) {
        this.measurementService.zzg(sink);
    }

    @Override
    public final Object zzx(int n) {
        // This is the untyped form of zzx; the typed getters below call the same service method
        // with fixed arguments and add a cast.
        return this.measurementService.zzx(n);
    }

    @Override
    public final Boolean getBooleanProperty() {
        // The cast throws ClassCastException if zzx(4) returns anything other than a Boolean; a
        // null result passes the cast and is returned as null. The other typed getters behave the
        // same way for their own index and type.
        return (Boolean) this.measurementService.zzx(4);
    }

    @Override
    public final Integer getIntegerProperty() {
        return (Integer) this.measurementService.zzx(3);
    }

    @Override
    public final String getStringProperty() {
        return (String) this.measurementService.zzx(0);
    }

    @Override
    public final Long getLongProperty() {
        return (Long) this.measurementService.zzx(1);
    }

    @Override
    public final Double getDoubleProperty() {
        return (Double) this.measurementService.zzx(2);
    }

    @Override
    public final Map getUserProperties(boolean z) {
        // Unlike the zzd override above, which forwards the caller's two strings, this passes null
        // for both, so only the boolean comes from the caller.
        return this.measurementService.zzd(null, null, z);
    }
}
