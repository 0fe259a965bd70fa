package unnamed;

import android.content.Context;

/**
 * The radio home's reduced-performance policy: TaskContinuation kind 3 decides it from this context's device and
 * caches it per device signature. No code of the program builds kind 3.
 */
public final class RadioPerformancePolicy {
    public final Context context;

    public RadioPerformancePolicy(Context context) {
        this.context = context;
    }
}
