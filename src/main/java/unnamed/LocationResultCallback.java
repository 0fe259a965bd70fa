/*
 * Turns an incoming status code into a Status and delivers it once to the stored result holder.
 * The other two callbacks never touch the holder.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.location.LocationStatusCodes;

public final class LocationResultCallback extends zzaj {
    public BaseImplementation.ResultHolder resultHolder;

    @Override
	public final void zzb(int statusCode, String[] ids) {
        // This branch runs when no holder was set, or when an earlier call already delivered a
        // result and cleared it.
        if (this.resultHolder == null) {
            new Exception();
            return;
        }
        Status status = LocationStatusCodes.zzb(LocationStatusCodes.zza(statusCode));
        this.resultHolder.setResult(status);
        // Clearing the holder means each holder gets at most one result, and every later call
        // stops at the null check.
        this.resultHolder = null;
    }

    @Override
    public final void zzc(int statusCode, String[] ids) {
        new Exception();
    }

    @Override
    public final void zzd(int statusCode, PendingIntent pendingIntent) {
        new Exception();
    }
}
