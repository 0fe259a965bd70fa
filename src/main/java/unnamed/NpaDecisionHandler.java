/*
 * Stores an incoming npa decision and its timestamp in the zzg settings object. Nothing happens
 * when the zzak flag is on or when the timestamp is earlier than settings.zzf().
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;

public final class NpaDecisionHandler {
    public final zzg settings;

    public NpaDecisionHandler(zzg settings) {
        this.settings = settings;
    }

    public final void updateNpaDecision(int decision, long timestamp) {
        zzbbn disabledFlag = zzbbw.zzak;
        if (!((Boolean) zzba.zzc().zza(disabledFlag)).booleanValue()) {
            long currentTime = this.settings.zzf();
            // An equal timestamp is accepted. For example, with zzf() returning 100, an incoming
            // 90 is logged and dropped.
            if (timestamp - currentTime < 0) {
                zze.zza("Receiving npa decision in the past, ignoring.");
            } else if (!((Boolean) zzba.zzc().zza(zzbbw.zzal)).booleanValue()) {
                this.settings.zzM(-1);
                this.settings.zzN(timestamp);
            } else {
                this.settings.zzM(decision);
                this.settings.zzN(timestamp);
            }
        }
    }
}
