/*
 * Gives each thread its own Mac, since a javax.crypto.Mac carries state between calls. The Mac is
 * created on first use through zzguz.zzb and initialized from keyParams.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzguz;
import com.google.android.gms.internal.ads.zzgvn;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
   public final zzgvn keyParams;

   public MacThreadLocal(zzgvn keyParams) {
      this.keyParams = keyParams;
   }

   @Override
   public final Object initialValue() {
      zzgvn params = this.keyParams;

      Mac mac;
      try {
         mac = (Mac) zzguz.zzb.zza(params.b);
         mac.init(params.c);
      } catch (GeneralSecurityException e) {
         // A GeneralSecurityException from creation or init goes to
         // Preconditions2.throwIllegalStateFromCause.
         Preconditions2.throwIllegalStateFromCause(e);
         return null;
      }

      return mac;
   }
}
