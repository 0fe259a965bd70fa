package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One adapter inside the concatenating adapter copy: the adapter (c), the controller that places it in
 * the outer adapter (d) and its item count as last seen (e). Its changes reach d through
 * AdapterObserverDelegate type 1; it joins d's wrappers when made.
 */
public final class xu3 {
    public final RecyclerView.Adapter c;
    public final ConcatController d;
    public int e;

    public xu3(RecyclerView.Adapter c, ConcatController d) {
        this.c = c;
        this.d = d;
        this.e = c.getItemCount();
        d.wrappers.add(this);
        c.registerAdapterDataObserver(new AdapterObserverDelegate(1, this));
    }
}
