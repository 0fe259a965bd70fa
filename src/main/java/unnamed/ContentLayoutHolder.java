/*
 * Holds a chip bar actions object, a search bar controller and a browse fragment accessor. It also
 * builds LinearLayout params that fill the parent's width and wrap the content's height.
 */
package unnamed;

import android.widget.LinearLayout;

public final class ContentLayoutHolder
{
    public static final LinearLayout.LayoutParams createMatchWrapLayoutParams() {
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        return new LinearLayout.LayoutParams(-1, -2);
    }
    
    public final ChipBarActions container;
    public final SearchBarController itemAdapter;
    public final BrowseFragmentAccessor callback;
    
    public ContentLayoutHolder(final ChipBarActions container, final SearchBarController itemAdapter, final BrowseFragmentAccessor callback) {
        this.container = container;
        this.itemAdapter = itemAdapter;
        this.callback = callback;
    }
}
