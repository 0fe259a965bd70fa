/*
 * Animates 24 spectrum levels and draws them each frame in the selected mode. start posts the
 * first frame. Each onDraw then calls step to move levels and peaks, draws them, and posts the
 * next frame 33 ms later. That continues while running, or until atRest finds everything below one
 * pixel. The levels, targets and peaks arrays are the state that step, onDraw, atRest and
 * resetSpectrum share.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import unnamed.TaskDispatcher;

/**
 * The radio visualizer: spectrum levels that ease toward random targets while started, drawn in
 * one of seven modes. Like PlayerAudioVisualizerView, it reads no audio data.
 */
public class AudioSpectrumView extends View {
    /** The drawing modes, in the order their index is saved in. */
    public enum VisualizerMode {
        BARS_CLASSIC,
        BARS_ROUNDED,
        BARS_PEAK,
        WAVE_FILLED,
        DEPTH_STACK,
        MIRROR_SPECTRUM,
        GALAXY_RING
    }

    /**
     * Also the divisor for each bar's width and for the ring's angle step.
     */
    private static final int BANDS = 24;
    /**
     * 33 ms per frame is roughly 30 frames a second.
     */
    private static final long FRAME_MS = 33L;

    /**
     * Fractions of the view height, eased toward targets; since targets never exceed 1, levels
     * stay within 0 to 1.
     */
    private final float[] levels = new float[BANDS];
    private final float[] targets = new float[BANDS];
    /**
     * Each peak holds the highest recent level and sinks by 0.01 per frame, so a peak at 1 takes
     * 100 frames, about 3.3 s, to reach 0.
     */
    private final float[] peaks = new float[BANDS];
    private final Random random = new Random();
    /**
     * Stroke paint for the peak lines and the ring spokes; fillPaint draws bars, wave and mirror
     * shapes.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw rather than allocated per frame.
     */
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /** Invalidates this view; each draw steps the levels and posts the next frame while running. */
    private final Runnable frame = new TaskDispatcher(7, this);
    private VisualizerMode mode = VisualizerMode.BARS_CLASSIC;
    /**
     * TRANSPARENT means nothing is painted behind the spectrum.
     */
    private int backgroundFillColor = Color.TRANSPARENT;
    /**
     * Share of the view's smaller side used as the inner ring radius; a full level doubles it,
     * e.g. 300 px × 0.30 gives spokes from 90 to 180 px.
     */
    private float galaxyRingRadiusFactor = 0.30f;
    private boolean running;

    public AudioSpectrumView(Context context) {
        this(context, null);
    }

    public AudioSpectrumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
        fillPaint.setColor(Color.WHITE);
    }

    /** Picks the mode by its index, wrapping out-of-range values; animate is unused for now. */
    public void setModeByIndex(int index, boolean animate) {
        VisualizerMode[] modes = VisualizerMode.values();
        // The double modulo keeps negatives in range: -1 gives (−1 + 7) % 7 = 6, GALAXY_RING, and
        // 9 gives 2, BARS_PEAK.
        mode = modes[((index % modes.length) + modes.length) % modes.length];
        invalidate();
    }

    public void setBackgroundFillColor(int color) {
        backgroundFillColor = color;
        invalidate();
    }

    public void setGalaxyRingRadiusFactor(float factor) {
        galaxyRingRadiusFactor = factor;
        invalidate();
    }

    /** Starts the animation; calling it while running does nothing. */
    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Clearing first stops a frame still queued from the fall after stop from running beside
        // the new one as a second chain.
        removeCallbacks(frame);
        postOnAnimation(frame);
    }

    /** Stops the animation and lets the levels fall to rest. */
    public void stop() {
        running = false;
        // With running false, the next draw zeroes targets and onDraw keeps posting frames until
        // the levels have fallen to rest.
        removeCallbacks(frame);
        invalidate();
    }

    /** Drops every level and peak to zero. */
    public void resetSpectrum() {
        for (int i = 0; i < BANDS; i++) {
            levels[i] = 0f;
            targets[i] = 0f;
            peaks[i] = 0f;
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // A queued frame would otherwise still fire after the view leaves the window.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    private void step() {
        for (int i = 0; i < BANDS; i++) {
            // Each band has a 1 in 4 chance per frame of a new target; band 0 draws from 0.25–1,
            // band 23 from about 0.15–0.62 (factor 1 − 0.4·23/24 ≈ 0.617).
            if (running && random.nextInt(4) == 0) {
                // Lower bands run higher, as music usually does.
                targets[i] = (0.25f + 0.75f * random.nextFloat()) * (1f - 0.4f * i / BANDS);
            } else if (!running) {
                targets[i] = 0f;
            }
            // Rises take 35% of the gap per frame and falls 12%, e.g. 0.2 toward 0.6 becomes 0.34,
            // while 0.5 toward 0 becomes 0.44.
            levels[i] += (targets[i] - levels[i]) * (levels[i] < targets[i] ? 0.35f : 0.12f);
            peaks[i] = Math.max(levels[i], peaks[i] - 0.01f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Every draw advances the animation one step, including draws caused by the setters'
        // invalidate.
        step();
        int w = getWidth();
        int h = getHeight();
        if (backgroundFillColor != Color.TRANSPARENT) {
            canvas.drawColor(backgroundFillColor);
        }
        if (w <= 0 || h <= 0) {
            return;
        }
        // E.g. 480 px wide gives 20 px per band.
        float band = (float) w / BANDS;
        switch (mode) {
            case WAVE_FILLED:
                path.reset();
                // The path runs from bottom-left through each band's centre at its level and back
                // along the bottom edge, so the fill sits under the curve.
                path.moveTo(0, h);
                for (int i = 0; i < BANDS; i++) {
                    path.lineTo(i * band + band / 2, h - levels[i] * h);
                }
                path.lineTo(w, h);
                path.close();
                canvas.drawPath(path, fillPaint);
                break;
            case MIRROR_SPECTRUM:
                for (int i = 0; i < BANDS; i++) {
                    // Half above and half below the centre line, so a level of 1 spans the full
                    // height.
                    float half = levels[i] * h / 2;
                    rect.set(i * band + 1, h / 2f - half, (i + 1) * band - 1, h / 2f + half);
                    canvas.drawRect(rect, fillPaint);
                }
                break;
            case DEPTH_STACK:
                // Layers 2, 1, 0 are drawn with alpha 115, 185 and 255 at 50%, 75% and 100% of
                // each level.
                for (int layer = 2; layer >= 0; layer--) {
                    fillPaint.setAlpha(255 - layer * 70);
                    for (int i = 0; i < BANDS; i++) {
                        rect.set(i * band + 1, h - levels[i] * h * (1f - layer * 0.25f), (i + 1) * band - 1, h);
                        canvas.drawRect(rect, fillPaint);
                    }
                }
                // Restored so the other modes fill at full alpha.
                fillPaint.setAlpha(255);
                break;
            case GALAXY_RING:
                float cx = w / 2f;
                float cy = h / 2f;
                float radius = Math.min(w, h) * galaxyRingRadiusFactor;
                for (int i = 0; i < BANDS; i++) {
                    // 24 bands put the spokes 15° apart.
                    double angle = 2 * Math.PI * i / BANDS;
                    float len = radius + levels[i] * radius;
                    canvas.drawLine(cx + (float) Math.cos(angle) * radius, cy + (float) Math.sin(angle) * radius,
                            cx + (float) Math.cos(angle) * len, cy + (float) Math.sin(angle) * len, paint);
                }
                break;
            default:
                // BARS_CLASSIC, BARS_ROUNDED and BARS_PEAK all land here; only ROUNDED gets a
                // corner of half a band.
                float corner = mode == VisualizerMode.BARS_ROUNDED ? band / 2 : 0f;
                for (int i = 0; i < BANDS; i++) {
                    // The 1 px inset on each side leaves a 2 px gap between neighbouring bars.
                    rect.set(i * band + 1, h - levels[i] * h, (i + 1) * band - 1, h);
                    canvas.drawRoundRect(rect, corner, corner, fillPaint);
                    if (mode == VisualizerMode.BARS_PEAK) {
                        float y = h - peaks[i] * h;
                        canvas.drawLine(i * band + 1, y, (i + 1) * band - 1, y, paint);
                    }
                }
                break;
        }
        // Once stopped and at rest no frame is posted, so only start restarts the chain.
        if (running || !atRest(h)) {
            postOnAnimationDelayed(frame, FRAME_MS);
        }
    }

    /** True once every level and peak is below one pixel of the given height. */
    private boolean atRest(int h) {
        for (int i = 0; i < BANDS; i++) {
            // E.g. at 200 px high, a level must drop below 0.005 to count as resting.
            if (levels[i] * h >= 1f || peaks[i] * h >= 1f) {
                return false;
            }
        }
        return true;
    }
}
