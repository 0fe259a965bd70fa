/*
 * A plain RecyclerView view holder around one view, with a view-type constant of 0.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public SimpleViewHolder(View view) {
        super(view);
    }
}
