/*
 * Declares what one drop-animation mode supplies: a drop's lifetime, speed, radius, drift, start
 * point and colour, each drawn from a Random the caller passes. It also says whether trails,
 * splashes and recycling past the bottom apply, and draws one drop with the paints, paths and
 * matrices handed to it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

/**
 * One effect mode of the falling-drop animation: how a drop is spawned, coloured and drawn.
 */
public interface RaindropEffectMode {
    int mode();

    float nextLifeMs(Random random);

    float nextSpeedPx(Random random, float density);

    float nextRadiusPx(Random random, float density);

    float nextDriftPx(Random random, float density);

    float startX(Random random, int viewWidth);

    float startY(Random random, int viewHeight);

    boolean shouldShowTrail();

    boolean shouldSpawnSplash();

    boolean shouldRecycleAfterBottom();

    int nextColor(Random random);

    /**
     * Drawing state arrives as arguments rather than fields, so an implementation works with
     * whatever objects the caller supplies each time.
     */
    void draw(Canvas canvas, float x, float y, float radiusPx, float speedPx, float driftPx, boolean showTrail, int color, Paint fillPaint, Paint splashPaint, Path renderPath, Path clipPath, Matrix matrix, Matrix scaleMatrix, float density);
}
