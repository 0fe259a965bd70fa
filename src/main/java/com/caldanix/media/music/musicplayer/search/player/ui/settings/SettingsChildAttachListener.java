/*
 * Reapplies SettingsFragment.adjustChildView to each row as it attaches to a RecyclerView: once
 * immediately, then again after 80 ms and 220 ms. The delayed passes run only while the row still
 * has a window token, so a row detached in the meantime is skipped. Detaching does nothing.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.settings;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.recyclerview.widget.RecyclerView;

class SettingsChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final SettingsParentFragment.SettingsFragment settingsFragment;

    public SettingsChildAttachListener(SettingsParentFragment.SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull final View view) {
        SettingsParentFragment.SettingsFragment.adjustChildView(settingsFragment, view);
        // Re-apply once the view has settled, as long as it is still attached
        view.postDelayed(() -> {
            if (view.getWindowToken() != null) {
                SettingsParentFragment.SettingsFragment.adjustChildView(settingsFragment, view);
            }
        }, 80L);
        // The second delayed pass runs at 220 ms, under the same attachment check.
        view.postDelayed(() -> {
            if (view.getWindowToken() != null) {
                SettingsParentFragment.SettingsFragment.adjustChildView(settingsFragment, view);
            }
        }, 220L);
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
    }

}
