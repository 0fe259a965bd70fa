/*
 * Pairs an ApiKey with its own TaskCompletionSource, created fresh for each instance, so every key
 * carries a separately completable task.
 */
package unnamed;

import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ApiKeyTask {
    public final ApiKey apiKey;
    public final TaskCompletionSource taskSource = new TaskCompletionSource();

    public ApiKeyTask(ApiKey apiKey) {
        this.apiKey = apiKey;
    }

}
