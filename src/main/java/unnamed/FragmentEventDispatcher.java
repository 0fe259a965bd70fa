package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fragment transaction callbacks of a PagerFragmentAdapter (viewpager2's FragmentEventDispatcher
 * copy). Nothing in the program registers one, so the lists FragmentMaxLifecycleUpdater collects
 * stay empty.
 */
public final class FragmentEventDispatcher {
    public final List listeners = new CopyOnWriteArrayList();

    // No code of the program registers a callback, so no list handed here holds one.
    public static void dispatch(List callbacks) {
        if (!callbacks.isEmpty()) {
            throw new UnsupportedOperationException("FragmentEventDispatcher.dispatch: not in the first commit");
        }
    }
}
