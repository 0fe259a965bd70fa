/*
 * Runs one lifecycle step on a DeferredLifecycleHelper's delegate, chosen by kind. Kind 0 reports
 * a count of 4, and reset() calls the delegate's onStart. Any other kind reports 5 and calls
 * onResume.
 */
package unnamed;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class LifecycleCallbacks implements CountedResource {
    public final DeferredLifecycleHelper helper;

    public LifecycleCallbacks(DeferredLifecycleHelper helper, int methodCode) {
        this.kind = methodCode;
        this.helper = helper;
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    public final int kind;

    @Override
    public final void reset() {
        switch (this.kind) {
            case 0:
                helper.getDelegate().onStart();
                break;
            default:
                helper.getDelegate().onResume();
                break;
        }
    }
}
