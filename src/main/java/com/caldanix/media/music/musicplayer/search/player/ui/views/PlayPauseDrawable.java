package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * The icon PlayPauseView draws: a play triangle that folds into two pause bars and back, in one
 * colour, sized to the drawable's bounds. isPlay is true while the play triangle shows.
 */
public class PlayPauseDrawable extends Drawable {
    private static final Property<PlayPauseDrawable, Float> PROGRESS =
            new Property<PlayPauseDrawable, Float>(Float.class, "progress") {
                @Override
                public Float get(PlayPauseDrawable drawable) {
                    return drawable.progress;
                }

                @Override
                public void set(PlayPauseDrawable drawable, Float value) {
                    drawable.progress = value;
                    drawable.invalidateSelf();
                }
            };

    private final Path leftBar = new Path();
    private final Path rightBar = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 shows the pause bars, 1 the play triangle. */
    private float progress = 1f;
    private boolean isPlay = true;

    public PlayPauseDrawable(Context context) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
    }

    /** The icon's colour. */
    public void setBackGroundColor(int color) {
        paint.setColor(color);
    }

    public boolean isPlay() {
        return isPlay;
    }

    /** Animates to the other icon; isPlay changes at once, so callers see the state it heads to. */
    public Animator getPausePlayAnimator() {
        isPlay = !isPlay;
        return ObjectAnimator.ofFloat(this, PROGRESS, progress, isPlay ? 1f : 0f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float width = bounds.width();
        float height = bounds.height();
        if (width <= 0 || height <= 0) {
            return;
        }
        float barHeight = height * 0.36f;
        float barWidth = lerp(width * 0.12f, barHeight / 1.75f, progress);
        float gap = lerp(width * 0.09f, 0f, progress);
        // At progress 1 the bars' inner top corners meet in the middle: the tip of the triangle.
        float tip = lerp(0f, barWidth, progress);
        leftBar.rewind();
        leftBar.moveTo(0f, 0f);
        leftBar.lineTo(tip, -barHeight);
        leftBar.lineTo(barWidth, -barHeight);
        leftBar.lineTo(barWidth, 0f);
        leftBar.close();
        rightBar.rewind();
        rightBar.moveTo(barWidth + gap, 0f);
        rightBar.lineTo(barWidth + gap, -barHeight);
        rightBar.lineTo(barWidth + gap + barWidth - tip, -barHeight);
        rightBar.lineTo(2 * barWidth + gap, 0f);
        rightBar.close();

        int save = canvas.save();
        // The bars stand upright for pause; turned a quarter they form the play triangle, moved
        // right a little so it looks centred.
        float shiftX = lerp(0f, barHeight / 8f, progress);
        canvas.translate(bounds.left + width / 2f + shiftX, bounds.top + height / 2f);
        canvas.rotate(lerp(0f, 90f, progress));
        canvas.translate(-(2 * barWidth + gap) / 2f, barHeight / 2f);
        canvas.drawPath(leftBar, paint);
        canvas.drawPath(rightBar, paint);
        canvas.restoreToCount(save);
    }

    private static float lerp(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
