package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/**
 * The recycler view's accessibility delegate that eh5, its item delegate, reads the view from.
 */
public class fh5 extends RecyclerViewAccessibilityDelegate {
    public final RecyclerView d;

    public fh5(RecyclerView recyclerView) {
        super(recyclerView);
        this.d = recyclerView;
    }
}
