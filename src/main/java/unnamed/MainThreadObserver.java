package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The lifecycle observer MusicUtils.bindToLifecycle adds to its host: a main-thread handler, the
 * host, the action and the application context. No code of the program calls bindToLifecycle, and
 * nothing tells what the observer does on each event.
 */
public final class MainThreadObserver implements LifecycleEventObserver {
    public final Handler handler;
    public final LifecycleOwner host;
    public final ZeroArgAction action;
    public final Context context;

    public MainThreadObserver(Handler handler, LifecycleOwner host, ZeroArgAction action, Context context) {
        this.handler = handler;
        this.host = host;
        this.action = action;
        this.context = context;
    }

    // No code of the program calls MusicUtils.bindToLifecycle, the only builder.
    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        throw new UnsupportedOperationException("MainThreadObserver.onStateChanged: not in the first commit");
    }
}
