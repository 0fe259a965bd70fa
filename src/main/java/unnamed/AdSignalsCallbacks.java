/*
 * Implements two ad callback interfaces around a zzfel configuration held for the object's
 * lifetime. The three Context callbacks do nothing; zzs reads the configuration's zzad settings.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbst;
import com.google.android.gms.internal.ads.zzcxl;
import com.google.android.gms.internal.ads.zzcye;
import com.google.android.gms.internal.ads.zzfel;

import java.util.ArrayList;

public final class AdSignalsCallbacks implements zzcye, zzcxl {

    public final zzfel adConfiguration;

    public AdSignalsCallbacks(zzfel adConfiguration) {

        this.adConfiguration = adConfiguration;

    }

    @Override

    public final void zzdj(Context context) {

    }

    @Override

    public final void zzdm(Context context) {

    }

    @Override

    public final void zzdl(Context context) {

    }

    @Override

    public final void zzs() {

        zzfel adConfiguration = this.adConfiguration;

        zzbst settings = adConfiguration.zzad;

        // Returns early when the settings are absent or their zza flag is false, so zzb is read
        // only when zzad exists.
        if (settings == null || !settings.zza) {

            return;

        }

        ArrayList values = new ArrayList<>();

        if (!adConfiguration.zzad.zzb.isEmpty()) {

            values.add(adConfiguration.zzad.zzb);

        }

    }

}
