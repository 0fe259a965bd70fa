/*
 * Decides whether the mini player may refresh. The answer is true only when the host is attached
 * and the context, root view, main strip, title view and logo view are all non-null; any one null
 * makes the whole check false.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.Nullable;

public final class RadioMiniPlayerRefreshPolicy {
    public static final RadioMiniPlayerRefreshPolicy INSTANCE = new RadioMiniPlayerRefreshPolicy();

    private RadioMiniPlayerRefreshPolicy() {
    }

    public static final boolean canRefresh(
            boolean isAdded,
            @Nullable Context context,
            @Nullable View view,
            @Nullable View mainStrip,
            @Nullable TextView titleView,
            @Nullable ImageView logoView
    ) {
        return isAdded
                && context != null
                && view != null
                && mainStrip != null
                && titleView != null
                && logoView != null;
    }
}
