/*
 * Keeps MeasurementServiceBase behavior but makes zzbb always return false.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzpg;

public final class NoOpMeasurementService extends MeasurementServiceBase {
    public NoOpMeasurementService(zzpg parent) {
        super(parent);
    }

    @Override
    public final boolean zzbb() {
        return false;
    }
}
