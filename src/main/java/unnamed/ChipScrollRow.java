package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A row of chips in a horizontal scroll view that TaskDispatcher kind 14 scrolls to centre the selected chip (the
 * child tagged Boolean.TRUE); pendingIndex is a chip index still to restore, lastSelectionKey the last centred
 * "index:label". No code of the program builds that kind or this row.
 */
public final class ChipScrollRow extends FrameLayout {
    public final HorizontalScrollView scrollView;
    public final LinearLayout container;
    public Integer pendingIndex;
    public String lastSelectionKey;

    public ChipScrollRow(Context context) {
        super(context);
        this.scrollView = new HorizontalScrollView(context);
        this.container = new LinearLayout(context);
        this.scrollView.addView(this.container);
        addView(this.scrollView);
    }
}
