package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * Hands each measurement event to the bridge's listener as a bundle of its name, time and params (message 3).
 */
public final class MeasurementEventListener implements AppMeasurementSdk.OnEventListener {
    public final MeasurementBridge bridge;

    public MeasurementEventListener(MeasurementBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        Bundle message = new Bundle();
        message.putString("name", name);
        message.putLong("timestampInMillis", timestampInMillis);
        message.putBundle("params", params);
        bridge.holder.logEvent(3, message);
    }
}
