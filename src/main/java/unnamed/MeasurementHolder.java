/*
 * Pairs an event sink given at construction with a service reference that stays null until
 * assigned.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzoc;

public final class MeasurementHolder {
    public final zzoc eventSink;
    public com.google.android.gms.measurement.internal.o0 service;

    public MeasurementHolder(zzoc eventSink) {
        this.eventSink = eventSink;
    }
}
