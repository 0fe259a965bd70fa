/*
 * Handles the remote-display-ended event from the Cast binder interface. It logs the event,
 * forwards the code and metadata to the wrapped callback when one is present, and then passes a
 * Status built from the same code to owner.W.onRemoteDisplayEnded when W is set.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.cast.zzew;
import com.google.android.gms.internal.cast.zzfa;
import com.google.android.gms.internal.cast.zzfb;

public final class RemoteDisplayCallback extends zzfa
{
	public final zzfb callback;
	public final zzew owner;

	public RemoteDisplayCallback(final zzew owner, final zzfb callback)
	{
		this.callback = callback;
		this.owner = owner;
	}

	@Override
	public final void zzb(final int i, final ApiMetadata bundle) throws RemoteException
	{
		zzew.Z.d("onRemoteDisplayEnded");
		final zzfb callback = this.callback;
		// Each target is null-checked on its own, so a missing callback does not stop the owner
		// from being notified.
		if (callback != null)
		{
			callback.zzb(i, bundle);
		}
		final zzew owner = this.owner;
		if (owner.W != null)
		{
			final Status status = new Status(i);
			owner.W.onRemoteDisplayEnded(status);
		}
	}
}
