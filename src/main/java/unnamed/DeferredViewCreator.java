/*
 * Rebuilds a frame's content from a deferred lifecycle helper's delegate. reset() empties the
 * frame, then adds the view the delegate creates from the inflater, container and saved state that
 * were stored at construction. getCount() always reports 2, whatever the state.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class DeferredViewCreator
implements CountedResource {
    public final FrameLayout frameLayout;
    public final LayoutInflater layoutInflater;
    public final ViewGroup container;
    public final Bundle savedInstanceState;
    public final DeferredLifecycleHelper lifecycleHelper;

    public DeferredViewCreator(DeferredLifecycleHelper deferredLifecycleHelper, FrameLayout frameLayout, LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.frameLayout = frameLayout;
        this.layoutInflater = layoutInflater;
        this.container = viewGroup;
        this.savedInstanceState = bundle;
        this.lifecycleHelper = deferredLifecycleHelper;
    }

    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final void reset() {
        // Old children are removed first, so after each reset the frame holds only the newly
        // created view.
        FrameLayout frameLayout = this.frameLayout;
        frameLayout.removeAllViews();
        frameLayout.addView(this.lifecycleHelper.getDelegate().onCreateView(this.layoutInflater, this.container, this.savedInstanceState));
    }
}
