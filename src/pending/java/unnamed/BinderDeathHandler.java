/*
 * Death recipient for two client variants chosen by kind: 0 handles a BinderServiceClient and any
 * other value handles a LockedBinderServiceClient. Each variant logs the death, then either
 * reports a stale death when a request is pending, or fails every queued task with a
 * RemoteException. It then empties the task list and resets the binding. The locked variant
 * performs the reset while holding the client's lock.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class BinderDeathHandler implements IBinder.DeathRecipient {
    public final int kind;
    public final Object target;

    public BinderDeathHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void binderDied() {
        int kind = this.kind;
        int index = 0;
        Object t = this.target;
        switch (kind) {
            case 0: {
                BinderServiceClient client = (BinderServiceClient) t;
                String str = client.serviceName;
                client.logger.log("reportBinderDeath");
                // A set pendingRequest sends the call to CommandFactory.reportStaleDeath, and the
                // queued tasks are left untouched.
                if (client.pendingRequest.get() != null) {
                    CommandFactory.reportStaleDeath();
                    return;
                }
                client.logger.log("%s : Binder has died.", str);
                ArrayList tasks = client.pendingTasks;
                int size = tasks.size();
                // The size is read once. Each task with a completion source gets its own
                // RemoteException; a serviceName of media gives "media : Binder has died.", and a
                // null name gives "null : Binder has died.".
                while (index < size) {
                    TaskRunnable2 taskRunnable2 = (TaskRunnable2) tasks.get(index);
                    index++;
                    RemoteException exception = new RemoteException(String.valueOf(str).concat(" : Binder has died."));
                    TaskCompletionSource taskCompletionSource = taskRunnable2.completionSource;
                    if (taskCompletionSource != null) {
                        // trySetException does not throw for a task that has already completed.
                        taskCompletionSource.trySetException(exception);
                    }
                }
                // The list is emptied before the binding is reset, including tasks that had no
                // completion source.
                tasks.clear();
                client.resetBinding();
                return;
            }
            default: {
                LockedBinderServiceClient client = (LockedBinderServiceClient) t;
                client.logger.log("reportBinderDeath");
                if (client.pendingRequest.get() != null) {
                    CommandFactory.reportStaleDeath();
                    return;
                }
                client.logger.log("%s : Binder has died.", client.serviceName);
                ArrayList tasks = client.pendingTasks;
                int size = tasks.size();
                while (index < size) {
                    TaskRunnable6 taskRunnable6 = (TaskRunnable6) tasks.get(index);
                    index++;
                    RemoteException exception = new RemoteException(String.valueOf(client.serviceName).concat(" : Binder has died."));
                    TaskCompletionSource taskCompletionSource2 = taskRunnable6.taskSource;
                    if (taskCompletionSource2 != null) {
                        taskCompletionSource2.trySetException(exception);
                    }
                }
                client.pendingTasks.clear();
                // Only this variant resets under client.lock, and its task list is cleared outside
                // that lock.
                synchronized (client.lock) {
                    client.resetBinding();
                }
                return;
            }
        }
    }
}
