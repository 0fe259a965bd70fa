/*
 * Implements three callback interfaces over one stored target, whose expected type depends on the
 * method called. accept treats it as a FusedLocationProviderClient, onComplete as an
 * ApplicationLaunchRequest, and getValue as an InitializerProvider. Because each method casts
 * unconditionally, an instance works only for the role its target matches.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationClientCall implements OnCompleteListener, Supplier, RemoteCall {
    public final Object target;

    public LocationClientCall(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        GoogleApi client = (FusedLocationProviderClient) this.target;
        zzaz zzazVar = (zzaz) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        // The task is completed with the zzaz result for the client's attribution tag. accept
        // declares RemoteException, so failures from that call are not caught here.
        taskCompletionSource.setResult(zzazVar.zzz(client.getContextAttributionTag()));
    }

    @Override
    public void onComplete(final Task it) {
        ((ApplicationLaunchRequest) this.target).callback.report("launchApplication", it);
    }

    @Override
    public Object getValue() {
        // Each call builds a new ContextBoundClient from the initializer's application context.
        Context context = ((EmojiAndNetworkInitializer) ((InitializerProvider) this.target).initializer).appContext;
        return new ContextBoundClient(context);
    }
}
