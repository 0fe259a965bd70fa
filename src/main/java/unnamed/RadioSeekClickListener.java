/*
 * Click listener that hands each click to the controller's back or forward handler, along with the
 * overlay view and the clicked view.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioNowPlayingRecordingSeekController;

public final class RadioSeekClickListener implements View.OnClickListener {
    public final int action;
    public final RadioNowPlayingRecordingSeekController controller;
    public final View overlayView;

    public RadioSeekClickListener(RadioNowPlayingRecordingSeekController radioNowPlayingRecordingSeekController, View view, int id) {
        this.action = id;
        this.controller = radioNowPlayingRecordingSeekController;
        this.overlayView = view;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 means back. Every other value goes forward, not just 1.
        switch (this.action) {
            case 0:
                RadioNowPlayingRecordingSeekController.onBackClick(this.controller, this.overlayView, view);
                return;
            default:
                RadioNowPlayingRecordingSeekController.onForwardClick(this.controller, this.overlayView, view);
                return;
        }
    }
}
