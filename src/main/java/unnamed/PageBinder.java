package unnamed;

import com.google.android.material.tabs.TabLayout;

/**
 * The PageBinder contract that MultiHandler calls: only those members.
 */
public interface PageBinder {
    void bindPage(TabLayout.Tab tab, int position);
}
