/*
 * Sends a review-flow request over Binder by packing an interface token, a string, a Bundle and a
 * callback binder into one Parcel and handing it to the remote object as a one-way transaction.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class InAppReviewServiceProxy implements InAppReviewService, IInterface {
    public final IBinder remote;

    public InAppReviewServiceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override // unnamed.InAppReviewService
    public final void launchReviewFlow(String str, Bundle bundle, ReviewCallback reviewCallback) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
        parcelObtain.writeString(str);
        // The 1 marks the following Bundle as present, so bundle must not be null; a null Bundle
        // throws before anything is sent.
        parcelObtain.writeInt(1);
        bundle.writeToParcel(parcelObtain, 0);
        parcelObtain.writeStrongBinder(reviewCallback);
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for a reply and
            // no reply Parcel is needed; the finally block recycles the Parcel even when transact
            // throws.
            this.remote.transact(2, parcelObtain, null, 1);
        } finally {
            parcelObtain.recycle();
        }
    }
}
