package unnamed;

import androidx.fragment.app.Fragment;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * One pending change to a fragment's view: the state and visibility the view is to reach, and the
 * effects still running on it. The change is released once the last waiter is gone, and then runs
 * its completion listeners once.
 */
public final class PendingItem {
    /** The fragment whose view changes. */
    public Fragment fragment;
    public Fragment host;
    public Fragment viewHolder;
    /** The view state to reach (ViewStates), and the visibility to apply. */
    public int expectedState;
    public int state;
    public int visibility;
    /** The effects still running on the view. */
    public final HashSet waiters = new HashSet();
    public final ArrayList completionListeners = new ArrayList();
    public boolean released;

    public PendingItem(Fragment fragment, int expectedState, int visibility) {
        this.fragment = fragment;
        this.host = fragment;
        this.viewHolder = fragment;
        this.expectedState = expectedState;
        this.state = expectedState;
        this.visibility = visibility;
    }

    /** Marks the change done and runs its completion listeners, once. */
    public final void release() {
        if (released) {
            return;
        }
        released = true;
        for (Object listener : new ArrayList(completionListeners)) {
            ((Runnable) listener).run();
        }
    }

    @Override
    public final String toString() {
        return "PendingItem{" + Integer.toHexString(System.identityHashCode(this)) + " state " + expectedState + " fragment " + fragment + "}";
    }
}
