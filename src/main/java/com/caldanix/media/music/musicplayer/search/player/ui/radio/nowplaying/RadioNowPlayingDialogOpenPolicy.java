/*
 * Makes the two decisions of opening the dialog: whether to start at all, and whether to build the
 * radio snapshot or redirect to the podcast dialog.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import unnamed.CodeUtils;
import unnamed.EnumList;

public final class RadioNowPlayingDialogOpenPolicy {

    public static final RadioNowPlayingDialogOpenPolicy INSTANCE = new RadioNowPlayingDialogOpenPolicy();

    private RadioNowPlayingDialogOpenPolicy() {
    }

    public static final StartAction decideStart(boolean fragmentAdded) {
        return fragmentAdded ? StartAction.CONTINUE : StartAction.FRAGMENT_NOT_ADDED;
    }

    public static final PlaybackAction decidePlayback(boolean openedFromSharedMini,
                                                      boolean podcastVisible) {
        // Redirects only when not opened from the shared mini player and a podcast is visible:
        // openedFromSharedMini=false with podcastVisible=true gives REDIRECT_PODCAST, and the
        // other three pairs build the radio snapshot.
        if (openedFromSharedMini || !podcastVisible) {
            return PlaybackAction.BUILD_RADIO_SNAPSHOT;
        }
        return PlaybackAction.REDIRECT_PODCAST;
    }

    public enum StartAction {
        FRAGMENT_NOT_ADDED,
        CONTINUE;

        /**
         * Built once from values() when the enum is initialised and returned by every getEntries
         * call.
         */
        private static final EnumList entries = CodeUtils.asEnumList(values());

        public static EnumList getEntries() {
            return entries;
        }
    }

    public enum PlaybackAction {
        REDIRECT_PODCAST,
        BUILD_RADIO_SNAPSHOT;

        private static final EnumList entries = CodeUtils.asEnumList(values());

        public static EnumList getEntries() {
            return entries;
        }
    }
}
