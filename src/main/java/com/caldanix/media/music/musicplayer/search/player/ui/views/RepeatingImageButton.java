/*
 * A long press starts the repeater, which reports to the listener and then every 260 ms while the
 * button stays pressed. Releasing by touch up, cancel, DPAD centre or Enter removes the repeater
 * and sends one final report. startTime, set on long press and cleared on release, marks a hold in
 * progress, so a plain tap sends no repeats.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * An image button that, while held down, reports repeats to its listener: the time held so far
 * and a count that grows each interval. A plain tap is still a click.
 */
public class RepeatingImageButton extends AppCompatImageButton {
    private static final long REPEAT_INTERVAL_MS = 260L;
    /**
     * 0 means no hold; only performLongClick sets it.
     */
    private long startTime;
    private int repeatCount;
    private RepeatListener listener;
    private final Runnable repeater = new Runnable() {
        @Override
        public void run() {
            doRepeat(false);
            if (isPressed()) {
                // Reposting only while pressed ends the chain by itself if the pressed state drops
                // without an up event.
                postDelayed(this, REPEAT_INTERVAL_MS);
            }
        }
    };

    /**
     * Called while the button is held; the last call comes on release with repeatCount -1.
     */
    public interface RepeatListener {
        void onRepeat(View view, long duration, int repeatCount);
    }

    public RepeatingImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setLongClickable(true);
    }

    public void setRepeatListener(RepeatListener listener) {
        this.listener = listener;
    }

    public void invalidateColors(int color) {
        setColorFilter(color);
    }

    @Override
    public boolean performLongClick() {
        startTime = SystemClock.elapsedRealtime();
        repeatCount = 0;
        // Posting defers the first report to the next turn of the message loop; returning true
        // marks the long click handled.
        post(repeater);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            removeCallbacks(repeater);
            // Skipped for a short tap, which never reached performLongClick and so left startTime
            // at 0.
            if (startTime != 0) {
                doRepeat(true);
                startTime = 0;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            removeCallbacks(repeater);
            if (startTime != 0) {
                doRepeat(true);
                startTime = 0;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void doRepeat(boolean last) {
        long now = SystemClock.elapsedRealtime();
        if (listener != null) {
            // The post-increment numbers reports 0, 1, 2 and so on, e.g. a hold lasting about 800
            // ms after the long press yields 0 to 3 before the final -1.
            listener.onRepeat(this, now - startTime, last ? -1 : repeatCount++);
        }
    }
}
