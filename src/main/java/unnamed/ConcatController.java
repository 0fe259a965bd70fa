package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller of the concatenating adapter copy: the outer adapter (e) shows the items of its
 * nested adapters (wrappers) one after another.
 */
public final class ConcatController {
    public final Object e;
    public final List<NestedAdapterWrapper> wrappers = new ArrayList<>();

    public ConcatController(RecyclerView.Adapter e) {
        this.e = e;
    }

    /** The position in the outer adapter of the wrapper's first item. */
    public int c(NestedAdapterWrapper wrapper) {
        int offset = 0;
        for (NestedAdapterWrapper item : wrappers) {
            if (item == wrapper) {
                return offset;
            }
            offset += item.cachedItemCount;
        }
        throw new IllegalArgumentException("Cannot find wrapper for " + wrapper);
    }

    /**
     * Recomputes the outer adapter's restoration policy: it waits (PREVENT) while any nested adapter
     * waits, PREVENT_WHEN_EMPTY counting as waiting while that adapter is empty.
     */
    public void b() {
        RecyclerView.Adapter.StateRestorationPolicy policy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW;
        for (NestedAdapterWrapper item : wrappers) {
            RecyclerView.Adapter.StateRestorationPolicy nested = item.adapter.getStateRestorationPolicy();
            if (nested == RecyclerView.Adapter.StateRestorationPolicy.PREVENT
                    || (nested == RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY && item.cachedItemCount == 0)) {
                policy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT;
                break;
            }
        }
        RecyclerView.Adapter outer = (RecyclerView.Adapter) e;
        if (policy != outer.getStateRestorationPolicy()) {
            outer.setStateRestorationPolicy(policy);
        }
    }
}
