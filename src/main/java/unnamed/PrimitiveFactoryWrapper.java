/*
 * Subclass of zzglc whose zza hands each key and parameters to the wrapped zzgla factory and
 * returns its result, with GeneralSecurityException passed through unchanged; keyType and
 * primitiveClass go only to the superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdy;
import com.google.android.gms.internal.ads.zzger;
import com.google.android.gms.internal.ads.zzgla;
import com.google.android.gms.internal.ads.zzglc;
import com.google.android.gms.internal.ads.zzgnq;
import com.google.android.gms.internal.ads.zzgvr;

import java.security.GeneralSecurityException;

public final class PrimitiveFactoryWrapper extends zzglc {
   public final zzgla factory;

   public PrimitiveFactoryWrapper(zzgla factory, zzgvr keyType, Class primitiveClass) {
      super(keyType, primitiveClass);
      this.factory = factory;
   }

   @Override
   public final zzgdy zza(zzgnq key, zzger parameters) throws GeneralSecurityException {
      return this.factory.zza(key, parameters);
   }
}
