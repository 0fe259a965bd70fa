package unnamed;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzce;

/**
 * Creates one ad object three ways: through the remote ad service, through the local client, or as
 * a fallback when neither is available.
 */
public abstract class NativeAdDelegateBase {
    public abstract Object createFallback();

    public abstract Object createRemote(zzce service) throws RemoteException;

    public abstract Object createLocal();
}
