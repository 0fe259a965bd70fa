/*
 * Acts as a Play services task continuation for a remote-config wrapper, and the int passed to the
 * constructor picks its behaviour. As a success continuation, it waits for both of the owner's
 * config-cache tasks and hands them to a further continuation on the owner's executor. As a plain
 * continuation with kind 1, it takes a finished task and resets the fetched cache. It then reports
 * experiments and notifies update listeners. Any other kind starts a new fetch through the owner.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Set;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigContinuation implements SuccessContinuation, Continuation {

    /**
     * Selects the branch in then(Task): 1 handles a finished task's snapshot, and any other value
     * calls owner.fetch().
     */
    public final int kind;
    public final RemoteConfigWrapper owner;

    public ConfigContinuation(RemoteConfigWrapper remoteConfigWrapper, int i) {
        this.kind = i;
        this.owner = remoteConfigWrapper;
    }

    @Override
    public Task then(Object cfg) {
        RemoteConfigWrapper remoteConfigWrapper = this.owner;
        Task fetchedTask = remoteConfigWrapper.fetchedConfigs.get();
        Task activatedTask = remoteConfigWrapper.activatedConfigs.get();

        // whenAllComplete finishes even when either task fails, so ConfigTaskContinuation receives
        // both original task objects and has to check each one itself.
        return Tasks.whenAllComplete(fetchedTask, activatedTask).continueWithTask(remoteConfigWrapper.executor, new ConfigTaskContinuation(remoteConfigWrapper, fetchedTask, activatedTask, 5));
    }

    @Override
    public Object then(Task task) {
        boolean booleanValue;

        switch (this.kind) {
            case 1:
                RemoteConfigWrapper remoteConfigWrapper = this.owner;
                if (task.isSuccessful()) {
                    ConfigCache configCache = remoteConfigWrapper.fetchedConfigs;
                    // Only the cachedTask swap is done under the cache's lock; storage.clear()
                    // runs after the lock is released.
                    synchronized (configCache) {
                        configCache.cachedTask = Tasks.forResult(null);
                    }
                    configCache.storage.clear();
                    ConfigSnapshot snapshot = (ConfigSnapshot) task.getResult();
                    // A null snapshot still counts as success and returns true, but skips
                    // experiment reporting and listener notification.
                    if (snapshot == null) {
                        booleanValue = true;
                    } else {
                        JSONArray experiments = snapshot.abtExperiments;
                        if (remoteConfigWrapper.experimentReporter != null) {
                            try {
                                remoteConfigWrapper.experimentReporter.replaceAllExperiments(RemoteConfigWrapper.toExperimentList(experiments));
                            } catch (JSONException e) {
                            } catch (AbtException e2) {
                            }
                        }
                        ConnectionManager connectionManager = remoteConfigWrapper.configUpdates;
                        try {
                            // If buildUpdate throws, no listener is notified, yet the result is
                            // still true; each listener otherwise runs on the manager's executor,
                            // not on this thread.
                            ConfigUpdateInfo updateInfo = ((MutableStateHolder) connectionManager.updateBuilder).buildUpdate(snapshot);
                            for (final UpdateListener listener : (Set<UpdateListener>) connectionManager.listeners) {
                                ((Executor) connectionManager.executor).execute(new ListenerNotifyTask(listener, updateInfo, 0));
                            }
                        } catch (FirebaseRemoteConfigException e3) {
                        }
                        booleanValue = true;
                    }
                } else {
                    booleanValue = false;
                }
                return Boolean.valueOf(booleanValue);
            default:
                return this.owner.fetch();
        }
    }
}
