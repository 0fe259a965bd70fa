/*
 * Drives a RecyclerView in one of two modes, chosen by the constructor and fixed in kind, which
 * also decides what the shared state and items fields hold. In kind 0, state is a PageLoadState
 * and items is a ZeroArgAction; setLoadState swaps the state and sends RecyclerView the matching
 * insert, remove or change for the single footer row. That row is built in code and carries the
 * action as its retry callback. In kind 1, items is a list of RadioEntry rows, each inflated from
 * a layout and styled from the theme palette on every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Adapter with two modes: kind 0 shows a single footer row for the paging state
 * (loading / retry / idle), kind 1 lists blacklisted radio entries.
 */
public final class RadioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Fixed per instance; every override switches on it, so the casts of state and items below
     * hold only when it matches the constructor used.
     */
    public final int kind;
    public Object state;
    public final Object items;

    /**
     * Starts in IdleState, so the adapter shows no rows until a loading or error state arrives.
     */
    public RadioListAdapter(ZeroArgAction zeroArgAction) {
        this.kind = 0;
        this.state = new IdleState(false);
        this.items = zeroArgAction;
    }

    /**
     * Here state holds the dispatcher and items starts as an empty list.
     */
    public RadioListAdapter(TaskDispatcher3 taskDispatcher3) {
        this.kind = 1;
        this.state = taskDispatcher3;
        this.items = new ArrayList();
    }

    /**
     * Shows a new paging state in the footer (kind 0): the footer row is added, removed or rebound
     * as the loading and error states show one and the idle state none.
     */
    public final void setLoadState(Object loadState) {
        // An equal state returns before any notify, so repeated updates cause no rebind.
        if (loadState.equals(this.state)) {
            return;
        }
        // The row count is read before and after the swap because getItemCount derives it from
        // state; the pair picks the notify call. Idle to Loading inserts row 0, Loading to Idle
        // removes it, and Loading to Error keeps one row and rebinds it.
        boolean hadRow = getItemCount() > 0;
        this.state = loadState;
        boolean hasRow = getItemCount() > 0;
        if (hadRow && !hasRow) {
            notifyItemRemoved(0);
        } else if (hasRow && !hadRow) {
            notifyItemInserted(0);
        } else if (hasRow) {
            notifyItemChanged(0);
        }
    }

    @Override
    public final int getItemCount() {
        switch (kind) {
            case 0:
                PageLoadState flaggedBase;
                flaggedBase = (PageLoadState) this.state;
                flaggedBase.getClass();
                // Only the loading and error states show the footer row; idle gives zero rows.
                if (flaggedBase instanceof PageLoadingState || (flaggedBase instanceof PageErrorState)) {
                    return 1;
                }
                return 0;
            default:
                return ((ArrayList) this.items).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
                ((PageLoadState) this.state).getClass();
                // The footer is the only view type in kind 0, so every row reports type 0.
                return 0;
            default:
                return super.getItemViewType(i);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.kind) {
            case 0:
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                // The getClass calls throw NullPointerException on a null holder or state before
                // any view is touched.
                viewHolder.getClass();
                PageLoadState flaggedBase = (PageLoadState) this.state;
                flaggedBase.getClass();
                TextView textView = footerViewHolder.text;
                View view = footerViewHolder.progress;
                View view2 = footerViewHolder.root;
                if (flaggedBase instanceof PageLoadingState) {
                    view.setVisibility(View.VISIBLE);
                    textView.setText(view2.getContext().getString(R.string.browse_loading));
                    // Clearing the listener stops a tap during loading from firing the retry
                    // callback left by an earlier error bind.
                    view2.setOnClickListener(null);
                    return;
                }
                if (!(flaggedBase instanceof PageErrorState)) {
                    if (flaggedBase instanceof IdleState) {
                        view.setVisibility(View.GONE);
                        textView.setText("");
                        view2.setOnClickListener(null);
                        return;
                    }
                    // Any PageLoadState subclass other than the three handled ones reaches this
                    // call.
                    WhenErrors.noBranchMatched();
                    return;
                }
                view.setVisibility(View.GONE);
                textView.setText(view2.getContext().getString(R.string.browse_tap_to_retry));
                // The tap runs the ZeroArgAction the holder got from the constructor.
                view2.setOnClickListener(v -> footerViewHolder.callback.invoke());
                return;
            default:
                RadioItemViewHolder holder = (RadioItemViewHolder) viewHolder;
                holder.getClass();
                ImageView iconView = holder.iconView;
                TextView subtitleView = holder.subtitleView;
                TextView titleView = holder.titleView;
                Object items = ((ArrayList) this.items).get(i);
                items.getClass();
                RadioEntry entry = (RadioEntry) items;
                Context context = holder.itemView.getContext();
                context.getClass();
                // The palette is rebuilt from the context on each bind, so a theme change shows up
                // when the row is rebound.
                ThemeColors colors = PlaybackUiHelper.buildThemePalette(context);

                Drawable cardBackground = RadioStationUtils.createFilledCardBackground(
                        colors.backgroundColor, context);

                View itemView = holder.itemView;
                itemView.setBackground(cardBackground);
                // Soft card style gets no shadow; otherwise the elevation is 2dp in pixels, for
                // example 6px at density 3.
                float elevation = PlaybackUiHelper.isSoftCardStyle(context) ? 0 : 2 * context.getResources().getDisplayMetrics().density;
                ViewCompatHelper.setElevation(itemView, elevation);

                titleView.setText(entry.title);
                subtitleView.setText(entry.subtitle);
                titleView.setTextColor(PlaybackUiHelper.getSurfaceTextColor(context));
                subtitleView.setTextColor(PlaybackUiHelper.getSecondaryOnSurface(context));

                Drawable icon = iconView.getDrawable();
                if (icon != null) {
                    // mutate gives this view its own drawable state, so the tint does not carry
                    // over to other views sharing the same drawable.
                    icon = icon.mutate();
                    if (icon != null) {
                        icon.setTint(colors.accent);
                    }
                }
                iconView.setOnClickListener(new DispatchingClickListener(this, entry, 14));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.kind) {
            case 0:
                viewGroup.getClass();
                PageLoadState flaggedBase = (PageLoadState) this.state;
                flaggedBase.getClass();
                Context context = viewGroup.getContext();
                context.getClass();
                // The 12dp value becomes the gap between the spinner and the text.
                int dpToPx = StationUtils.dpToPx(context, 12);
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setGravity(Gravity.CENTER);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
                int dpToPx2 = StationUtils.dpToPx(linearLayout2.getContext(), 16);
                int dpToPx3 = StationUtils.dpToPx(linearLayout2.getContext(), 16);
                int dpToPx4 = StationUtils.dpToPx(linearLayout2.getContext(), 16);
                int dpToPx5 = StationUtils.dpToPx(linearLayout2.getContext(), 16);
                linearLayout2.setPadding(dpToPx2, dpToPx3, dpToPx4, dpToPx5);
                // The row fills the list width (-1 is MATCH_PARENT) and wraps its content in
                // height (-2 is WRAP_CONTENT).
                linearLayout2.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                ProgressBar progressBar = new ProgressBar(context);
                int dpToPx6 = StationUtils.dpToPx(progressBar.getContext(), 28);
                int dpToPx7 = StationUtils.dpToPx(progressBar.getContext(), 28);
                progressBar.setLayoutParams(new LinearLayout.LayoutParams(dpToPx6, dpToPx7));
                TextView textView2 = new TextView(context);
                textView2.setTextSize(14.0f);
                // Fixed grey text is used rather than a theme color.
                textView2.setTextColor(Color.rgb(96, 96, 96));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMarginStart(dpToPx);
                textView2.setLayoutParams(layoutParams);
                linearLayout2.addView(progressBar);
                linearLayout2.addView(textView2);
                return new FooterViewHolder(linearLayout2, progressBar, textView2, (ZeroArgAction) this.items);
            default:
                viewGroup.getClass();
                // attachToRoot is false because RecyclerView adds the row itself.
                View inflate = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_radio_blacklist_entry, viewGroup, false);
                return new RadioItemViewHolder(Objects.requireNonNull(inflate));
        }
    }
}
