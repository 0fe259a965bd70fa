package unnamed;

import android.view.View;

/** A tap on a crumb (kind 5) hands the crumb's target to the breadcrumb callback. */
public final class HolderItemListener implements View.OnClickListener {
    public final BreadcrumbViewHolder holder;
    public final Breadcrumb item;
    public final int kind;

    public HolderItemListener(BreadcrumbViewHolder holder, Breadcrumb item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        holder.onCrumbClick.invoke(item.target);
    }
}
