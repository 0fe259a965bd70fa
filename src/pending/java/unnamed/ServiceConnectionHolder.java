/*
 * One ServiceConnection class serves four kinds of caller. kind decides both the type of target
 * and what the connect and disconnect callbacks do. Kind 0 pauses playback through the bound
 * service and releases the binding at once. Kind 1 stores the binder interface and a state code on
 * a PendingBillingClient. Kind 2 and every other value log the component, then post a task to the
 * owner's handler, so that work runs on that handler's thread and not inside the callback.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.google.android.gms.internal.play_billing.zzax;
import com.google.android.gms.internal.play_billing.zzc;

public final class ServiceConnectionHolder implements ServiceConnection {
    /**
     * kind must match the runtime type of target; a mismatch surfaces as a ClassCastException
     * inside the callbacks.
     */
    public final int kind;
    public final Object target;

    public ServiceConnectionHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    private final void ignoreComponent(ComponentName componentName) {
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // kind fixes the type of target: 0 FragmentActivity, 1 PendingBillingClient, 2
        // ConnectionOwner, anything else ServiceOwner.
        switch (this.kind) {
            case 0:
                // Pause playback through the bound service, then release the binding
                Context context = (FragmentActivity) this.target;
                // Failures while pausing are swallowed so that the unbind below still runs.
                try {
                    RadioServiceBinding binding;
                    // A binder of any other type skips the pause, but it is still unbound.
                    if (iBinder instanceof RadioServiceBinding) {
                        binding = (RadioServiceBinding) iBinder;
                    } else {
                        binding = null;
                    }
                    if (binding != null) {
                        binding.service.pauseFromUser();
                    }
                } catch (Throwable th) {
                }
                // Errors from unbinding are swallowed too, so this callback never throws for kind
                // 0.
                try {
                    context.unbindService(this);
                } catch (Throwable th2) {
                }
                return;
            case 1:
                // The interface and connectionState 2 are set before handleServiceError(26) runs,
                // so that call sees them in place.
                zzc.zzn("BillingClientTesting", "Billing Override Service connected.");
                ((PendingBillingClient) this.target).serviceInterface = zzax.zzb(iBinder);
                ((PendingBillingClient) this.target).connectionState = 2;
                ((PendingBillingClient) this.target).handleServiceError(26);
                return;
            case 2:
                ConnectionOwner connectionOwner = (ConnectionOwner) this.target;
                connectionOwner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ((ConnectionOwner) this.target).getHandler().post(new ConnectedTask(this, iBinder));
                return;
            default:
                ServiceOwner serviceOwner = (ServiceOwner) this.target;
                serviceOwner.logger.log("ServiceConnectionImpl.onServiceConnected(%s)", componentName);
                ((ServiceOwner) this.target).getHandler().post(new AppUpdateServiceConnection(this, iBinder));
                return;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        switch (this.kind) {
            // Kind 0 has nothing to undo, because it unbinds as soon as it connects.
            case 0:
                return;
            case 1:
                // Disconnect clears the interface and resets connectionState to 0, undoing what
                // the connect branch set.
                zzc.zzo("BillingClientTesting", "Billing Override Service disconnected.");
                ((PendingBillingClient) this.target).serviceInterface = null;
                ((PendingBillingClient) this.target).connectionState = 0;
                return;
            case 2:
                ConnectionOwner connectionOwner = (ConnectionOwner) this.target;
                connectionOwner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                ((ConnectionOwner) this.target).getHandler().post(new ServiceUnbindTask(1, this));
                return;
            default:
                ServiceOwner serviceOwner = (ServiceOwner) this.target;
                serviceOwner.logger.log("ServiceConnectionImpl.onServiceDisconnected(%s)", componentName);
                ((ServiceOwner) this.target).getHandler().post(new DisconnectedTask(1, this));
                return;
        }
    }
}
