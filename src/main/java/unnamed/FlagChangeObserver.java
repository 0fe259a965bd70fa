/*
 * A content observer whose every change callback, whatever the selfChange value, makes one call to
 * zzkm.zzc() with no arguments.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

import com.google.android.gms.internal.measurement.zzkm;

public final class FlagChangeObserver extends ContentObserver {
   @Override
   public final void onChange(boolean selfChange) {
        zzkm.zzc();
   }

    public FlagChangeObserver(Handler handler) {
        super(handler);
    }
}
