/*
 * Mini player fragment that reuses MiniPlayerFragment and only reports the radio-only host mode.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.MiniPlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.miniplayer.MiniPlayerHostMode;

public final class RadioMiniPlayerFragment extends MiniPlayerFragment {
    public static final Companion Companion = new Companion();

    @Override
    public MiniPlayerHostMode getMiniPlayerHostMode() {
        return MiniPlayerHostMode.RADIO_ONLY;
    }

    /**
     * Static shortcut to Companion.newInstance, which builds a fragment without setting any
     * arguments.
     */
    public static final RadioMiniPlayerFragment newInstance() {
        return Companion.newInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public final RadioMiniPlayerFragment newInstance() {
            return new RadioMiniPlayerFragment();
        }
    }
}
