package unnamed;

import android.adservices.measurement.MeasurementManager;
import android.content.Context;

/**
 * The platform measurement API for ProviderFactory: mode 1 takes the system service (ad services
 * extension 5 and up), mode 0 the back-ported manager of API 31 and 32.
 */
public final class MeasurementImpl extends MeasurementApi {
    public MeasurementImpl(Context context, int mode) {
        super(mode == 1 ? context.getSystemService(MeasurementManager.class) : MeasurementManager.get(context));
    }
}
