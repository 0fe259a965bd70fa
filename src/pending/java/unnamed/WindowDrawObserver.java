/*
 * Unless disabled, adds one draw listener to the decor view of each activity it receives.
 * Activities go into a weak-keyed set, so each activity is registered only once and is not kept
 * alive by this set.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.view.View;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class WindowDrawObserver implements ResultListener {
    public volatile boolean disabled;
    public final Set observedWindows = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onResult(FragmentActivity activity) {
        if (!this.disabled) {
            Set windows = this.observedWindows;
            if (windows.add(activity)) {
                View decorView = activity.getWindow().getDecorView();
                decorView.getViewTreeObserver().addOnDrawListener(new DecorDrawListener(this, decorView));
            }
        }
    }
}
