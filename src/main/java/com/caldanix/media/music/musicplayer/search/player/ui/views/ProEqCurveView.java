package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The equaliser's curve control. EqualizerSwipePageHost leaves gestures that start on it to the
 * control.
 */
public class ProEqCurveView extends View {

    public ProEqCurveView(Context context) {
        super(context);
    }

    public ProEqCurveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
