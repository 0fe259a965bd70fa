/*
 * Binds one tab row: the label, a checkbox showing the visible flag, and a tinted drag handle. A
 * tap on the row calls toggle with the row's current adapter position. A long-press hands the
 * holder to onStartDrag. Views are looked up once in the constructor, and each lookup is
 * null-checked, so the layout must contain line_one, checkBox1 and drag_handle.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.OneArgFunction;
import unnamed.PlaybackUiHelper;
import unnamed.SectionItem;

// 单个 Tab 的 ViewHolder：绑定标题、勾选框和拖拽手柄，并转发点击与长按。
final class SectionViewHolder extends RecyclerView.ViewHolder {
    private final OneArgFunction toggle;
    private final TextView title;
    private final View dragHandle;
    private final CheckBox checkBox;

    // 把 SectionItem 映射到 title/checkBox/dragHandle。
    public final void bind(SectionItem item) {
        item.getClass();
        Context context = itemView.getContext();
        context.getClass();
        // Colours are read from the theme on every bind, so rows pick up the current theme when
        // they are rebound.
        int primaryColor = PlaybackUiHelper.getSurfaceTextColor(context);
        int secondaryColor = PlaybackUiHelper.getSecondaryOnSurface(context);

        int accentColor2 = PlaybackUiHelper.pickContrastColor(context, PlaybackUiHelper.buildThemePalette(context).primary, PlaybackUiHelper.buildThemePalette(context).onPrimary, 3.0d);

        title.setText(item.label);
        title.setTextColor(primaryColor);

        View view = dragHandle;
        // Only an ImageView handle is tinted. Any other view type is left as it is.
        ImageView imageView = view instanceof ImageView ? (ImageView) view : null;
        if (imageView != null) {
            imageView.setColorFilter(secondaryColor);
        }
        // Shows the model's flag. After a tap, toggle's notifyItemChanged rebinds the row so the
        // checkbox matches again.
        checkBox.setChecked(item.visible);

        CompoundButton checkBoxButton = checkBox;
        // Same two-state tint as the switches: accent for the first state set, and the secondary
        // colour as the fallback.
        checkBoxButton.setButtonTintList(new ColorStateList(new int[][]{new int[]{16842912}, new int[0]}, new int[]{accentColor2, secondaryColor}));
    }


    public SectionViewHolder(View itemView, OneArgFunction toggle, OneArgFunction onStartDrag) {
        super(itemView);
        itemView.getClass();
        toggle.getClass();
        onStartDrag.getClass();
        this.toggle = toggle;
        final View itemView2 = itemView.findViewById(R.id.line_one);
        itemView2.getClass();
        this.title = (TextView) itemView2;
        final View itemView3 = itemView.findViewById(R.id.checkBox1);
        itemView3.getClass();
        this.checkBox = (CheckBox) itemView3;
        final View itemView4 = itemView.findViewById(R.id.drag_handle);
        itemView4.getClass();
        this.dragHandle = itemView4;
        // The position is read at click time, so it follows any moves made since the row was
        // bound.
        itemView.setOnClickListener(v -> toggle.invoke(this.getBindingAdapterPosition()));
        itemView.setOnLongClickListener(v -> {
            onStartDrag.invoke(this);
            // Returning true consumes the long-press, so lifting the finger does not also fire the
            // click and toggle the row.
            return true;
        });
    }
}
