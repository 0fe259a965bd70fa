/*
 * Declares two methods: zza returning a zzcc and zzb returning an Object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcc;

public interface xz7 {
    zzcc zza();

    Object zzb();
}
