/*
 * Renders the subtitle line and the sleep-timer countdown view of the radio mini-player strip.
 * When the shared sleep-timer state is active, the timer view shows a compact remaining-time text
 * with a tinted sleep icon. Otherwise it is cleared and hidden. The subtitle text is set in both
 * cases.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import androidx.fragment.app.Fragment;
import unnamed.Delays;
import unnamed.SleepTimer;
import unnamed.SleepTimerFlows;
import unnamed.SleepTimerState;

public final class RadioSleepTimerStripPresenter {
    public static final RadioSleepTimerStripPresenter INSTANCE = new RadioSleepTimerStripPresenter();

    private RadioSleepTimerStripPresenter() {
    }

    public static final void apply(Fragment fragment, TextView subtitleView,
                                   TextView timerView, String subtitle) {
        // Nothing is drawn without a subtitle view or while the fragment is detached; the timer
        // view alone may be null.
        if (subtitleView == null || !fragment.isAdded()) {
            return;
        }
        String subtitleSafe = subtitle != null ? subtitle : "";
        SleepTimer timer = SleepTimer.getInstance();
        // Whether the timer is active comes from the shared state flow, while the remaining-time
        // text comes from the SleepTimer singleton.
        if (SleepTimerFlows.getState().getValue().active) {
            String string = fragment.getString(R.string.sleep_timer_strip_compact,
                    timer.describeRemaining(fragment.requireContext()));
            subtitleView.setText(subtitleSafe);
            if (timerView != null) {
                timerView.setText(string);
                timerView.setAlpha(1.0f);
                timerView.setSingleLine(true);
                Drawable icon = Delays.getDrawable(R.drawable.ic_sleep_24dp, fragment.requireContext());
                if (icon != null) {
                    // mutate gives this view its own drawable state, so tinting does not change
                    // other users of the same resource.
                    icon = icon.mutate();
                    icon.setTint(timerView.getCurrentTextColor());
                }
                timerView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
                // Four density-independent pixels turned into pixels and cut to an int: density
                // 2.0 gives 8, and density 2.625 gives 10.5, so 10.
                timerView.setCompoundDrawablePadding(
                        (int) (timerView.getResources().getDisplayMetrics().density * 4.0f));
                timerView.setVisibility(View.VISIBLE);
            }
        } else {
            subtitleView.setText(subtitleSafe);
            if (timerView != null) {
                timerView.setText("");
                timerView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                // GONE also removes the view's layout space, so the subtitle can use the freed
                // width.
                timerView.setVisibility(View.GONE);
            }
        }
    }
}
