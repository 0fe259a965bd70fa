/*
 * Decides from the resource configuration whether the screen counts as a phone in landscape.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class RadioDeviceLayoutPolicy {
    public static final RadioDeviceLayoutPolicy INSTANCE = new RadioDeviceLayoutPolicy();

    private RadioDeviceLayoutPolicy() {
    }

    public static final boolean isPhoneLandscape(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. Example: a landscape device with
        // smallest width 411dp gives true, while 600dp gives false.
        return configuration.orientation == 2 && configuration.smallestScreenWidthDp < 600;
    }
}
