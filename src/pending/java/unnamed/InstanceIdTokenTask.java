/*
 * Builds a SyncOwner from the captured messaging, installations, event handler, context and
 * executor, backed by a TokenStore shared across calls. The store is reachable only through a weak
 * reference. Once nothing else keeps it alive, it is rebuilt from the app-id SharedPreferences on
 * the next call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdTokenTask implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final FirebaseMessaging messaging;
    public final InstallationsClient installations;
    public final ControllerBundle eventHandler;

    public InstanceIdTokenTask(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, InstallationsClient installations, ControllerBundle eventHandler) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.installations = installations;
        this.eventHandler = eventHandler;
    }

    @Override
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        InstallationsClient installations = this.installations;
        ControllerBundle eventHandler = this.eventHandler;
        TokenStore store;
        // Reuse the shared store while it is still reachable.
        synchronized (TokenStore.class) {
            // The class lock makes concurrent calls agree on one store instead of each creating
            // and loading its own.
            Reference reference = TokenStore.instanceRef;
            if (reference != null) {
                store = (TokenStore) reference.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences appIdPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new TokenStore(appIdPreferences, executor);
                // load() runs before the instance is published, so any later caller of this method
                // gets a loaded store.
                store.load();
                TokenStore.instanceRef = new WeakReference<>(store);
            }
        }

        return new SyncOwner(messaging, installations, store, eventHandler, context, executor);
    }
}
