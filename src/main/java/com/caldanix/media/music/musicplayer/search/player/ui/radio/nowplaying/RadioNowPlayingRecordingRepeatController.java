/*
 * Keeps the recording repeat button of the now-playing dialog hidden: both a click and an update
 * end in update, which hides and disables the button.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class RadioNowPlayingRecordingRepeatController {
    /**
     * Nothing from host is kept.
     */
    public RadioNowPlayingRecordingRepeatController(RadioNowPlayingRecordingRepeatControllerContext host) {
    }

    public final void handleClick(View dialogView, Context context,
                                  int accentColor, int backgroundColor, boolean useLightText, Runnable refreshRunnable) {
        // A click simply reruns update, so the button stays hidden.
        update(dialogView, context, accentColor, backgroundColor, useLightText);
    }

    public final void update(View dialogView, Context context, int accentColor, int primaryTextColor, boolean useLightText) {
        if (dialogView != null) {
            ImageButton repeatButton = (ImageButton)dialogView.findViewById(R.id.radio_now_playing_action_recording_repeat);
            if (repeatButton != null) {
                // Gone, disabled and fully transparent, so the button takes no space, ignores
                // input and draws nothing; a null dialog view or a missing button is skipped.
                repeatButton.setVisibility(View.GONE);
                repeatButton.setEnabled(false);
                repeatButton.setAlpha(0.0F);
            }
        }
    }
}
