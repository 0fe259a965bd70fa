package unnamed;

import com.google.android.gms.common.api.internal.zaba;

/**
 * The base that ServiceBindingReporter extends: only the members they use.
 */
public abstract class ServiceBindingTask {
    public ServiceBindingTask(zaba p0) {
    }

    public abstract void reportServiceBinding();
}
