/*
 * Switches the mini player's toolbar, subtitle and loading indicator into a busy state while a
 * navigation opens, and back again afterward, skipping any view passed as null. Loading and
 * subtitle text change only through caller-supplied setters, so this code decides just when those
 * setters run.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.view.View;
import android.widget.TextView;

public final class RadioMiniNavigationUiPresenter {
    public static final RadioMiniNavigationUiPresenter INSTANCE = new RadioMiniNavigationUiPresenter();

    private RadioMiniNavigationUiPresenter() {
    }

    /**
     * The loading view is only checked for presence; the setter is what turns loading off. The
     * subtitle is re-enabled, but its text is not set here.
     */
    public static final void showNavigationEnd(View toolbar, TextView subtitle, View loading, LoadingSetter setLoading) {
        if (toolbar != null) {
            toolbar.setEnabled(true);
        }
        if (toolbar != null) {
            toolbar.setAlpha(1.0f);
        }
        if (subtitle != null) {
            subtitle.setEnabled(true);
        }
        if (loading != null) {
            setLoading.set(false);
        }
    }

    public static final void showNavigationStart(View toolbar, TextView subtitle, View loading, String originalText, SubtitleSetter setSubtitle, LoadingSetter setLoading) {
        if (toolbar != null) {
            toolbar.setEnabled(false);
        }
        if (toolbar != null) {
            toolbar.setAlpha(0.85f);
        }
        if (subtitle != null) {
            subtitle.setEnabled(false);
        }
        if (subtitle != null) {
            setSubtitle.set(originalText, "Opening...");
        }
        if (loading != null) {
            setLoading.set(true);
        }
    }

    public interface LoadingSetter {
        void set(boolean loading);
    }

    public interface SubtitleSetter {
        void set(String originalText, String text);
    }
}
