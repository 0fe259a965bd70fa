/*
 * Adapts a zzgmr key manager to the zzgmt base: the two Class values go to the superclass, and
 * each zza call on key data is forwarded unchanged to the wrapped manager, including any
 * GeneralSecurityException.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgen;
import com.google.android.gms.internal.ads.zzgmr;
import com.google.android.gms.internal.ads.zzgmt;
import com.google.android.gms.internal.ads.zzgnq;

import java.security.GeneralSecurityException;

public final class KeyDelegate extends zzgmt {

    public final zzgmr delegate;

    public KeyDelegate(zzgmr keyManager, Class publicKeyPrimitiveClass, Class primitiveClass) {
        super(publicKeyPrimitiveClass, primitiveClass);
        delegate = keyManager;
    }

    @Override
    public final zzgnq zza(zzgen keyData) throws GeneralSecurityException {
        return delegate.zza(keyData);
    }

}
