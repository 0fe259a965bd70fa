/*
 * Google Play services remote call that sends a namespaced message through a channel, with the
 * behaviour chosen by kind. Kind 0 tracks each request by a fresh id in the channel's pending map.
 * Any other kind uses a different service call and keeps a single pending task in a field guarded
 * by a lock.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.cast.internal.zzah;
import com.google.android.gms.cast.internal.zzy;
import com.google.android.gms.cast.zzbm;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zzff;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;

public final class RemoteSessionCall implements RemoteCall
{
    public final int kind;
    public final zzbm channel;
    public final String namespace;
    public final String message;
    
    public RemoteSessionCall(final zzbm channel, final String namespace, final String message, final int kind) {
        this.kind = kind;
        this.channel = channel;
        this.namespace = namespace;
        this.message = message;
    }
    
    @Override
    public final void accept(final Object o, final Object o2) throws RemoteException {
        final int kind = this.kind;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
        switch (kind) {
            default: {
                final zzy client = (zzy)o;
                final zzbm channel = this.channel;
                final String namespace = this.namespace;
                final String message = this.message;
                channel.e();
                ((zzah)client.getService()).zzo(namespace, message, null, zzff.zza(client.getContext()));
                // If a task is already held in o, f is called with 2477 before the new task
                // replaces it, so at most one task is stored there.
                synchronized (channel.r) {
                    if (channel.o != null) {
                        channel.f(2477);
                    }
                    channel.o = taskCompletionSource;
                }
                return;
            }
            case 0:
                final String namespace2 = this.namespace;
                final String message2 = this.message;
                final zzy client2 = (zzy)o;
                final zzbm channel2 = this.channel;
                final HashMap pending = channel2.B;
                // Ids come from the channel's atomic counter, so concurrent calls get distinct
                // keys.
                final long incrementAndGet = channel2.q.incrementAndGet();
                channel2.e();
                try {
                    // The task is registered before the remote call and removed if that call
                    // throws. The map therefore keeps only tasks whose request was sent, and a
                    // failed task receives the exception.
                    pending.put(incrementAndGet, taskCompletionSource);
                    final ApiMetadata metadata = zzff.zza(client2.getContext());
                    ((zzah)client2.getService()).zzk(namespace2, message2, incrementAndGet, metadata);
                }
                catch (final RemoteException ex) {
                    pending.remove(incrementAndGet);
                    taskCompletionSource.setException((Exception)ex);
                }
        }
    }
}
