package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One adapter inside the concatenating adapter copy: the adapter, the controller that places it in
 * the outer adapter and its item count as last seen. Its changes reach the controller through
 * AdapterObserverDelegate type 1; it joins the controller's wrappers when made.
 */
public final class NestedAdapterWrapper {
    public final RecyclerView.Adapter adapter;
    public final ConcatController controller;
    public int cachedItemCount;

    public NestedAdapterWrapper(RecyclerView.Adapter adapter, ConcatController controller) {
        this.adapter = adapter;
        this.controller = controller;
        this.cachedItemCount = adapter.getItemCount();
        controller.wrappers.add(this);
        adapter.registerAdapterDataObserver(new AdapterObserverDelegate(1, this));
    }
}
