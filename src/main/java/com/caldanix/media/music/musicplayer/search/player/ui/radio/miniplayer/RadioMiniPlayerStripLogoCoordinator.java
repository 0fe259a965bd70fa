/*
 * Checks conditions before a logo load for the mini player strip. It returns without loading
 * unless the logo view exists, the host is attached, a context is present and the view is attached
 * to a window. When all of these hold, it packs the arguments into a
 * RadioMiniPlayerLogoLoader.Request and passes it, with the callback, to the loader. On an early
 * return the callback is never called.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.widget.ImageView;

import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ViewCompatHelper;

public final class RadioMiniPlayerStripLogoCoordinator {
    public static final RadioMiniPlayerStripLogoCoordinator INSTANCE = new RadioMiniPlayerStripLogoCoordinator();

    private RadioMiniPlayerStripLogoCoordinator() {
    }

    public static final void load(
            boolean isAdded,
            @Nullable Context context,
            @Nullable ImageView logoView,
            @Nullable String logoUrl,
            @Nullable String localArtworkUri,
            int placeholderRes,
            @NotNull String station,
            boolean isBlur,
            @NotNull RadioMiniPlayerLogoLoader.Callback callback
    ) {
        if (logoView == null || !isAdded || context == null) {
            return;
        }
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        if (!logoView.isAttachedToWindow()) {
            return;
        }

        RadioMiniPlayerLogoLoader.load(
                new RadioMiniPlayerLogoLoader.Request(context, logoView, logoUrl, localArtworkUri, placeholderRes,
                        station, isBlur),
                callback
        );
    }
}
