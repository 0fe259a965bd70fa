/*
 * Waits for a connectivity change on behalf of a SyncTask. The first broadcast that arrives while
 * the task reports itself connected calls FirebaseMessaging.b with the task and 0. The receiver
 * then unregisters and drops the task, so it acts at most once.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.firebase.messaging.FirebaseMessaging;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public Context context;
    public SyncTask syncTask;

    public final void register() {
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        SyncTask task = this.syncTask;
        // Without a task nothing is registered, and context stays unset.
        if (task != null) {
            this.context = ((FirebaseMessaging) task.firebaseMessaging).b;
            context.registerReceiver(this, intentFilter);
        }
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        SyncTask task = this.syncTask;
        // Broadcasts that arrive while the task is disconnected leave the receiver registered for
        // the next one.
        if (task == null || !task.isConnected()) {
            return;
        }
        SyncTask current = this.syncTask;
        FirebaseMessaging firebaseMessaging = (FirebaseMessaging) current.firebaseMessaging;
        // getClass() throws NullPointerException here if firebaseMessaging is null.
        firebaseMessaging.getClass();
        FirebaseMessaging.b(current, 0L);
        Context context2 = this.context;
        if (context2 != null) {
            context2.unregisterReceiver(this);
        }
        this.syncTask = null;
    }
}
