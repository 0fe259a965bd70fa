package unnamed;

import androidx.fragment.app.Fragment;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;

public final class SectionPagerAdapter extends BaseFragmentStateAdapter {
    public final DebugLogger childManager;
    public final List categories;
    /**
     * Weak references keyed by position, so fragments can be found again without keeping them
     * alive.
     */
    public final LinkedHashMap fragmentRefs;

    public SectionPagerAdapter(PagerHostFragment fragment, List list) {
        super(fragment);
        // Throws on a null list.
        list.getClass();
        this.categories = list;
        DebugLogger manager = fragment.getChildFragmentManager();
        manager.getClass();
        this.childManager = manager;
        this.fragmentRefs = new LinkedHashMap();
    }

    /**
     * Returns the remembered fragment if it is still reachable. Otherwise it searches the child
     * manager by tag, e.g. item id 3 gives "f3". Null if nothing is found or the match is another
     * type.
     */
    public final BrowseRootFragment getExistingFragment(int i) {
        BrowseRootFragment existing;
        Reference reference = (WeakReference) this.fragmentRefs.get(Integer.valueOf(i));
        if (reference != null) {
            BrowseRootFragment fragment = (BrowseRootFragment) reference.get();
            if (fragment != null) {
                return fragment;
            }
        }
        String tag = "f" + getItemId(i);
        Fragment fragment2 = this.childManager.findFragmentByTag(tag);
        if (fragment2 instanceof BrowseRootFragment) {
            existing = (BrowseRootFragment) fragment2;
        } else {
            existing = null;
        }
        return existing;
    }

    @Override
    public final Fragment createFragment(int i) {
        // Records every created fragment, replacing any earlier reference at that position.
        BrowseRootFragment fragment = DummyMediaDrm.newLocalMusicFragment(new SectionKey((MediaCategory) this.categories.get(i)), null, false, 2);
        Integer key = i;
        WeakReference reference = new WeakReference<>(fragment);
        this.fragmentRefs.put(key, reference);
        return fragment;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }
}
