/*
 * Client-side binder proxy that sends a connect request with a callback and a Bundle to a remote
 * session service, using a Parcel that is obtained and always recycled.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MediaSessionServiceStub implements IMediaSessionService
{
    public IBinder remote;
    
    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
    
    @Override
    public final void connect(final ServiceCallback serviceCallback, final Bundle bundle) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("androidx.media3.session.IMediaSessionService");
            obtain.writeStrongInterface(serviceCallback);
            // The 1 written before the Bundle marks it as present, so the receiver reads the
            // parcelable that follows.
            obtain.writeInt(1);
            bundle.writeToParcel(obtain, 0);
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait and no reply parcel is
            // passed.
            this.remote.transact(3001, obtain, null, 1);
        }
        finally {
            obtain.recycle();
        }
    }
}
