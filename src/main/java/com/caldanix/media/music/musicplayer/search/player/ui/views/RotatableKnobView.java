package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A knob view that AnimatorUpdateDispatcher's default kind animates. No code or layout of the program builds it. */
public class RotatableKnobView extends View {
    public RotatableKnobView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // No code of the program builds a RotatableKnobView or the dispatcher kind that calls this.
    public static void updateValueFromAnimation(RotatableKnobView view, ValueAnimator animator) {
        throw new UnsupportedOperationException("RotatableKnobView.updateValueFromAnimation: not in the first commit");
    }
}
