/*
 * Mini player fragment that reports the LOCAL_ONLY host mode to its base class; creating it
 * through newInstance goes through its Companion.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;

/**
 * Mini player that only hosts local playback.
 */
public final class LocalMiniPlayerFragment extends MiniPlayerFragment {
    public static final Companion Companion = new Companion();

    public static LocalMiniPlayerFragment newInstance() {
        return Companion.newInstance();
    }

    @Override
    public MiniPlayerHostMode getMiniPlayerHostMode() {
        // The only behaviour this subclass adds over MiniPlayerFragment.
        return MiniPlayerHostMode.LOCAL_ONLY;
    }

    public static final class Companion {
        private Companion() {
        }

        public final LocalMiniPlayerFragment newInstance() {
            return new LocalMiniPlayerFragment();
        }
    }
}
