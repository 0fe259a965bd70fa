/*
 * Holds the host side of the now-playing dialog: the radio fragment, its tag, and a provider
 * queried each time for whether the fragment is added. It also holds the handler that the
 * controller's debouncer, schedulers and posted refreshes share. All four values are fixed at
 * construction and returned unchanged.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.os.Handler;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

public final class RadioNowPlayingDialogHostContext {
    private final RadioFragment fragment;
    private final String tag;
    private final Handler handler;
    private final RadioBooleanProvider fragmentAdded;

    public RadioNowPlayingDialogHostContext(RadioFragment fragment, String tag, Handler handler, RadioBooleanProvider fragmentAdded) {
        this.fragment = fragment;
        this.tag = tag;
        this.handler = handler;
        this.fragmentAdded = fragmentAdded;
    }

    public final RadioFragment getFragment() {
        return fragment;
    }

    public final RadioBooleanProvider getFragmentAdded() {
        return fragmentAdded;
    }

    public final Handler getHandler() {
        return handler;
    }

    public final String getTag() {
        return tag;
    }
}
