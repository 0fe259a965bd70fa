package unnamed;

import android.view.View;

/** A tap on a home card's action text (0) or on the card (1) opens the card's section. */
public final class HomeCardClickListener implements View.OnClickListener {
    public final SwatchViewHolder holder;
    public final Category item;
    public final int kind;

    public HomeCardClickListener(SwatchViewHolder holder, Category item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.onSwatchClick.invoke(item);
    }
}
