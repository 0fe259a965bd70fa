/*
 * Grid span lookup that gives header positions the full span count and every other position a span
 * of one, asking the owner's isHeader function at each position.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

public final class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final HeaderOwner owner;
    public final int fullSpanCount;

    public HeaderSpanSizeLookup(HeaderOwner headerOwner, int i) {
        this.owner = headerOwner;
        this.fullSpanCount = i;
    }

    @Override
    public final int getSpanSize(int i) {
        // Example: with fullSpanCount 3, a header fills the whole row while other items take one
        // column each.
        return ((Boolean) this.owner.isHeader.invoke(Integer.valueOf(i))).booleanValue() ? this.fullSpanCount : 1;
    }
}
