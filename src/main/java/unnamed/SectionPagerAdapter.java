/*
 * Supplies one LocalMusicFragment per category to a ViewPager2 FragmentStateAdapter and lets
 * callers find the fragment already created for a position. createFragment builds each page from
 * the category at that position and records a weak reference to it under that position.
 * getExistingFragment checks that reference first and otherwise asks the child FragmentManager
 * using the adapter's tag. The page count always equals the size of the category list.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.List;

public final class SectionPagerAdapter extends FragmentStateAdapter {
    public final FragmentManager childManager;
    public final List categories;
    /**
     * Holds weak references, so a page can be garbage-collected after the pager drops it; the
     * entry then yields null, which getExistingFragment treats as a miss.
     */
    public final LinkedHashMap fragmentRefs;

    public SectionPagerAdapter(Fragment fragment, List list) {
        super(fragment);
        list.getClass();
        this.categories = list;
        FragmentManager manager = fragment.getChildFragmentManager();
        manager.getClass();
        this.childManager = manager;
        this.fragmentRefs = new LinkedHashMap();
    }

    public final LocalMusicFragment getExistingFragment(int i) {
        LocalMusicFragment existing;
        Reference reference = (WeakReference) this.fragmentRefs.get(Integer.valueOf(i));
        if (reference != null) {
            LocalMusicFragment fragment = (LocalMusicFragment) reference.get();
            if (fragment != null) {
                return fragment;
            }
        }
        // FragmentStateAdapter adds each page with the tag "f" plus its item id, so this finds a
        // page that was restored after recreation, when fragmentRefs starts out empty.
        String tag = "f" + getItemId(i);
        Fragment fragment2 = this.childManager.findFragmentByTag(tag);
        // A missing fragment, or one of another type, gives null.
        if (fragment2 instanceof LocalMusicFragment) {
            existing = (LocalMusicFragment) fragment2;
        } else {
            existing = null;
        }
        return existing;
    }

    @Override
    public final Fragment createFragment(int i) {
        LocalMusicFragment fragment = DummyMediaDrm.newLocalMusicFragment$default(new SectionKey((MediaCategory) this.categories.get(i)), null, false, 2);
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
