package unnamed;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.FragmentManager;

/**
 * The pager adapter FragmentMaxLifecycleUpdater works for: a copy of viewpager2's
 * FragmentStateAdapter internals (its fragments by item id, its fragment manager and event
 * dispatcher). No code of the program builds it or the updater; the served FragmentStateAdapter
 * keeps these members to itself.
 */
public abstract class PagerFragmentAdapter {
    public final LongSparseArray mFragments = new LongSparseArray();
    public FragmentManager mFragmentManager;
    public final FragmentEventDispatcher mFragmentEventDispatcher = new FragmentEventDispatcher();

    public abstract int getItemCount();

    /** As FragmentStateAdapter: without stable ids of its own, an item's id is its position. */
    public long getItemId(int position) {
        return position;
    }

    // No code of the program builds a PagerFragmentAdapter or its FragmentMaxLifecycleUpdater.
    public boolean shouldDelayFragmentTransactions() {
        throw new UnsupportedOperationException("PagerFragmentAdapter.shouldDelayFragmentTransactions: not in the first commit");
    }
}
