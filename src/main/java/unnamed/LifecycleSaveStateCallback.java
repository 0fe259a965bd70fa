/*
 * Deferred lifecycle step that, when reset, replays onCreate on the helper's delegate with the
 * Bundle captured at construction.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleSaveStateCallback implements CountedResource {
    public final Bundle savedState;
    public final DeferredLifecycleHelper helper;

    public LifecycleSaveStateCallback(DeferredLifecycleHelper deferredLifecycleHelper, Bundle bundle) {
        this.savedState = bundle;
        this.helper = deferredLifecycleHelper;
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final void reset() {
        // The delegate is looked up when reset runs, not at construction, so getDelegate must
        // return one by then.
        this.helper.getDelegate().onCreate(this.savedState);
    }
}
