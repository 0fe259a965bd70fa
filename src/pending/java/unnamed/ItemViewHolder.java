package unnamed;

import android.widget.FrameLayout;

public final class ItemViewHolder extends androidx.recyclerview.widget.o {
    public final ControllerBundle binding;
    public final OneArgFunction clickListener;
    public final OneArgFunction longClickListener;
    public final OneArgFunction menuListener;
    public String label;

    public ItemViewHolder(ControllerBundle binding, PodcastBrowseFunction clickListener, ValueConsumer longClickListener, ValueConsumer menuListener) {
        super((FrameLayout) binding.root);
        // All three listeners are null-checked before any field is set. A null listener throws
        // NullPointerException.
        clickListener.getClass();
        longClickListener.getClass();
        menuListener.getClass();
        this.binding = binding;
        this.clickListener = clickListener;
        this.longClickListener = longClickListener;
        this.menuListener = menuListener;
    }
}
