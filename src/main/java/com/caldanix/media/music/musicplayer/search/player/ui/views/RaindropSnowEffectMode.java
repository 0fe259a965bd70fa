/*
 * Supplies the per-flake parameters and drawing for effect mode 1. Speed, radius and drift come
 * from random fractions over fixed dp ranges scaled by density, and flakes start anywhere across
 * the width, up to one view height above the top. Every flake gets color -1, and draw paints a
 * filled circle with an optional smaller circle behind it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

import unnamed.MediaUtils;

public class RaindropSnowEffectMode implements RaindropEffectMode {
   private static final float SNOW_EFFECT_SPEED_SCALE = 1.0F;
   private static final float MIN_RADIUS_DP = 1.0F;
   private static final float MAX_RADIUS_DP = 4.0F;
   private static final float MIN_SPEED_DP = 0.8F;
   private static final float MAX_SPEED_DP = 2.2F;
   private static final float MIN_DRIFT_DP = -0.8F;
   private static final float MAX_DRIFT_DP = 0.8F;

   public int mode() {
      return 1;
   }

   public float nextLifeMs(Random random) {
      return MediaUtils.lerp(6000.0F, 15000.0F, random.nextFloat());
   }

   public float nextSpeedPx(Random random, float density) {
      // Uses 0.8 to 2.2 dp times density; unlike mode 0, nextRadiusPx has no big-flake scaling.
      return MediaUtils.lerp(0.8F, 2.2F, random.nextFloat()) * density * 1.0F;
   }

   public float nextRadiusPx(Random random, float density) {
      return MediaUtils.lerp(1.0F, 4.0F, random.nextFloat()) * density;
   }

   public float nextDriftPx(Random random, float density) {
      return MediaUtils.lerp(-0.8F, 0.8F, random.nextFloat()) * density;
   }

   public float startX(Random random, int viewWidth) {
      return random.nextFloat() * Math.max(1.0F, (float)viewWidth);
   }

   public float startY(Random random, int viewHeight) {
      return (-random.nextFloat()) * Math.max(1.0F, (float)viewHeight);
   }

   public boolean shouldShowTrail() {
      return false;
   }

   public boolean shouldSpawnSplash() {
      return true;
   }

   public boolean shouldRecycleAfterBottom() {
      return true;
   }

   public int nextColor(Random random) {
      return -1;
   }

   public void draw(Canvas canvas, float x, float y, float radiusPx, float speedPx, float driftPx, boolean showTrail, int color, Paint fillPaint, Paint splashPaint, Path renderPath, Path clipPath, Matrix matrix, Matrix scaleMatrix, float density) {
      fillPaint.setColor(color);
      if (showTrail) {
         // The trail circle is 0.55 of the radius. It sits twice the drift sideways against the
         // motion, and above the flake by its radius plus 1.05 times its speed.
         canvas.drawCircle(x - driftPx * 2.0F, y - radiusPx - speedPx * 1.05F, radiusPx * 0.55F, fillPaint);
      }

      canvas.drawCircle(x, y, radiusPx, fillPaint);
   }
}
