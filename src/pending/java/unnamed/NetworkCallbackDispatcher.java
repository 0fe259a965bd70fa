/*
 * A single ConnectivityManager.NetworkCallback class serves several unrelated listeners. kind
 * picks the branch in every callback, and each branch casts target to its own type, so a kind
 * paired with the wrong target fails with ClassCastException on the first callback. A callback
 * with no branch for the current kind goes to the platform's default handling. Kind 3 does not act
 * in the callback at all; it posts a ValueSetterRunnable to the main handler, so its work runs
 * later on the main thread.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.google.android.gms.internal.ads.zzaus;
import com.google.android.gms.internal.ads.zzbze;
import com.google.android.gms.internal.cast.zzek;

public final class NetworkCallbackDispatcher extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object target;

    public NetworkCallbackDispatcher(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private final void handleNetworkNoop(Network network) {
    }

    /**
     * Used by kind 6. While holding the monitor's h lock, it removes the network from e and, only
     * if it was there, from d. It then calls b() after releasing the lock.
     */
    private final void handleLostNetwork(Network network) {
        zzek monitor = (zzek) this.target;
        synchronized (monitor.h) {
            zzek.k.d("the network is lost");
            if (monitor.e.remove(network)) {
                monitor.d.remove(network);
            }
        }
        monitor.b();
    }

    @Override
	public void onAvailable(Network network) {
        // Kind 0 calls U() on the target's e both when a network becomes available and, in
        // onBlockedStatusChanged, when blocked turns false.
        switch (this.kind) {
            case 0:
                ((w8) this.target).e.U();
                return;
            case 1:
                ((ux0) this.target).b(true);
                return;
            case 3:
                // Kind 3 gives the runnable true here and false in onLost. The handler runs posted
                // runnables in the order they were posted.
                ValueSetterRunnable valueSetterRunnable = new ValueSetterRunnable(true, 1, this);
                StationUtils.getMainHandler().post(valueSetterRunnable);
                return;
            case 5:
                ((zzbze) this.target).o.set(true);
                return;
            case 6:
                // Kind 6 acts only on link-property changes, losses and unavailability, so it
                // ignores availability on its own.
                return;
            default:
                super.onAvailable(network);
                return;
        }
    }

    @Override
	public void onBlockedStatusChanged(Network network, boolean blocked) {
        switch (this.kind) {
            case 0:
                if (!blocked) {
                    ((w8) this.target).e.U();
                    return;
                }
                return;
            default:
                super.onBlockedStatusChanged(network, blocked);
                return;
        }
    }

    @Override
	public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        switch (this.kind) {
            // Kind 2 recomputes pv3.a from the tracker's f and passes the result to b(). onLost
            // does the same, so a capability change and a loss both lead to a fresh value.
            case 2:
                network.getClass();
                networkCapabilities.getClass();
                wf1 logger = wf1.i();
                int i = pv3.a;
                networkCapabilities.toString();
                logger.getClass();
                ov3 tracker = (ov3) this.target;
                tracker.b(pv3.a(tracker.f));
                return;
            case 4:
                // Kind 4 keeps the latest capabilities in the target's a. It locks on the zzaus
                // class, so this write and the null write in onLost never interleave.
                synchronized (zzaus.class) {
                    ((zzaus) this.target).a = networkCapabilities;
                }
                return;
            default:
                super.onCapabilitiesChanged(network, networkCapabilities);
                return;
        }
    }

    @Override
	public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        switch (this.kind) {
            case 6:
                ((zzek) this.target).a(network, linkProperties);
                return;
            default:
                super.onLinkPropertiesChanged(network, linkProperties);
                return;
        }
    }

    @Override
	public void onLost(Network network) {
        switch (this.kind) {
            case 1:
                ((ux0) this.target).b(false);
                return;
            case 2:
                network.getClass();
                wf1 logger = wf1.i();
                int i = pv3.a;
                logger.getClass();
                ov3 tracker = (ov3) this.target;
                tracker.b(pv3.a(tracker.f));
                return;
            case 3:
                ValueSetterRunnable valueSetterRunnable = new ValueSetterRunnable(false, 1, this);
                StationUtils.getMainHandler().post(valueSetterRunnable);
                return;
            case 4:
                synchronized (zzaus.class) {
                    ((zzaus) this.target).a = null;
                }
                return;
            case 5:
                ((zzbze) this.target).o.set(false);
                return;
            case 6:
                handleLostNetwork(network);
                return;
            default:
                super.onLost(network);
                return;
        }
    }

    @Override
	public void onUnavailable() {
        switch (this.kind) {
            case 6:
                // For kind 6, both d and e are emptied under h, and b() is then called outside the
                // lock, in the same order as handleLostNetwork.
                zzek monitor = (zzek) this.target;
                synchronized (monitor.h) {
                    zzek.k.d("all networks are unavailable.");
                    monitor.d.clear();
                    monitor.e.clear();
                }
                monitor.b();
                return;
            default:
                super.onUnavailable();
                return;
        }
    }
}
