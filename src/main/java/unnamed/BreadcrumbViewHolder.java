package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The breadcrumb bar: scroll view, crumb row and scroll view again in the binding. */
public final class BreadcrumbViewHolder extends RecyclerView.ViewHolder {
    public final MultiRoleHolder binding;
    /** Takes the browse target of a tapped crumb. */
    public final OneArgFunction onCrumbClick;

    public BreadcrumbViewHolder(MultiRoleHolder binding, ValueConsumer onCrumbClick) {
        super((View) binding.first);
        this.binding = binding;
        this.onCrumbClick = onCrumbClick;
    }
}
