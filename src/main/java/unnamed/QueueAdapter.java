/*
 * Renders the podcast queue from rows built in code. items holds Station objects in queue order,
 * currentIndex marks the current one, and colors, when set, tints the text. onCreateViewHolder
 * builds a vertical row with the title TextView followed by the subtitle, and onBindViewHolder
 * depends on that child order. Callers change these public fields directly, and nothing here
 * notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;

/**
 * The episode queue of the podcast player sheet: one row per episode with its title and
 * subtitle, the current one in the accent colour. A tap calls onSelect and a long press onRemove,
 * each with the row's station.
 */
public final class QueueAdapter extends RecyclerView.Adapter {
    public final PodcastPlayerFragment fragment;
    public final OneArgFunction onSelect;
    public final OneArgFunction onRemove;
    public final ArrayList items = new ArrayList();
    /**
     * A value of -1 matches no position, so no title is accented until a caller sets the index.
     */
    public int currentIndex = -1;
    public ThemeColors colors;

    public QueueAdapter(PodcastPlayerFragment fragment, OneArgFunction onSelect, OneArgFunction onRemove) {
        this.fragment = fragment;
        this.onSelect = onSelect;
        this.onRemove = onRemove;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        int padding = this.fragment.dp(12);
        row.setPadding(this.fragment.dp(20), padding, this.fragment.dp(20), padding);
        TextView title = new TextView(context);
        title.setTextSize(15.0f);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        TextView subtitle = new TextView(context);
        subtitle.setTextSize(12.0f);
        subtitle.setMaxLines(1);
        subtitle.setEllipsize(TextUtils.TruncateAt.END);
        row.addView(title);
        row.addView(subtitle);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Station station = (Station) this.items.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        // The title is read at child 0 and the subtitle at child 1, so both must stay in the order
        // they were added.
        TextView title = (TextView) row.getChildAt(0);
        TextView subtitle = (TextView) row.getChildAt(1);
        title.setText(station.name);
        subtitle.setText(station.ctqueryString);
        // TextUtils.isEmpty also treats null as empty, so a missing ctqueryString hides the
        // subtitle line.
        subtitle.setVisibility(TextUtils.isEmpty(station.ctqueryString) ? View.GONE : View.VISIBLE);
        ThemeColors colors = this.colors;
        // When colors is null, no tint is applied and the current row is not highlighted.
        if (colors != null) {
            title.setTextColor(position == this.currentIndex ? colors.accentColor : colors.textColor);
            subtitle.setTextColor(colors.secondaryTextColor);
        }
        // Listeners are set on every bind so that a recycled row reports its new station.
        row.setOnClickListener(view -> this.onSelect.invoke(station));
        row.setOnLongClickListener(view -> {
            this.onRemove.invoke(station);
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }
}
