package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The earlier snow view of the now playing dialog and the player screen: a RaindropView that
 * always runs in snow mode.
 */
public class SnowfallView extends RaindropView {

    public SnowfallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEffectMode(EFFECT_MODE_SNOW);
    }

    /** Starts snowing with a first batch of flakes now rather than on the next post. */
    public final void letItSnowImmediately() {
        clear();
        generateSnow();
    }

    /** Spawns a batch of flakes and schedules the next one. */
    public final void generateSnow() {
        runGenerateRaindrops(this);
    }

    /** Drops every flake and pending spawn. */
    public static void reset(SnowfallView view) {
        view.clear();
    }
}
