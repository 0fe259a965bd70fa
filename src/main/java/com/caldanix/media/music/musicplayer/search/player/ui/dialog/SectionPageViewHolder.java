/*
 * Renders one browse page: a RecyclerView of SectionItem rows with drag-to-reorder and, on the
 * RADIO page only, two switch rows that write into a RadioChipVisibilityDraft. bind always calls
 * recycle first, then builds a fresh SectionAdapter and ItemTouchHelper and keeps the helper in
 * touchHelper. dragStart reads touchHelper when a row is long-pressed. recycle detaches the helper
 * and the adapter and clears the option rows, so the holder can be bound to another page. The
 * helper's own long-press drag is off, so drags start only through dragStart.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import androidx.recyclerview.widget.ItemTouchHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

import unnamed.AppUtils2;
import unnamed.ColorUtils;
import unnamed.LazyUtils;
import unnamed.ItemTouchCallback;
import unnamed.OneArgFunction;
import unnamed.PlaybackUiHelper;
import unnamed.SectionItem;
import unnamed.BrowseSection;
import unnamed.ThemeColors;
import unnamed.ZeroArgAction;

// 单页 ViewHolder：渲染一个浏览页的 Tab 列表，并在广播页额外显示 radio chip 开关。
final class SectionPageViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by bind and cleared by recycle. While it is null, a long-press starts no drag.
     */
    private ItemTouchHelper touchHelper;
    private final RecyclerView list;
    private final LinearLayout radioOptions;
    /**
     * Handed to each page's SectionAdapter and called when a tap would hide the last visible tab.
     */
    private final ZeroArgAction onLastVisible;

    // 仅广播页显示 radio chip 开关，其他页清空并隐藏该区域。
    private final void bindRadioOptions(final BrowseSection page, final RadioChipVisibilityDraft draft) {
        // Cleared first so that rebinding the RADIO page does not stack duplicate switch rows.
        this.radioOptions.removeAllViews();
        // Hidden with GONE, so the area takes no space on other pages.
        this.radioOptions.setVisibility(page == BrowseSection.RADIO ? View.VISIBLE : View.GONE);
        if (page != BrowseSection.RADIO) {
            return;
        }
        // Each switch starts from the draft's current value and writes changes straight back into
        // it, so values survive rebinding and page changes.
        this.radioOptions.addView(radioOption(
                R.string.pref_title_radio_subcategory_chips,
                R.string.pref_summary_radio_subcategory_chips,
                draft.getShowSubcategories(),
                value -> {
                    draft.setShowSubcategories((Boolean) value);
                    return kotlin.Unit.INSTANCE;
                }));
        this.radioOptions.addView(radioOption(
                R.string.pref_title_radio_mood_chips,
                R.string.pref_summary_radio_mood_chips,
                draft.getShowMoods(),
                value -> {
                    draft.setShowMoods((Boolean) value);
                    return kotlin.Unit.INSTANCE;
                }));
    }

    // Static steps for SectionPageCallbacks kinds 0 and 1, the same as the two switch callbacks above.
    static final kotlin.Unit applyShowSubcategories(RadioChipVisibilityDraft draft, Boolean value) {
        draft.setShowSubcategories(value);
        return kotlin.Unit.INSTANCE;
    }

    static final kotlin.Unit applyShowMoods(RadioChipVisibilityDraft draft, Boolean value) {
        draft.setShowMoods(value);
        return kotlin.Unit.INSTANCE;
    }

    // 在已有 itemView 上绑定当前页的 section 数据、拖拽逻辑和广播页配置项。
    public final void bind(final BrowseSection page, final List<SectionItem> items,
                           final RadioChipVisibilityDraft draft) {
        page.getClass();
        items.getClass();
        draft.getClass();
        // Detaches the previous ItemTouchHelper and adapter first, so a rebound page never has two
        // helpers on one list.
        recycle();
        // Long-presses go through dragStart, which reads touchHelper at press time. touchHelper is
        // only set after the helper below is created.
        final SectionAdapter adapter = new SectionAdapter(items, this.onLastVisible,
                viewHolder -> dragStart(this, (RecyclerView.ViewHolder) viewHolder));
        this.list.setAdapter(adapter);
        final ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchCallback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Off so the helper does not start drags by itself. Drags begin from
                // SectionViewHolder's long-click through dragStart.
                return false;
            }

            // 每个子页都有独立的 adapter，拖拽移动直接作用于当前页的列表。
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
                recyclerView.getClass();
                from.getClass();
                to.getClass();
                // Returning the adapter's result tells the helper whether the rows really moved.
                // Invalid binding positions make it false.
                return adapter.move(from.getBindingAdapterPosition(), to.getBindingAdapterPosition());
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                viewHolder.getClass();
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                recyclerView.getClass();
                viewHolder.getClass();
                // After a drop, clears the activated highlight and rebinds every row so each one
                // matches the reordered list.
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setActivated(false);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                View view;
                if (viewHolder != null && (view = viewHolder.itemView) != null) {
                    // 2 is ItemTouchHelper.ACTION_STATE_DRAG. Only the dragged row is shown
                    // activated. When the state goes idle the holder passed in is null, so
                    // clearView does the clearing.
                    boolean dragging = actionState == 2;
                    view.setActivated(dragging);
                }
            }
        });
        dragHelper.attachToRecyclerView(this.list);
        this.touchHelper = dragHelper;
        bindRadioOptions(page, draft);
    }

    // 取消附着 RV 并清掉额外的视图，为下一页复用腾位置。
    public final void recycle() {
        ItemTouchHelper drag = this.touchHelper;
        if (drag != null) {
            // Detaching removes the helper's listeners and decorations from list before a new
            // helper can be attached.
            drag.attachToRecyclerView(null);
        }
        this.touchHelper = null;
        // Removing the adapter drops the old page's SectionAdapter and its rows.
        this.list.setAdapter(null);
        this.radioOptions.removeAllViews();
    }

    // 生成广播页可用的 radio chip 开关行，并把开关变化转发给 onChange。
    private final View radioOption(int titleRes, int summaryRes, boolean checked, OneArgFunction onChange) {
        Context c = this.itemView.getContext();
        c.getClass();
        ThemeColors colors = PlaybackUiHelper.buildThemePalette(c);
        LinearLayout row = new LinearLayout(c);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // CENTER_VERTICAL centres the text column and switch on one line.
        row.setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 16dp start, 5dp top, 12dp end and 5dp bottom, converted to pixels for this
        // context.
        row.setPadding(LazyUtils.dpToPx(c, 16), LazyUtils.dpToPx(c, 5),
                LazyUtils.dpToPx(c, 12), LazyUtils.dpToPx(c, 5));
        ViewGroup textColumn = AppUtils2.createLinearLayout(1, c);
        TextView textView = new TextView(c);
        textView.setText(titleRes);
        textView.setTextColor(colors.onSurface);
        textView.setTextSize(15.0f);
        textColumn.addView(textView);
        TextView textView2 = new TextView(c);
        textView2.setText(summaryRes);
        textView2.setTextColor(colors.onSurfaceVariant);
        textView2.setTextSize(12.0f);
        textView2.setMaxLines(2);
        textColumn.addView(textView2);
        // Width 0 with weight 1 gives the text column all the width the switch leaves. Height
        // wraps content.
        row.addView(textColumn, new LinearLayout.LayoutParams(0, -2, 1.0f));
        int accent = PlaybackUiHelper.pickContrastColor(c, colors.primary, colors.onPrimary, 3.0d);
        SwitchCompat switchView = new SwitchCompat(c);
        switchView.setShowText(false);
        // Set before the listener below is attached, so the initial state is not written back into
        // the draft.
        switchView.setChecked(checked);
        // The first state set picks the accent colour and the empty set is the fallback.
        // ColorStateList takes the first set that matches.
        switchView.setThumbTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{accent, colors.onSurfaceVariant}));
        switchView.setTrackTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{ColorUtils.l(accent, 110), ColorUtils.l(colors.onSurfaceVariant, 80)}));
        // Every later change, from the user or from code, is forwarded to onChange as a Boolean.
        switchView.setOnCheckedChangeListener((button, isChecked) -> onChange.invoke(isChecked));
        row.addView(switchView);
        return row;
    }

    // 长按列表项时通过 ItemTouchHelper 启动拖拽；如果 Helper 尚未准备好则忽略。
    static final kotlin.Unit dragStart(SectionPageViewHolder owner, RecyclerView.ViewHolder holder) {
        holder.getClass();
        ItemTouchHelper drag = owner.touchHelper;
        // touchHelper is null after recycle, so a long-press on a detached page is ignored.
        if (drag != null) {
            drag.startDrag(holder);
        }
        return kotlin.Unit.INSTANCE;
    }

    public SectionPageViewHolder(View itemView, RecyclerView list, LinearLayout radioOptions, ZeroArgAction onLastVisible) {
        super(itemView);
        // Null checks, so a null argument throws before anything is assigned.
        list.getClass();
        radioOptions.getClass();
        onLastVisible.getClass();
        this.list = list;
        this.radioOptions = radioOptions;
        this.onLastVisible = onLastVisible;
    }
}
