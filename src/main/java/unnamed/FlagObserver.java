/*
 * Content observer whose mode picks one of two reactions to a change: mode 0 sets a flag on the
 * target, and any other mode calls the target's zzc. It is registered with no Handler.
 */
package unnamed;

import android.database.ContentObserver;

import com.google.android.gms.internal.measurement.zzjl;
import com.google.android.gms.internal.measurement.zzjr;

public final class FlagObserver extends ContentObserver {
    public final int mode;
    public final Object target;

    public FlagObserver(int mode, Object target) {
        super(null);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // mode must match the target's type: 0 expects a zzjl and anything else a zzjr, or the
        // cast throws ClassCastException.
        switch (this.mode) {
            case 0:
                ((zzjl) this.target).a.set(true);
                break;
            default:
                ((zzjr) this.target).zzc();
                break;
        }
    }
}
