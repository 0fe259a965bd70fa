package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The lifecycle observer MusicUtils.bindToLifecycle adds to its host: a main-thread handler, the
 * host, the action and the application context. The radio browse list binds its market-changed
 * action with it: while the host is started, a change of the device locale (whose country and
 * language are the browse market's defaults) runs the action on the main thread.
 */
public final class MainThreadObserver implements LifecycleEventObserver {
    public final Handler handler;
    public final LifecycleOwner host;
    public final ZeroArgAction action;
    public final Context context;
    /** The locale receiver, registered between ON_START and ON_STOP. */
    public BroadcastReceiver receiver;

    public MainThreadObserver(Handler handler, LifecycleOwner host, ZeroArgAction action, Context context) {
        this.handler = handler;
        this.host = host;
        this.action = action;
        this.context = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START && receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    action.invoke();
                }
            };
            context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_LOCALE_CHANGED), null, handler);
        } else if (event == Lifecycle.Event.ON_STOP && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            host.getLifecycle().removeObserver(this);
        }
    }
}
