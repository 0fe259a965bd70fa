package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;

/**
 * Mini player that only hosts podcast playback.
 */
public final class PodcastMiniPlayerFragment extends MiniPlayerFragment {
    public static final Companion Companion = new Companion();

    public static PodcastMiniPlayerFragment newInstance() {
        return Companion.newInstance();
    }

    /**
     * Pins this mini player to PODCAST_ONLY. Its newInstance sets no arguments, unlike
     * MiniPlayerFragment.newInstance.
     */
    @Override
    public MiniPlayerHostMode getMiniPlayerHostMode() {
        return MiniPlayerHostMode.PODCAST_ONLY;
    }

    public static final class Companion {
        private Companion() {
        }

        public final PodcastMiniPlayerFragment newInstance() {
            return new PodcastMiniPlayerFragment();
        }
    }
}
