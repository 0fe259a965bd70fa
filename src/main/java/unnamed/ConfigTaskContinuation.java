package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Activates the fetched config once the fetched and activated loads are done (kind 5). A fetched
 * config that is missing, or from the template version already active, is not activated and the
 * result is false; otherwise its values become the activated ones and the activation result
 * (ConfigContinuation kind 1) follows.
 */
public final class ConfigTaskContinuation implements Continuation {
    public final RemoteConfigWrapper owner;
    public final Task fetchedTask;
    public final Task activatedTask;
    public final int kind;

    public ConfigTaskContinuation(RemoteConfigWrapper owner, Task fetchedTask, Task activatedTask, int kind) {
        this.owner = owner;
        this.fetchedTask = fetchedTask;
        this.activatedTask = activatedTask;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        Object fetched = fetchedTask.isSuccessful() ? fetchedTask.getResult() : null;
        if (!(fetched instanceof ConfigSnapshot)) {
            return Tasks.forResult(false);
        }
        ConfigSnapshot snapshot = (ConfigSnapshot) fetched;
        Object activated = activatedTask.isSuccessful() ? activatedTask.getResult() : null;
        if (activated instanceof ConfigSnapshot && ((ConfigSnapshot) activated).templateVersion == snapshot.templateVersion) {
            return Tasks.forResult(false);
        }
        ConfigCache activatedConfigs = owner.activatedConfigs;
        Task stored = Tasks.forResult(snapshot);
        synchronized (activatedConfigs) {
            activatedConfigs.storage.clear();
            activatedConfigs.storage.putAll(snapshot.configs);
            activatedConfigs.cachedTask = stored;
        }
        return stored.continueWith(owner.executor, new ConfigContinuation(owner, 1));
    }
}
