package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A section header of the local music browser; the binding's header view is the row. */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final GlContextHolder binding;

    public HeaderViewHolder(GlContextHolder binding) {
        super((View) binding.headerView);
        this.binding = binding;
    }
}
