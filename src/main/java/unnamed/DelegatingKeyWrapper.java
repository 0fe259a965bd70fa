/*
 * Forwards every zza call, with its key and key-access arguments, to the zzgle handle given at
 * construction and returns that result unchanged; the two Class arguments are only passed on to
 * the superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgdy;
import com.google.android.gms.internal.ads.zzger;
import com.google.android.gms.internal.ads.zzgle;
import com.google.android.gms.internal.ads.zzglg;
import com.google.android.gms.internal.ads.zzgnq;

import java.security.GeneralSecurityException;

public final class DelegatingKeyWrapper extends zzglg {
  public final zzgle delegate;
  
  public DelegatingKeyWrapper(zzgle androidStorageKeystoreKeyHandle, Class c, Class c2) {
    super(c, c2);
    this.delegate = androidStorageKeystoreKeyHandle;
  }
  
  @Override
  public final zzgnq zza(zzgdy key, zzger keyAccess) throws GeneralSecurityException {
    return this.delegate.zza(key, keyAccess);
  }
}
