/*
 * Holds one item row's binding together with its click, long-click and menu callbacks, plus a
 * mutable label.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final DetailHeroBinding binding;
    public final OneArgFunction clickListener;
    public final OneArgFunction longClickListener;
    public final OneArgFunction menuListener;
    public String label;

    public ItemViewHolder(DetailHeroBinding binding, PodcastBrowseFunction clickListener, ValueConsumer longClickListener, ValueConsumer menuListener) {
        super(binding.root);
        // Rejects null callbacks up front with a NullPointerException, before any field is
        // assigned.
        clickListener.getClass();
        longClickListener.getClass();
        menuListener.getClass();
        this.binding = binding;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.menuListener = menuListener;
    }
}
