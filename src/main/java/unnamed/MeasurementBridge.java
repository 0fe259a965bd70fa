/*
 * Registers a measurement event listener at construction, passing itself so the listener can reach
 * the holder.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementBridge {
    public final TypedHolder holder;

    public MeasurementBridge(AppMeasurementSdk appMeasurementSdk, TypedHolder typedHolder) {
        this.holder = typedHolder;
        appMeasurementSdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
    }
}
