/*
 * Keeps one page's SectionItem rows in a mutable list, reorders the list while a row is dragged,
 * and flips each row's visible flag when it is tapped. Each row holder gets a
 * SectionAdapterToggle, so taps come back into toggle with the row's position. Drag moves come in
 * through move, and long-presses go out through onStartDrag. toggle will not hide the only visible
 * item and calls onLastVisible instead. The list is kept without copying, so every edit changes
 * the caller's list.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.OneArgFunction;
import unnamed.RadioUtils;
import unnamed.SectionItem;
import unnamed.ZeroArgAction;

// 列表适配器：管理 Tab 项、启用状态、拖拽移动和切换逻辑。
final class SectionAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    /**
     * Stored as given, so moves and toggles change the caller's list, and getItems returns that
     * same list.
     */
    private final List<SectionItem> items;
    /**
     * Invoked when a tap would hide the last visible item. The item keeps its visible flag.
     */
    private final ZeroArgAction onLastVisible;
    // 拖拽起手仍由 ItemTouchHelper 驱动，这里只负责把对应 ViewHolder 交回给 Helper。
    private final OneArgFunction onStartDrag;

    public SectionAdapter(List<SectionItem> items, ZeroArgAction onLastVisible, OneArgFunction onStartDrag) {
        super();
        // The getClass() calls are null checks, so a null argument throws
        // NullPointerException before any field is set.
        items.getClass();
        onLastVisible.getClass();
        onStartDrag.getClass();
        this.items = items;
        this.onLastVisible = onLastVisible;
        this.onStartDrag = onStartDrag;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final List<SectionItem> getItems() {
        return this.items;
    }

    /**
     * Moves by remove then insert, e.g. A,B,C with from 0 and to 2: removing A gives B,C, and
     * inserting at 2 gives B,C,A. Negative positions such as NO_POSITION, out-of-range positions
     * and from == to return false without notifying.
     */
    public final boolean move(int from, int to) {
        if (from < 0 || from >= this.items.size() || to < 0 || to >= this.items.size() || from == to) {
            return false;
        }
        this.items.add(to, this.items.remove(from));
        notifyItemMoved(from, to);
        return true;
    }

    // 切换选中状态；若当前项是最后一个选中项，则保持选中并回调 onLastVisible。
    final void toggle(int position) {
        SectionItem it = (SectionItem) CollectionUtils.g0(position, this.items);
        // With no item for the position, nothing changes and nothing is notified.
        if (it == null) {
            return;
        }
        int count;
        // Only hiding needs the count. Showing a hidden item is always allowed.
        if (it.visible) {
            Iterable<SectionItem> allItems = (Iterable) this.items;
            if (allItems instanceof Collection && ((Collection) allItems).isEmpty()) {
                count = 0;
            } else {
                count = 0;
                for (Object element : allItems) {
                    if (!((SectionItem) element).visible)
                        continue;
                    count++;
                    if (count < 0) {
                        RadioUtils.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // E.g. A visible and B hidden: tapping A counts 1, so A stays visible. The row is
            // still rebound so it shows the unchanged state.
            if (count == 1) {
                this.onLastVisible.invoke();
                notifyItemChanged(position);
                return;
            }
        }
        it.visible = !it.visible;
        notifyItemChanged(position);
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        parent.getClass();
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_reorder_tabs, parent, false);
        // The toggle wrapper is bound to this adapter, so a tap on a row calls toggle here with
        // that row's position.
        return new SectionViewHolder((View) Objects.requireNonNull(view), new SectionAdapterToggle(this),
                this.onStartDrag);
    }

    @Override
    public void onBindViewHolder(final SectionViewHolder holder, int position) {
        holder.getClass();
        holder.bind(this.items.get(position));
    }
}
