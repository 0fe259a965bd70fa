package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

/**
 * The base that NoOpMeasurementService extends: only the members they use.
 */
public abstract class MeasurementServiceBase {
    public MeasurementServiceBase(zzpg p0) {
    }

    public abstract boolean zzbb();
}
