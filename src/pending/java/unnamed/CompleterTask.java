/*
 * Completes a zzcm future with the value that zzcm.d derives from result, but only while the
 * future's i field still refers to this task. The compare-and-set through FutureAtomics.HELPER
 * lets only one completion succeed, and only the winning run calls zzcm.f(future).
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcm;
import com.google.android.gms.internal.play_billing.zzdc;

public final class CompleterTask implements Runnable {

    public final zzcm future;

    public final zzdc result;

    public CompleterTask(zzcm future, zzdc result) {
        this.future = future;
        this.result = result;
    }

    @Override
    public final void run() {
        if (future.i != this) {
            return;
        }
        Object value = zzcm.d(result);
        if (FutureAtomics.HELPER.compareAndSetValue(future, this, value)) {
            zzcm.f(future);
        }
    }
}
