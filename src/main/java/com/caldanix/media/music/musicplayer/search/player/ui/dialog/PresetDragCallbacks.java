package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import androidx.recyclerview.widget.ItemTouchHelper;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.ItemTouchHelperCallback;


/**
 * One object serves both callbacks, and the type of target decides which one is valid. onStartDrag
 * needs a ItemTouchHelper array, onItemMove a PresetAdapter; the wrong one throws ClassCastException.
 */
public final class PresetDragCallbacks implements ImageThemePresetChooserDialog.PresetAdapter.DragStartListener,
        ItemTouchHelperCallback.OnItemMoveListener {
    public final Object target;

    public PresetDragCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onStartDrag(ImageThemePresetChooserDialog.PresetViewHolder presetViewHolder) {
        ImageThemePresetChooserDialog.startDrag((ItemTouchHelper[]) this.target, presetViewHolder);
    }

    @Override
    public final void onItemMove(int i, int i2) {
        ((ImageThemePresetChooserDialog.PresetAdapter) this.target).moveItem(i, i2);
    }
}
