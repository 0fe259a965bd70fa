/*
 * Single-method callback that receives the selected item of type T.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

public interface DebugPickerSelectionCallback<T> {
    void onItemSelected(T selectedItem);
}
