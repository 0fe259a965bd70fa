/*
 * Styles the radio now-playing dialog's window as a full-size sheet anchored to the bottom, with
 * an undimmed background taken from the theme palette. It moves system bar and cutout insets into
 * padding on the dialog's root view rather than on the window decor.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.caldanix.media.music.musicplayer.search.player.ui.insets.EdgeToEdgeInsets;


import org.jetbrains.annotations.NotNull;

import unnamed.AppAlertDialog;
import unnamed.PlaybackUiHelper;
import unnamed.RadioUtils;
import unnamed.ViewCompatHelper;

public final class RadioNowPlayingDialogWindow {

    @NotNull
    public static final RadioNowPlayingDialogWindow INSTANCE = new RadioNowPlayingDialogWindow();

    private RadioNowPlayingDialogWindow() {
    }

    /**
     * When dialog.getWindow() is null the method returns at once, so no styling is done and no
     * insets listener is installed.
     */
    public static final void apply(@NotNull Context context, @NotNull AppAlertDialog dialog, @NotNull View dialogRoot) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        RadioUtils.setFullscreen(window, false);
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window.setLayout(-1, -1);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(PlaybackUiHelper.ensureOpaqueColor(PlaybackUiHelper.buildThemePalette(context).background, context)));
        // Clearing FLAG_DIM_BEHIND leaves the content behind the dialog undimmed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // With the decor padding zeroed, the inset padding on dialogRoot is the only spacing
        // around the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        ViewCompatHelper.setOnApplyWindowInsetsListener(dialogRoot, RadioNowPlayingDialogWindow::applyInsetsListener);
        // Asks for an insets pass so the listener pads the root for the current insets.
        ViewCompat.requestApplyInsets(dialogRoot);
    }

    // Insets listener body: pads the dialog root by the system bar and cutout insets.
    public static final WindowInsetsCompat applyInsetsListener(View view, WindowInsetsCompat insets) {
        Insets systemBars = EdgeToEdgeInsets.systemBarsAndCutout(insets);
        // Only the top and bottom are padded, and left and right stay zero; the same insets object
        // is returned for child views.
        view.setPadding(0, systemBars.top, 0, systemBars.bottom);
        return insets;
    }
}
