package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps the radio root clear of the side system bars and display cutouts, and lets the tab
 * content padding follow each inset change.
 */
public final class RadioRootInsetPresenter {
    private RadioRootInsetPresenter() {
    }

    public static void apply(View root, Runnable updateTabContentPadding) {
        ViewCompat.setOnApplyWindowInsetsListener(root, (view, insets) -> {
            Insets safe = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(safe.left, view.getPaddingTop(), safe.right, view.getPaddingBottom());
            updateTabContentPadding.run();
            return insets;
        });
        ViewCompat.requestApplyInsets(root);
    }
}
