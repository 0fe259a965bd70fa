/*
 * RecyclerView adapter that shows StationPlayRequest items as cards. Each card has a playlist-add
 * icon, a bold title taken from the item's name and a smaller subtitle taken from its description.
 * onCreateViewHolder builds each card's view tree in code with no layout resource.
 * onBindViewHolder fills in the texts and reapplies elevation and colours from the activity's
 * theme on every bind. The items list is public and starts empty; this class has no method that
 * changes it, so callers that fill or change it must notify the adapter themselves.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class PlaylistAddAdapter extends RecyclerView.Adapter {
    public final AppActivity activity;
    public final ClickHandler listener;
    public final boolean fillWidth;
    /**
     * Raw list; onBindViewHolder casts each entry to StationPlayRequest, so an element of any
     * other type fails with ClassCastException at bind time.
     */
    public final ArrayList items = new ArrayList();

    public PlaylistAddAdapter(AppActivity activity, ClickHandler listener) {
        // getClass() works as a null check: a null activity throws NullPointerException here
        // instead of failing later. The same idiom appears on the holder, the item, the parent and
        // the context below.
        activity.getClass();
        this.activity = activity;
        this.listener = listener;
        this.fillWidth = true;
    }

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaylistAddViewHolder holder = (PlaylistAddViewHolder) viewHolder;
        holder.getClass();
        TextView subtitleView = holder.subtitle;
        TextView titleView = holder.title;
        ImageView icon = holder.icon;
        Object obj = this.items.get(i);
        obj.getClass();
        StationPlayRequest station = (StationPlayRequest) obj;
        AppActivity activity = this.activity;
        int surfaceTextColor = PlaybackUiHelper.getSurfaceTextColor(activity);
        int secondaryOnSurface = PlaybackUiHelper.getSecondaryOnSurface(activity);
        View rootView = holder.itemView;
        // The soft card style gets no shadow; otherwise the elevation is 2dp in pixels, for
        // example 5.0px at density 2.5.
        float elevation = PlaybackUiHelper.isSoftCardStyle(activity) ? 0.0f : activity.getResources().getDisplayMetrics().density * 2.0f;
        WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
        ViewCompatHelper.setElevation(rootView, elevation);
        titleView.setText(station.name);
        titleView.setTextColor(surfaceTextColor);
        subtitleView.setText(station.description);
        subtitleView.setTextColor(secondaryOnSurface);
        icon.setImageResource(R.drawable.ic_playlist_add_24dp);
        // On bind the icon is tinted with the secondary on-surface colour, which replaces the
        // accent tint set in onCreateViewHolder.
        icon.setImageTintList(ColorStateList.valueOf(secondaryOnSurface));
        AppUtils.applyAccentGlow(icon, false);
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        parent.getClass();
        Context context = parent.getContext();
        context.getClass();
        int surfaceColor = PlaybackUiHelper.buildThemePalette(context).surfaceColor;
        LinearLayout root = new LinearLayout(context);
        boolean fill = this.fillWidth;
        // With fillWidth set, the width is MATCH_PARENT (-1) and the end margin is 0; otherwise
        // each card is 140dp wide with a 10dp end margin. The height is always WRAP_CONTENT (-2).
        ViewGroup.MarginLayoutParams rootParams = new RecyclerView.LayoutParams(fill ? -1 : AudioUtil.dpToPx(140, context), -2);
        rootParams.setMarginEnd(AudioUtil.dpToPx(fill ? 0 : 10, context));
        root.setLayoutParams(rootParams);
        // Icon, title and subtitle stack top to bottom.
        root.setOrientation(LinearLayout.VERTICAL);
        // 12dp of padding on all four sides.
        root.setPadding(AudioUtil.dpToPx(12, context), AudioUtil.dpToPx(12, context), AudioUtil.dpToPx(12, context), AudioUtil.dpToPx(12, context));
        root.setBackground(RadioStationUtils.createCardDrawable(surfaceColor, context));
        RadioStationUtils.applyCardStyle(root, context);
        ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
        ImageView icon = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AudioUtil.dpToPx(40, context), AudioUtil.dpToPx(40, context));
        // 8388611 is Gravity.START, so the icon sits at the start edge in both LTR and RTL
        // layouts.
        layoutParams.gravity = 8388611;
        icon.setLayoutParams(layoutParams);
        icon.setImageResource(R.drawable.ic_playlist_add_24dp);
        icon.setImageTintList(ColorStateList.valueOf(themeColors.accentColor));
        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams2.topMargin = AudioUtil.dpToPx(10, context);
        titleView.setLayoutParams(layoutParams2);
        titleView.setMaxLines(2);
        // Title and subtitle each wrap to at most two lines, with the title at 14sp and the
        // subtitle at 11sp.
        titleView.setTextSize(14.0f);
        // Bold is applied on top of the current typeface.
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        TextView subtitleView = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-1, -2);
        layoutParams3.topMargin = AudioUtil.dpToPx(4, context);
        subtitleView.setLayoutParams(layoutParams3);
        subtitleView.setMaxLines(2);
        subtitleView.setTextSize(11.0f);
        root.addView(icon);
        root.addView(titleView);
        root.addView(subtitleView);
        // The holder keeps the icon and both text views so onBindViewHolder can reach them
        // directly without searching the view tree.
        return new PlaylistAddViewHolder(this, root, icon, titleView, subtitleView);
    }
}
