/*
 * Serves as a RecyclerView adapter with at most one full-width title row. setVisible flips the
 * row's presence and reports an insert or removal at position 0, getItemCount gives 1 or 0 from
 * the same flag, and each bound row is a padded TextView showing title.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The header row over the podcast search's remote results ("podcast_search_remote_results"): one
 * full-width title row while the remote results show, none otherwise.
 */
public final class SpanCalculator extends RecyclerView.Adapter {
    public final String title;
    public boolean visible;

    public SpanCalculator(String title) {
        this.title = title;
    }

    /** Shows or hides the header row. */
    public final void setVisible(boolean visible) {
        // An unchanged flag returns early, so every insert or remove notice matches a real count
        // change.
        if (this.visible == visible) {
            return;
        }
        this.visible = visible;
        if (visible) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    @Override
    public final int getItemCount() {
        return this.visible ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView header = new TextView(parent.getContext());
        // 16 dp on the left, top and right, and 8 dp below.
        int padding = DisplayUtils.dpToPx(parent.getContext(), 16);
        header.setPadding(padding, padding, padding, DisplayUtils.dpToPx(parent.getContext(), 8));
        header.setTextSize(16.0f);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the list's width.
        header.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(this.title);
    }
}
