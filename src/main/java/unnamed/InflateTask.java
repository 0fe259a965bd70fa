/*
 * Defers a Play services lifecycle delegate's onInflate call. It captures an activity and two
 * bundles, and reset forwards them to whatever delegate the DeferredLifecycleHelper holds when
 * reset runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateTask implements CountedResource {
    public final Activity activity;
    public final Bundle savedState;
    public final Bundle attrs;
    public final DeferredLifecycleHelper helper;

    public InflateTask(DeferredLifecycleHelper helper, Activity activity, Bundle savedState, Bundle attrs) {
        this.activity = activity;
        this.savedState = savedState;
        this.attrs = attrs;
        this.helper = helper;
    }

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final void reset() {
        // The delegate is read when reset runs, not at construction, so the helper has to have a
        // delegate by then, or this call throws.
        LifecycleDelegate delegate = this.helper.getDelegate();
        Bundle savedState = this.savedState;
        Bundle attrs = this.attrs;
        delegate.onInflate(this.activity, savedState, attrs);
    }
}
