/*
 * Page callback for a ViewPager2 whose behaviour depends on kind. Kind 0 calls the pager's g when
 * scrolling settles and updates r, calling H.y, when a different page is selected. Other kinds
 * pass scroll-state changes to the superclass and clear focus from the pager on selection.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerPageListener extends RadioPagerCallbackAdapter {
    public final int kind;
    public final ViewPager2 pager;

    public ViewPagerPageListener(ViewPager2 viewPager2, int i) {
        super();
        this.kind = i;
        this.pager = viewPager2;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (this.kind) {
            case 0:
                // State 0 is ViewPager2.SCROLL_STATE_IDLE; other states do nothing for kind 0.
                if (i == 0) {
                    this.pager.g();
                }
                break;
            default:
                super.onPageScrollStateChanged(i);
                break;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0:
                ViewPager2 viewPager2 = this.pager;
                // Only a changed position is written and triggers H.y, so reselecting the current
                // page does nothing.
                if (viewPager2.r != i) {
                    viewPager2.r = i;
                    viewPager2.H.y();
                }
                break;
            default:
                ViewPager2 viewPager22 = this.pager;
                viewPager22.clearFocus();
                // Focus can still be inside the pager after clearFocus, so it is then requested on
                // x.
                if (viewPager22.hasFocus()) {
                    viewPager22.x.requestFocus(2);
                }
                break;
        }
    }
}
