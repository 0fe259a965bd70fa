/*
 * Draws three rounded bars whose heights follow phase-shifted sine waves. They are driven by an
 * endless 780 ms linear animator that sets phase from 0 to 1 and redraws. setAnimating records
 * whether the bars should move, and syncAnimatorState runs the animator only while that flag is
 * on, the view is VISIBLE and it is attached. Attach and visibility callbacks repeat that check at
 * once and again on a posted runnable. Detaching calls release, which clears the flag, so
 * animation resumes only after setAnimating(true) is called again.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class NowPlayingEqualizerView extends View {

    private static final String TAG = "RADIO_EQ_TRACE";
    /**
     * Phase offsets in radians for the three bars, so they rise and fall out of step.
     */
    private static final float[] BAR_PHASE = {0f, 0.9f, 1.8f};
    private static final float BAR_WIDTH_RATIO = 0.18f;
    private static final float BAR_GAP_RATIO = 0.12f;
    /**
     * Shortest bar height as a fraction of the view height; bars range from 25% to 100%.
     */
    private static final float MIN_HEIGHT_FACTOR = 0.25f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator phaseAnimator = ValueAnimator.ofFloat(0f, 1f);
    /**
     * Posted to re-check once attach or visibility changes have settled; each post is preceded by
     * removeCallbacks, so at most one is pending.
     */
    private final Runnable syncAnimatorRunnable = this::syncAnimatorState;

    private boolean animateBars;
    private float phase;
    private boolean glowEnabled;

    public NowPlayingEqualizerView(Context context) {
        this(context, null);
    }

    public NowPlayingEqualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NowPlayingEqualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Draws through a software layer so that the glow's BlurMaskFilter is applied.
        setLayerType(LAYER_TYPE_SOFTWARE, glowPaint);
        glowPaint.setStyle(Paint.Style.FILL);

        phaseAnimator.setDuration(780L);
        phaseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        phaseAnimator.setInterpolator(new LinearInterpolator());
        phaseAnimator.addUpdateListener(animation -> updatePhase(this, animation));
    }

    /** The phase animator's step (AnimatorUpdateDispatcher 1): the new phase, then a redraw. */
    public static void updatePhase(NowPlayingEqualizerView view, ValueAnimator animation) {
        view.phase = (float) animation.getAnimatedValue();
        view.invalidate();
    }

    public void setAnimating(boolean animate) {
        boolean changed = animateBars != animate;
        animateBars = animate;
        // Phase restarts at 0 only when animation is switched on from off; repeating
        // setAnimating(true) keeps the current phase.
        if (animate && changed) {
            phase = 0f;
        }
        syncAnimatorState();
        if (animateBars) {
            removeCallbacks(syncAnimatorRunnable);
            post(syncAnimatorRunnable);
        } else {
            removeCallbacks(syncAnimatorRunnable);
        }
        invalidate();
    }

    /**
     * Stops the endless {@link ValueAnimator} and removes pending sync work. Also called from
     * this view's {@link #onDetachedFromWindow()}.
     */
    public void release() {
        animateBars = false;
        phase = 0f;
        removeCallbacks(syncAnimatorRunnable);
        if (phaseAnimator.isStarted() || phaseAnimator.isRunning()) {
            phaseAnimator.cancel();
        }
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        syncAnimatorState();
        removeCallbacks(syncAnimatorRunnable);
        post(syncAnimatorRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        release();
        super.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        syncAnimatorState();
        if (animateBars) {
            removeCallbacks(syncAnimatorRunnable);
            post(syncAnimatorRunnable);
        } else {
            removeCallbacks(syncAnimatorRunnable);
        }
    }

    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        syncAnimatorState();
        if (animateBars) {
            removeCallbacks(syncAnimatorRunnable);
            post(syncAnimatorRunnable);
        } else {
            removeCallbacks(syncAnimatorRunnable);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        syncAnimatorState();
        if (animateBars) {
            removeCallbacks(syncAnimatorRunnable);
            post(syncAnimatorRunnable);
        } else {
            removeCallbacks(syncAnimatorRunnable);
        }
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setGlowEnabled(boolean enabled, int glowColor) {
        this.glowEnabled = enabled;
        // Blur radius is 10 dp, for example 30 px at density 3.
        float radius = getResources().getDisplayMetrics().density * 10f;
        if (enabled) {
            glowPaint.setColor(glowColor);
            glowPaint.setMaskFilter(new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL));
        } else {
            glowPaint.setColor(Color.TRANSPARENT);
            glowPaint.setMaskFilter(null);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }

        float barWidth = width * BAR_WIDTH_RATIO;
        float gap = width * BAR_GAP_RATIO;
        float totalBarsWidth = barWidth * 3f + gap * 2f;
        // Bars are centred: with width 100 each bar is 18 px, gaps are 12 px, the group is 78 px,
        // and the first bar starts at 11 px.
        float startX = (width - totalBarsWidth) * 0.5f;
        float bottom = height;

        for (int i = 0; i < 3; i++) {
            // One phase cycle spans 2π. At phase 0, bar 0 has sin 0, so normalized is 0.5 and the
            // height factor is 0.25 + 0.5 × 0.75 = 0.625, giving 25 px in a 40 px view.
            float animated = (float) Math.sin((phase * (float) (Math.PI * 2f)) + BAR_PHASE[i]);
            float normalized = (animated + 1f) * 0.5f;
            float heightFactor = MIN_HEIGHT_FACTOR + normalized * (1f - MIN_HEIGHT_FACTOR);
            float barHeight = Math.max(1f, height * heightFactor);

            float left = startX + i * (barWidth + gap);
            float top = bottom - barHeight;
            float right = left + barWidth;
            if (glowEnabled) {
                // The glow rectangle extends 15% of the bar width above and below the bar, and is
                // drawn first so the bar covers it.
                float glowPadding = barWidth * 0.15f;
                canvas.drawRoundRect(left, top - glowPadding, right, bottom + glowPadding, barWidth, barWidth, glowPaint);
            }
            canvas.drawRoundRect(left, top, right, bottom, barWidth, barWidth, paint);
        }
    }

    public void syncAnimatorState() {
        // Only this view's own visibility flag is tested here.
        if (animateBars && getVisibility() == View.VISIBLE && isAttachedToWindow()) {
            if (!phaseAnimator.isRunning()) {
                // A started but not running animator is cancelled before start so it begins from a
                // fresh cycle.
                if (phaseAnimator.isStarted()) {
                    phaseAnimator.cancel();
                }
                phaseAnimator.start();
            }
        } else {
            // With nothing to animate, pending re-checks are dropped too.
            removeCallbacks(syncAnimatorRunnable);
            if (phaseAnimator.isStarted() || phaseAnimator.isRunning()) {
                phaseAnimator.cancel();
            }
        }
    }
}
