package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import unnamed.InsetsPadding;

/**
 * Keeps the radio root clear of the side system bars and display cutouts, and lets the tab
 * content padding follow each inset change.
 */
public final class RadioRootInsetPresenter {
    private RadioRootInsetPresenter() {
    }

    public static void apply(View root, Runnable updateTabContentPadding) {
        // Each inset pass starts from the root's layout padding.
        ViewCompat.setOnApplyWindowInsetsListener(root, new InsetsPadding(root.getPaddingLeft(), root.getPaddingTop(),
                root.getPaddingRight(), root.getPaddingBottom(), updateTabContentPadding));
        ViewCompat.requestApplyInsets(root);
    }

    public static WindowInsetsCompat applyRootInsets(int left, int top, int right, int bottom, Runnable updateTabContentPadding, View view, WindowInsetsCompat insets) {
        Insets safe = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(left + safe.left, top, right + safe.right, bottom);
        updateTabContentPadding.run();
        return insets;
    }
}
