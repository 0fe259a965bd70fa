/*
 * Forwards pager scroll events to a TabLayout. It keeps the current and previous scroll state and
 * uses that pair to choose the flags passed with each scroll offset and page selection. The
 * TabLayout is held weakly, and every callback does nothing once it has been collected.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

// Scroll states: 0 idle, 1 dragging, 2 settling.
public final class TabLayoutPageChangeListener extends RadioPagerCallbackAdapter {

    /**
     * A weak reference does not keep the tab layout alive after it is discarded.
     */
    public final WeakReference<TabLayout> tabLayoutRef;
    public int scrollState;
    public int previousScrollState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        tabLayoutRef = new WeakReference<>(tabLayout);
        scrollState = 0;
        previousScrollState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
        // The old state is saved before being overwritten, so later callbacks can tell whether a
        // settle began from a drag or from idle.
        previousScrollState = scrollState;
        scrollState = state;

        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            tabLayout.e0 = scrollState;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset,
            int positionOffsetPixels) {
        TabLayout tabLayout = tabLayoutRef.get();
        if (tabLayout != null) {
            // Example: a settle after a drag (previous 1, current 2) gives true and true; a settle
            // straight from idle (previous 0) gives false and false; a settle after another settle
            // (previous 2) gives false for the indicator and true for the text.
            final boolean updateIndicator =
                    !(scrollState == 2 && previousScrollState != 1);
            final boolean updateText =
                    !(scrollState == 2 && previousScrollState == 0);
            tabLayout.j(position, positionOffset, updateIndicator, updateText, false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = tabLayoutRef.get();
        // Skips when the tab is already selected or when the position lies past the last tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position
                < tabLayout.getTabCount()) {
            // Select the tab; the indicator is updated only when idle or settling straight from idle.
            final boolean updateIndicator =
                    scrollState == 0 || (scrollState
                            == 2
                            && previousScrollState == 0);
            tabLayout.i(tabLayout.f(position), updateIndicator);
        }
    }

}
