/*
 * Declares, as abstract members only, the measurement calls that AnalyticsServiceProxy relies on:
 * five typed property getters, a user-property map, and calls taking strings, bundles, a long, an
 * int or the library's zzjp and zzjq types. It keeps no state and has no logic, so a concrete
 * subclass must supply every member.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import java.util.List;
import java.util.Map;

/**
 * The base that AnalyticsServiceProxy extends: only the members they use.
 */
public abstract class MeasurementProxyBase {
    /**
     * The boxed return types let an implementation answer null where a primitive could not.
     */
    public abstract Boolean getBooleanProperty();

    public abstract Double getDoubleProperty();

    public abstract Integer getIntegerProperty();

    public abstract Long getLongProperty();

    public abstract String getStringProperty();

    public abstract Map getUserProperties(boolean p0);

    public abstract void zza(String p0, String p1, Bundle p2);

    public abstract void zzb(String p0, String p1, Bundle p2, long p3);

    public abstract Map zzd(String p0, String p1, boolean p2);

    public abstract void zze(zzjp p0);

    public abstract void zzf(zzjq p0);

    public abstract void zzg(zzjq p0);

    public abstract String zzh();

    public abstract String zzi();

    public abstract String zzj();

    public abstract String zzk();

    public abstract long zzl();

    public abstract void zzm(String p0);

    public abstract void zzn(String p0);

    public abstract void zzo(Bundle p0);

    public abstract void zzp(String p0, String p1, Bundle p2);

    public abstract List zzq(String p0, String p1);

    public abstract int zzr(String p0);

    public abstract Object zzx(int p0);
}
