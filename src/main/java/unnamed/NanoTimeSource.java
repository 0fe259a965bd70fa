/*
 * Supplies System.nanoTime() through zza, which suits measuring intervals but not wall-clock time.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbo;

public final class NanoTimeSource extends zzbo {
    @Override
    public final long zza() {
        return System.nanoTime();
    }
}
