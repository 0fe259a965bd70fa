/*
 * Animates falling particles in three modes chosen by effectMode: raindrops drawn as stretched
 * ovals, snow drawn as circles, and hearts drawn from a parsed path. letItSnow posts a
 * DispatchRunnable4 to rainHandler. generateRaindrops adds batches of up to ten drops, capped at
 * 180, and reposts it after spawnDelayMs. onDraw moves each drop one step per frame, recycles
 * drops that leave the bottom or sides, fades them by age, draws short-lived splash rings and
 * keeps requesting frames. removeSnow switches to draining, where drops expire by age and the
 * frame loop ends once nothing is left; clear and detaching drop all state at once.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import androidx.core.graphics.PathParser;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.DispatchRunnable4;
import unnamed.MediaUtils;

public class RaindropView extends View {
    public static final int EFFECT_MODE_RAINDROP = 0;
    public static final int EFFECT_MODE_SNOW = 1;
    public static final int EFFECT_MODE_HEARTS = 2;
    private static final long START_DELAY_MS = 0L;
    private static final int DEFAULT_SPAWN_DELAY_MS = 1200;
    private static final int HEART_SPAWN_DELAY_MS = 1400;
    /**
     * Upper bound on live drops; generateRaindrops never adds beyond it.
     */
    private static final int MAX_DROPS = 180;
    private static final int DROP_BATCH = 10;
    private static final long RIPPLE_LIFESPAN_MS = 500L;
    private static final float RAINDROP_EFFECT_SPEED_SCALE = 1.0F;
    private static final float SNOW_EFFECT_SPEED_SCALE = 1.0F;
    private static final float HEART_EFFECT_SPEED_SCALE = 1.0F;
    private static final float MIN_RADIUS_DP = 1.0F;
    private static final float MAX_RADIUS_DP = 4.0F;
    private static final float MIN_HEART_RADIUS_DP = 9.0F;
    private static final float MAX_HEART_RADIUS_DP = 14.0F;
    private static final float MIN_SPEED_DP = 1.5F;
    private static final float MAX_SPEED_DP = 4.5F;
    private static final float MIN_SNOW_SPEED_DP = 0.8F;
    private static final float MAX_SNOW_SPEED_DP = 2.2F;
    private static final float MIN_HEART_SPEED_DP = 0.95F;
    private static final float MAX_HEART_SPEED_DP = 2.2F;
    private static final float MIN_DRIFT_DP = -1.2F;
    private static final float MAX_DRIFT_DP = 1.2F;
    private static final float MIN_SNOW_DRIFT_DP = -0.8F;
    private static final float MAX_SNOW_DRIFT_DP = 0.8F;
    private static final float MIN_TRAIL_DP = 10.0F;
    private static final float MAX_TRAIL_DP = 35.0F;
    private static final float BIG_DROP_CHANCE = 0.25F;
    private static final float BIG_DROP_SCALE = 1.9F;
    private static final float BLUE_DROP_CHANCE = 0.15F;
    private static final int BLUE_DROP_COLOR = -11754497;
    private static final float MIN_ALPHA = 0.12F;
    private static final float MAX_ALPHA = 0.75F;
    private static final String HEART_PATH_DATA = "M12,21.35l-1.45,-1.32C5.4,15.36 2,12.28 2,8.5 2,5.42 4.42,3 7.5,3c1.74,0 3.41,0.81 4.5,2.09C13.09,3.81 14.76,3 16.5,3 19.58,3 22,5.42 22,8.5c0,3.78 -3.4,6.86 -8.55,11.54L12,21.35z";
    private static final int[] HEART_COLOR_PALETTE = new int[]{-46225, -1739917, -30107, -4560696, -11684180, -10177034};
    /**
     * Parsed once for all views; drawHeart adds a transformed copy to heartRenderPath, so the
     * template itself is not changed.
     */
    private static final Path HEART_TEMPLATE_PATH = PathParser.createPathFromPathData(HEART_PATH_DATA);
    private static final RectF HEART_TEMPLATE_BOUNDS = new RectF();
    private final Paint dropPaint;
    private final Paint splashPaint;
    private final Paint heartPaint;
    private final Path heartPath;
    private final Path heartRenderPath;
    private final RectF dropRect;
    private final RectF heartBounds;
    private final Matrix heartMatrix;
    private final List<Drop> drops;
    private final List<Splash> splashes;
    private final Random random;
    /**
     * Carries the spawn schedule; each path that stops or restarts spawning empties it with
     * removeCallbacksAndMessages(null) first, so at most one post is pending.
     */
    private final Handler rainHandler;
    private float density;
    private int effectMode;
    /**
     * Set while a frame has drops or splashes to draw, and cleared on the first empty frame.
     */
    private boolean isActive;
    /**
     * While true, drops are not recycled at the bottom but removed once their age passes their
     * life, and no new drops spawn.
     */
    private boolean isDraining;

    public RaindropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.dropPaint = new Paint(1);
        this.splashPaint = new Paint(1);
        this.heartPaint = new Paint(1);
        this.heartPath = new Path();
        this.heartRenderPath = new Path();
        this.dropRect = new RectF();
        this.heartBounds = new RectF();
        this.heartMatrix = new Matrix();
        this.drops = new ArrayList<>(180);
        this.splashes = new ArrayList<>(32);
        this.random = new SecureRandom();
        this.rainHandler = new Handler();
        this.density = 1.0F;
        this.effectMode = 0;
        this.dropPaint.setStyle(Paint.Style.FILL);
        this.dropPaint.setColor(-1);
        this.splashPaint.setStyle(Paint.Style.STROKE);
        this.splashPaint.setStrokeCap(Paint.Cap.ROUND);
        this.splashPaint.setStrokeWidth(1.5F);
        this.splashPaint.setColor(-1711276033);
        this.heartPaint.setStyle(Paint.Style.FILL);
        this.heartPaint.setColor(HEART_COLOR_PALETTE[0]);
        // Replaces the 1.0 default with the display density, which every dp-to-pixel conversion
        // multiplies by.
        this.density = this.getContext().getResources().getDisplayMetrics().density;
    }

    public final int getEffectMode() {
        return this.effectMode;
    }

    /**
     * Modes wrap into 0..2 before comparing, so setting 4 while the mode is 1 returns false and
     * leaves the drops alone. A real change clears everything, including the pending spawn, so
     * nothing falls again until letItSnow is called.
     */
    public final boolean setEffectMode(int mode) {
        int normalized = this.normalizeEffectMode(mode);
        if (this.effectMode == normalized) {
            return false;
        } else {
            this.effectMode = normalized;
            this.clear();
            return true;
        }
    }

    public final void clear() {
        this.rainHandler.removeCallbacksAndMessages(null);
        this.drops.clear();
        this.splashes.clear();
        this.isDraining = false;
        this.invalidate();
    }

    /**
     * True while anything is left on screen, in any mode and also during draining.
     */
    public final boolean isSnowing() {
        boolean snowing;
        if (!this.drops.isEmpty() || !this.splashes.isEmpty()) {
            snowing = true;
        } else {
            snowing = false;
        }

        return snowing;
    }

    /**
     * Caps each drop's life at 140 of counted age and stops spawning. Since onDraw adds 16 per
     * frame, a fresh drop is gone after nine frames (144 > 140), and one already older than 140
     * goes on the next frame.
     */
    public final void removeSnow() {
        this.isDraining = true;
        Iterator<Drop> iterator = this.drops.iterator();

        while(iterator.hasNext()) {
            RaindropView.Drop drop = iterator.next();
            drop.shouldRemove = true;
            drop.lifeMs = Math.min(drop.lifeMs, 140.0F);
        }

        this.rainHandler.removeCallbacksAndMessages(null);
        if (!this.drops.isEmpty() || !this.splashes.isEmpty()) {
            this.postInvalidateOnAnimation();
        }
    }

    /**
     * Restarts spawning. Existing drops get a fresh random life but keep their age and position,
     * and the first new batch waits one spawn delay; with no drops, the first post has no delay.
     */
    public final void letItSnow() {
        if (!this.drops.isEmpty()) {
            this.isDraining = false;
            Iterator<Drop> iterator = this.drops.iterator();

            while(iterator.hasNext()) {
                RaindropView.Drop drop = iterator.next();
                drop.shouldRemove = false;
                drop.lifeMs = MediaUtils.lerp(6000.0F, 15000.0F, this.random.nextFloat());
            }

            this.postInvalidateOnAnimation();
            this.rainHandler.removeCallbacksAndMessages(null);
            this.rainHandler.postDelayed(new DispatchRunnable4(1, this), (long)this.spawnDelayMs());
        } else {
            this.isDraining = false;
            this.rainHandler.removeCallbacksAndMessages(null);
            this.rainHandler.postDelayed(new DispatchRunnable4(1, this), 0L);
        }

    }

    @Override
    public void onDetachedFromWindow() {
        // Clearing first removes the pending spawn post, so the handler stops scheduling work for
        // a detached view.
        this.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!this.drops.isEmpty() || !this.splashes.isEmpty()) {
            this.isActive = true;
            long now = System.currentTimeMillis();
            // Iterate backwards so removing a drop does not shift the ones still to visit
            for (int i = this.drops.size() - 1; i >= 0; --i) {
                RaindropView.Drop drop = this.drops.get(i);
                drop.x += drop.driftPx;
                drop.y += drop.speedPx;
                // Age advances a fixed 16 per drawn frame, so lifeMs is compared against frames
                // times 16, not wall-clock time.
                drop.ageMs += 16.0F;
                if (!this.isDraining) {
                    // A drop must pass 40 dp below the bottom before it counts as gone: at density
                    // 2 and height 1000 that means y > 1080.
                    if (drop.y > (float)this.getHeight() + this.dpToPx(40.0F)) {
                        // Hearts are removed; rain and snow spawn a splash at the bottom edge and
                        // restart just above the top at the same x.
                        if (drop.mode == 2) {
                            this.drops.remove(i);
                            continue;
                        } else {
                            this.spawnSplash(drop.x, (float)this.getHeight(), drop.radiusPx);
                            drop.reset();
                        }
                    }
                } else if (drop.ageMs > drop.lifeMs) {
                    this.drops.remove(i);
                    continue;
                }

                // Drops blown more than 20 dp past either side restart at the top at a new random
                // x.
                if (drop.x < -this.dpToPx(20.0F) || drop.x > (float)this.getWidth() + this.dpToPx(20.0F)) {
                    drop.reset();
                    drop.x = this.random.nextFloat() * Math.max(1.0F, (float)this.getWidth());
                }

                // t is age over life clamped to 0..1, so age 3000 of life 6000 gives 0.5, which is
                // passed to lerp between 0.75 and 0.12.
                float t = 1.0F - this.clamp(1.0F - drop.ageMs / drop.lifeMs, 0.0F, 1.0F);
                float alpha = MediaUtils.lerp(0.75F, 0.12F, t);
                int fadedColor = this.withAppliedAlpha(drop.color, alpha);
                // Dispatches on the drop's own mode, not effectMode; a mode change empties the
                // list through clear.
                if (drop.mode == 2) {
                    this.heartPaint.setColor(fadedColor);
                    this.drawHeart(canvas, drop.x, drop.y, drop.radiusPx, fadedColor);
                } else if (drop.mode == 0) {
                    this.drawRaindrop(canvas, drop.x, drop.y, drop.radiusPx, drop.speedPx, drop.driftPx, drop.showTrail, fadedColor);
                } else {
                    this.dropPaint.setColor(fadedColor);
                    if (drop.showTrail) {
                        canvas.drawCircle(drop.x - drop.driftPx * 2.0F, drop.y - drop.speedPx * 1.35F, drop.radiusPx * 0.55F, this.dropPaint);
                    }

                    canvas.drawCircle(drop.x, drop.y, drop.radiusPx, this.dropPaint);
                }
            }

            for (int i = this.splashes.size() - 1; i >= 0; --i) {
                RaindropView.Splash splash = this.splashes.get(i);
                // Clamped at 0 so a wall clock that steps backwards cannot give a negative age.
                long elapsed = Math.max(0L, now - splash.createdMs);
                if (elapsed > 500L) {
                    this.splashes.remove(i);
                } else {
                    // At 250 ms t is 0.5, so the ring's alpha is 0.15 (38 of 255) and its radius
                    // has grown by 8 dp.
                    float t = (float)elapsed / 500.0F;
                    float alpha = 0.3F * (1.0F - t);
                    this.splashPaint.setAlpha((int)(alpha * 255.0F));
                    float radius = splash.radiusPx + t * this.dpToPx(16.0F);
                    float strokeWidth = MediaUtils.lerp(1.4F, 2.8F, t);
                    this.splashPaint.setStrokeWidth(strokeWidth);
                    canvas.drawCircle(splash.x, splash.y, radius, this.splashPaint);
                }
            }

            // Outside draining, the loop always requests the next frame; while draining, it runs
            // only until drops and splashes are gone.
            if (!this.isDraining) {
                this.postInvalidateOnAnimation();
            }

            if (this.isDraining && (!this.drops.isEmpty() || !this.splashes.isEmpty())) {
                this.postInvalidateOnAnimation();
            }
        } else if (this.isActive) {
            this.isActive = false;
        }

    }

    private final void generateRaindrops() {
        // Adds at most DROP_BATCH drops without passing the cap: with 175 drops only 5 are added.
        // At 180 nothing is added and nothing is reposted, so the spawn chain stops until
        // letItSnow.
        if (!this.isDraining && this.drops.size() < 180) {
            int spawn = Math.min(10, 180 - this.drops.size());

            for(int i = 0; i < spawn; ++i) {
                this.drops.add(this.createDrop());
            }

            this.rainHandler.removeCallbacksAndMessages(null);
            if (!this.isDraining && !this.drops.isEmpty()) {
                this.postInvalidateOnAnimation();
                this.rainHandler.postDelayed(new DispatchRunnable4(1, this), (long)this.spawnDelayMs());
            }
        }

    }

    private final RaindropView.Drop createDrop() {
        int currentMode = this.effectMode;
        // Hearts use 9 to 14 dp radii, have no trail and take a random palette color; only
        // raindrops can get BLUE_DROP_COLOR or the big-drop scale.
        float minScale = currentMode == 2 ? 9.0F : 1.0F;
        float maxScale = currentMode == 2 ? 14.0F : 4.0F;
        boolean showTrail = currentMode != 2;
        int dropColor = currentMode == 2 ? HEART_COLOR_PALETTE[this.random.nextInt(HEART_COLOR_PALETTE.length)] : (currentMode == 0 && this.random.nextFloat() <= 0.15F ? -11754497 : -1);
        // Speed, drift and life use the same ranges in every mode.
        float speed = MediaUtils.lerp(1.5F, 4.5F, this.random.nextFloat()) * this.density * 1.0F;
        float radius = MediaUtils.lerp(minScale, maxScale, this.random.nextFloat()) * this.density;
        float finalRadius = currentMode == 0 && this.random.nextFloat() <= 0.25F ? radius * 1.9F : radius;
        float drift = MediaUtils.lerp(-1.2F, 1.2F, this.random.nextFloat()) * this.density;
        float life = MediaUtils.lerp(6000.0F, 15000.0F, this.random.nextFloat());
        // Starts anywhere across the width and up to one view height above the top; the max of 1
        // covers a view with no size yet.
        float x = this.random.nextFloat() * Math.max(1.0F, (float)this.getWidth());
        float y = (-this.random.nextFloat()) * Math.max(1.0F, (float)this.getHeight());
        return new RaindropView.Drop(x, y, speed, drift, finalRadius, life, currentMode, showTrail, dropColor);
    }

    private final float clamp(float value, float minValue, float maxValue) {
        if (value < minValue) {
            return minValue;
        } else {
            return value > maxValue ? maxValue : value;
        }
    }

    private final float dpToPx(float dp) {
        return dp * this.density;
    }

    /**
     * Replaces the color's alpha with the clamped fraction and keeps red, green and blue: 0.5
     * gives round(127.5) = 128.
     */
    private final int withAppliedAlpha(int color, float alpha) {
        Color.alpha(color);
        int nextAlpha = Math.min(255, Math.max(0, Math.round(this.clamp(alpha, 0.0F, 1.0F) * 255.0F)));
        return Color.argb(nextAlpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    private final void spawnSplash(float x, float y, float dropRadius) {
        // Heart mode never creates splashes.
        if (this.effectMode != 2) {
            // The ring starts 10 to 35 dp plus the drop's radius wide, and onDraw grows it from
            // there.
            float splashRadius = MediaUtils.lerp(10.0F, 35.0F, this.random.nextFloat()) * this.density + dropRadius;
            this.splashes.add(new RaindropView.Splash(x, y, splashRadius));
        }
    }

    /**
     * Draws an oval centred on yCenter whose height grows with speed, plus an optional smaller
     * oval above it.
     */
    private final void drawRaindrop(Canvas canvas, float x, float yCenter, float radius, float speedPx, float driftPx, boolean showTrail, int dropColor) {
        float fallSpeedRef = Math.max(1.0F, this.dpToPx(3.0F));
        // speed01 is 0 at 1.5 dp and 1 at 4.5 dp of speed: at density 2, 6 px gives (6 - 3) / 6 =
        // 0.5.
        float speed01 = this.clamp((speedPx - this.dpToPx(1.5F)) / fallSpeedRef, 0.0F, 1.0F);
        float lengthFactor = MediaUtils.lerp(1.6F, 4.2F, speed01);
        // half and dropH are half-extents, so the oval is 2 * half wide and 2 * dropH tall.
        float half = Math.max(1.3F, radius * 0.48F);
        float dropH = Math.max(1.8F, radius * lengthFactor);
        this.dropPaint.setColor(dropColor);
        this.dropRect.set(x - half, yCenter - dropH, x + half, yCenter + dropH);
        canvas.drawOval(this.dropRect, this.dropPaint);
        if (showTrail) {
            float trailX = x - driftPx * 2.0F;
            // The trail sits above the oval's top by 1.05 times the speed and is shifted twice the
            // drift against the motion; its half-extents are 0.7 and 0.35 of the drop's.
            float trailY = yCenter - dropH - speedPx * 1.05F;
            float trailRx = half * 0.7F;
            float trailRy = dropH * 0.35F;
            this.dropRect.set(trailX - trailRx, trailY - trailRy, trailX + trailRx, trailY + trailRy);
            canvas.drawOval(this.dropRect, this.dropPaint);
        }

    }

    private final void drawHeart(Canvas canvas, float x, float y, float radius, int dropColor) {
        this.heartPaint.setColor(dropColor);
        Path template = HEART_TEMPLATE_PATH;
        if (template != null) {
            RectF bounds = HEART_TEMPLATE_BOUNDS;
            // Zero-sized bounds would divide by zero in scale, so nothing is drawn then.
            if (bounds.width() != 0.0F && bounds.height() != 0.0F) {
                float targetSize = Math.max(1.0F, radius * 2.0F);
                // A uniform scale fits the template's longer side to twice the radius, so a 10 px
                // heart is 20 px on that side; translating by the scaled centre puts the heart's
                // centre on (x, y).
                float scale = targetSize / Math.max(bounds.width(), bounds.height());
                float dx = bounds.centerX() * scale;
                float dy = bounds.centerY() * scale;
                this.heartMatrix.reset();
                this.heartMatrix.setScale(scale, scale);
                this.heartMatrix.postTranslate(x - dx, y - dy);
                this.heartRenderPath.reset();
                this.heartRenderPath.addPath(template, this.heartMatrix);
                canvas.drawPath(this.heartRenderPath, this.heartPaint);
            }
        }

    }

    /**
     * Hearts spawn every 1400 ms; the other modes spawn every 1200 ms.
     */
    private final int spawnDelayMs() {
        return this.effectMode == 2 ? 1400 : 1200;
    }

    /**
     * Wraps any int into 0..2, negatives included: 4 gives 1 and -1 gives 2.
     */
    private final int normalizeEffectMode(int mode) {
        int remainder = mode % 3;
        return remainder < 0 ? remainder + 3 : remainder;
    }

    static {
        // Static initializers run in textual order, so the template path above already exists when
        // its bounds are computed here.
        HEART_TEMPLATE_PATH.computeBounds(HEART_TEMPLATE_BOUNDS, true);
    }

    /**
     * Static entry point that runs one spawn step for the given view.
     */
    public static void runGenerateRaindrops(RaindropView rain) {
        rain.generateRaindrops();
    }

    /**
     * One particle. Position, life, age and the removal flag change over time; speed, drift,
     * radius, mode, trail flag and color are fixed at creation.
     */
    public static final class Drop {
        boolean shouldRemove;
        float x;
        float y;
        final float speedPx;
        final float driftPx;
        final float radiusPx;
        float lifeMs;
        final int mode;
        final boolean showTrail;
        final int color;
        float ageMs;

        public Drop(float x, float y, float speedPx, float driftPx, float radiusPx, float lifeMs, int mode,
                boolean showTrail, int color) {
            this.x = x;
            this.y = y;
            this.speedPx = speedPx;
            this.driftPx = driftPx;
            this.radiusPx = radiusPx;
            this.lifeMs = lifeMs;
            this.mode = mode;
            this.showTrail = showTrail;
            this.color = color;
            this.ageMs = 0.0F;
        }

        // Moves the drop back just above the top edge and restarts its life
        public void reset() {
            this.y = -this.radiusPx;
            this.ageMs = 0.0F;
            this.shouldRemove = false;
        }
    }

    /**
     * One splash ring; onDraw measures its age from createdMs in wall-clock milliseconds, unlike
     * Drop age.
     */
    public static final class Splash {
        final float x;
        final float y;
        final float radiusPx;
        final long createdMs;

        public Splash(float x, float y, float radiusPx) {
            this.x = x;
            this.y = y;
            this.radiusPx = radiusPx;
            this.createdMs = System.currentTimeMillis();
        }
    }

}
