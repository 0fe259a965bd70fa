/*
 * Animates 16 vertical gradient bars whose heights follow randomly generated targets, not any
 * audio input. setPlaying starts a frame loop through postOnAnimation. Each frame, the loop
 * refreshes targets about every 100 ms while playing, eases renderedBars toward them, invalidates
 * and reschedules itself while any bar is still moving. When paused, the bars decay to
 * MIN_BAR_RATIO and the loop ends once they settle. stop, which also runs on detach, cancels the
 * loop and resets the bars at once. Heights are stored as fractions of the drawable height and
 * kept between MIN_BAR_RATIO and 1.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

public class PlayerAudioVisualizerView extends View {
    private static final int BAR_COUNT = 16;
    /**
     * Smallest bar height, as a fraction of the maximum bar height.
     */
    private static final float MIN_BAR_RATIO = 0.03f;
    /**
     * Fraction of the gap to a higher target that a bar closes in one frame.
     */
    private static final float RISE_LERP = 0.24f;
    /**
     * Per-frame multipliers for falling bars. Bars fall faster when paused.
     */
    private static final float PLAYING_DECAY = 0.915f;
    private static final float PAUSED_DECAY = 0.82f;
    /**
     * Tolerance for treating a paused bar as settled at the minimum.
     */
    private static final float EPSILON = 0.0025f;
    /**
     * Period of the pulse wave and length of each burst/non-burst window.
     */
    private static final long GLOBAL_PULSE_MS = 500L;
    /**
     * Targets are regenerated after a random 90–110 ms delay, both ends inclusive.
     */
    private static final long TARGET_UPDATE_MIN_MS = 90L;
    private static final long TARGET_UPDATE_MAX_MS = 110L;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    /**
     * Targets are rewritten by generateTargetBars. renderedBars are the eased heights that onDraw
     * actually draws.
     */
    private final float[] targetBars = new float[BAR_COUNT];
    private final float[] renderedBars = new float[BAR_COUNT];
    private final Random random = new Random();

    private int baseColor;
    private final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    /**
     * Guards against posting frameRunnable more than once before it runs.
     */
    private boolean frameScheduled;
    /**
     * Uptime in milliseconds at which targets are next regenerated. A value of 0 forces
     * regeneration on the first frame.
     */
    private long nextTargetUpdateMs;
    private final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            // Cleared before stepping so that scheduleFrame below can post the next frame.
            frameScheduled = false;
            boolean active = stepAnimation(SystemClock.uptimeMillis());
            invalidate();
            if (active) scheduleFrame();
        }
    };

    public PlayerAudioVisualizerView(@NonNull Context context) {
        this(context, null);
    }

    public PlayerAudioVisualizerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerAudioVisualizerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        resetBarsToMinimum();
    }

    public void setBarColor(@ColorInt int color) {
        baseColor = color;
        barPaint.setColor(color);
        glowPaint.setColor(color);
        invalidate();
    }

    public void setPlaying(boolean isPlaying) {
        // Repeated calls with the same state are ignored. Pausing still schedules frames so the
        // bars can fall.
        if (playing == isPlaying) return;
        playing = isPlaying;
        if (playing) {
            nextTargetUpdateMs = 0L;
        }
        scheduleFrame();
    }

    public void stop() {
        playing = false;
        // Clears the flag along with the pending callback. Otherwise a later scheduleFrame would
        // see the flag still set and never post again.
        removeCallbacks(frameRunnable);
        frameScheduled = false;
        resetBarsToMinimum();
        invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stopping before the superclass detaches leaves no frame pending on a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (viewWidth <= 0f || viewHeight <= 0f) return;

        // For a width of 320, each slot is 20, each bar is 9.6 wide with a 4.8 corner radius and
        // sits 5.2 from its slot's left edge.
        float slotWidth = viewWidth / BAR_COUNT;
        float barWidth = slotWidth * 0.48f;
        float cornerRadius = barWidth * 0.5f;
        float maxHeight = viewHeight * 0.92f;

        for (int i = 0; i < BAR_COUNT; i++) {
            float left = i * slotWidth + (slotWidth - barWidth) * 0.5f;
            // Bars are at least 2 px tall. At a height of 50, the minimum ratio gives 0.03×46 =
            // 1.38, which is raised to 2.
            float barHeight = Math.max(2f, renderedBars[i] * maxHeight);
            float top = viewHeight - barHeight;

            barRect.set(left, top, left + barWidth, viewHeight);

            // Hue offset runs from -15° for the first bar to +13.125° for the last bar (i = 15).
            float centerBias = ((i / (float) BAR_COUNT) - 0.5f) * 30f;
            // The top color brightens by 1.15 to 1.5 as the bar grows, while the bottom color is
            // darkened to 0.65. Both have saturation raised by 1.3.
            float glowBoost = 1.15f + (renderedBars[i] * 0.35f);

            int topColor = shiftHueAndBoost(baseColor, centerBias, 1.3f, glowBoost);
            int bottomColor = shiftHueAndBoost(baseColor, centerBias, 1.3f, 0.65f);
            // Alpha runs from about 94 at the minimum height to 250 at full height.
            int glowAlpha = (int) (90f + renderedBars[i] * 160f);

            glowPaint.setColor(topColor);
            glowPaint.setAlpha(glowAlpha);
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, glowPaint);

            // A new gradient is built for each bar because each bar's top differs. The shader is
            // cleared afterward so it does not remain on barPaint.
            LinearGradient shader = new LinearGradient(
                    left,
                    top,
                    left,
                    viewHeight,
                    topColor,
                    bottomColor,
                    Shader.TileMode.CLAMP
            );
            barPaint.setShader(shader);
            canvas.drawRoundRect(barRect, cornerRadius, cornerRadius, barPaint);
            barPaint.setShader(null);
        }
    }

    private void scheduleFrame() {

        if (frameScheduled) {
            return;
        }

        frameScheduled = true;

        postOnAnimation(frameRunnable);
    }

    private boolean stepAnimation(long frameTimeMs) {

        // Targets change only while playing, so a pause keeps them frozen until stop resets them.
        if (playing && frameTimeMs >= nextTargetUpdateMs) {
            generateTargetBars(frameTimeMs);
            nextTargetUpdateMs = frameTimeMs + randomRange(
                    TARGET_UPDATE_MIN_MS,
                    TARGET_UPDATE_MAX_MS
            );
        }

        // Scales targets by 1.00–1.08 along the pulse wave while playing.
        float pulse = playing ? computePulseFactor(frameTimeMs) : 1f;
        boolean animating = false;

        for (int seg = 0; seg < BAR_COUNT; seg++) {

            float target;
            if (playing) {
                target = clamp(targetBars[seg] * pulse, MIN_BAR_RATIO, 1f);
            } else {
                target = MIN_BAR_RATIO;
            }

            float current = renderedBars[seg];
            float updated;
            // Rising bars close 24% of the gap: 0.2 toward 0.6 gives 0.296. Falling bars decay but
            // never drop below the target: 0.6 toward 0.3 while playing gives 0.549.
            if (current < target) {
                updated = current + (target - current) * RISE_LERP;
            } else {
                float decayed = current * (playing ? PLAYING_DECAY : PAUSED_DECAY);
                updated = Math.max(decayed, target);
            }

            // Snaps near-minimum paused bars to exactly the minimum. For example, 0.035 decays to
            // 0.0287, the max step lifts it to 0.03, and the snap keeps it there.
            if (!playing && updated < 0.0325f) {
                updated = MIN_BAR_RATIO;
            }

            renderedBars[seg] = updated;
            // While playing, every frame counts as active. When paused, the loop runs until every
            // bar is within EPSILON of the minimum.
            if (playing || Math.abs(updated - MIN_BAR_RATIO) > EPSILON) {
                animating = true;
            }
        }

        return animating;
    }

    private void generateTargetBars(long frameTimeMs) {
        // Energy bias starts in 0.72–1.0 and gets +0.08 in even 500 ms windows (1200 ms gives 2,
        // which is even), then is clamped to 0.65–1.0.
        float energyBias = 0.72f + random.nextFloat() * 0.28f;

        boolean burstPhase = ((frameTimeMs / GLOBAL_PULSE_MS) % 2L) == 0L;
        if (burstPhase) {
            energyBias += 0.08f;
        }
        energyBias = clamp(energyBias, 0.65f, 1.0f);

        for (int seg = 0; seg < BAR_COUNT; seg++) {
            float min;
            float max;
            // Bars 0–3 draw from 0.24–0.96, bars 4–10 from 0.14–0.76 and bars 11–15 from
            // 0.08–0.55, so the left bars run taller.
            if (seg < 4) {
                min = 0.24f;
                max = 0.96f;
            } else if (seg < 11) {
                min = 0.14f;
                max = 0.76f;
            } else {
                min = 0.08f;
                max = 0.55f;
            }

            float value = min + random.nextFloat() * (max - min);
            value *= energyBias;

            if (seg > 0) {
                // Mixes in 24% of the previous bar's target, which was already recomputed in this
                // pass, so neighboring bars move together.
                value = value * 0.76f + targetBars[seg - 1] * 0.24f;
            }

            if (seg >= 11) {
                // The last five bars get an extra random 0.88–1.12 factor.
                value *= 0.88f + random.nextFloat() * 0.24f;
            }

            targetBars[seg] = clamp(value, MIN_BAR_RATIO, 1f);
        }
    }

    private long randomRange(long minInclusive, long maxInclusive) {
        if (maxInclusive <= minInclusive) return minInclusive;
        // For 90..110, nextInt(21) yields 0–20, so the result is 90–110 inclusive.
        return minInclusive + random.nextInt((int) (maxInclusive - minInclusive + 1));
    }

    private float computePulseFactor(long frameTimeMs) {
        // Triangle wave: phase 0 gives 1.0, phase 125 gives 1.04, phase 250 gives 1.08, and the
        // wave falls back toward 1.0 by phase 500.
        long phaseTime = frameTimeMs % GLOBAL_PULSE_MS;
        float normalized = phaseTime / (float) GLOBAL_PULSE_MS;
        float triangle = normalized < 0.5f
                ? normalized
                : 1f - normalized;
        return 1f + ((triangle * 2f) * 0.08f);
    }

    /**
     * Resets targets too, so no old targets remain when playback resumes.
     */
    private void resetBarsToMinimum() {
        for (int i = 0; i < BAR_COUNT; i++) {
            targetBars[i] = MIN_BAR_RATIO;
            renderedBars[i] = MIN_BAR_RATIO;
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private int shiftHueAndBoost(@ColorInt int color, float hueDelta, float satScale, float valScale) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Wraps the hue into 0–360: 5 plus -15 gives -10, which becomes 350.
        hsv[0] = ((hsv[0] + hueDelta) % 360f + 360f) % 360f;
        hsv[1] = clamp(hsv[1] * satScale, 0f, 1f);
        hsv[2] = clamp(hsv[2] * valScale, 0f, 1f);
        return Color.HSVToColor(hsv);
    }
}
