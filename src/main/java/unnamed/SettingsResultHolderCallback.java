/*
 * Receives a location settings result and passes it to the stored result holder.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzan;
import com.google.android.gms.location.LocationSettingsResult;

public final class SettingsResultHolderCallback extends zzan {
    public BaseImplementation.ResultHolder resultHolder;

    @Override
    public final void zzb(LocationSettingsResult locationSettingsResult) {
        this.resultHolder.setResult(locationSettingsResult);
        // The holder is dropped after delivering, so this callback no longer keeps it reachable.
        this.resultHolder = null;
    }
}
