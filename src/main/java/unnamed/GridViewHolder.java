package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of GridAdapter's loading skeleton: an icon placeholder and a column of text placeholders,
 * side by side in the row.
 */
public final class GridViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout row;
    public final ShimmerView icon;
    public final LinearLayout textContainer;

    public GridViewHolder(LinearLayout row, ShimmerView icon, LinearLayout textContainer) {
        super(row);
        this.row = row;
        this.icon = icon;
        this.textContainer = textContainer;
    }
}
