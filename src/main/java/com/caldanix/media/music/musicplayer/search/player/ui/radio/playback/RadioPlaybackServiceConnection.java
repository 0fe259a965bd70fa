/*
 * Passes the radio service connection's callbacks on to the screen's controller. A connect whose
 * binder is a RadioServiceBinding is handed over, and every disconnect is reported.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import unnamed.RadioServiceBinding;

/**
 * Hands the radio service's connect and disconnect to the screen's service controller.
 */
public final class RadioPlaybackServiceConnection implements ServiceConnection {
    private final RadioPlaybackServiceFragmentController controller;

    public RadioPlaybackServiceConnection(RadioPlaybackServiceFragmentController controller) {
        this.controller = controller;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A binder of any other type, or null, fails instanceof and is dropped, so the controller
        // never sees a foreign binder.
        if (binder instanceof RadioServiceBinding) {
            controller.handleConnected((RadioServiceBinding) binder);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        controller.handleDisconnected();
    }
}
