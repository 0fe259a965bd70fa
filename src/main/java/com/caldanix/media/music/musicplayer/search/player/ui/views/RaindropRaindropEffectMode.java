/*
 * Supplies the per-drop parameters and the drawing for effect mode 0. Each next* method takes a
 * random fraction, passes it to MediaUtils.lerp over a fixed dp range and multiplies by screen
 * density. startX and startY place new drops across the width and above the top edge. draw scales
 * a template path, parsed once in the static block, to the drop's radius and stretches it with
 * speed. It falls back to an oval when the template has no usable bounds, and can add a small
 * trailing oval. DROP_RECT and the template are static and shared by every instance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import androidx.core.graphics.PathParser;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Random;

import unnamed.DefaultArgsMarker;
import unnamed.MediaUtils;

public final class RaindropRaindropEffectMode implements RaindropEffectMode {
   public static final Companion Companion = new Companion(null);
   private static final float RAINDROP_EFFECT_SPEED_SCALE = 1.0F;
   private static final float MIN_RADIUS_DP = 1.0F;
   private static final float MAX_RADIUS_DP = 4.0F;
   private static final float BIG_DROP_CHANCE = 0.25F;
   private static final float BIG_DROP_SCALE = 1.9F;
   private static final float MIN_SPEED_DP = 1.5F;
   private static final float MAX_SPEED_DP = 4.5F;
   private static final float MIN_DRIFT_DP = -1.2F;
   private static final float MAX_DRIFT_DP = 1.2F;
   private static final float BLUE_DROP_CHANCE = 0.15F;
   private static final int BLUE_DROP_COLOR = -11754497;
   private static final String RAINDROP_PATH_DATA = "M12,2C8.66,6.14 5,9.8 5,13.6 5,17.76 8.13,21 12,21 15.87,21 19,17.76 19,13.6 19,9.8 15.34,6.14 12,2Z";
   private static final Path RAINDROP_TEMPLATE_PATH;
   private static final RectF RAINDROP_TEMPLATE_BOUNDS;
   /**
    * Scratch rectangle refilled by each oval draw, so no rectangle is allocated per frame.
    */
   private static final RectF DROP_RECT;

   @Override
   public int mode() {
      return 0;
   }

   @Override
   public float nextLifeMs(Random random) {
      return MediaUtils.lerp(6000.0F, 15000.0F, random.nextFloat());
   }

   @Override
   public float nextSpeedPx(Random random, float density) {
      // The dp range is converted to pixels by density; the trailing factor of 1.0 leaves the
      // value unchanged.
      return MediaUtils.lerp(1.5F, 4.5F, random.nextFloat()) * density * 1.0F;
   }

   @Override
   public float nextRadiusPx(Random random, float density) {
      float radius = MediaUtils.lerp(1.0F, 4.0F, random.nextFloat()) * density;
      // A second random draw makes about a quarter of drops big: a 3 dp drop at density 2 is 6 px,
      // or 11.4 px when scaled by 1.9.
      return random.nextFloat() <= 0.25F ? radius * BIG_DROP_SCALE : radius;
   }

   @Override
   public float nextDriftPx(Random random, float density) {
      return MediaUtils.lerp(-1.2F, 1.2F, random.nextFloat()) * density;
   }

   @Override
   public float startX(Random random, int viewWidth) {
      return random.nextFloat() * Math.max(1.0F, (float)viewWidth);
   }

   @Override
   public float startY(Random random, int viewHeight) {
      // Negative, so a drop starts up to one view height above the top edge; the max of 1 here and
      // in startX keeps the range non-empty when the view has no size yet.
      return (-random.nextFloat()) * Math.max(1.0F, (float)viewHeight);
   }

   @Override
   public boolean shouldShowTrail() {
      return true;
   }

   @Override
   public boolean shouldSpawnSplash() {
      return true;
   }

   @Override
   public boolean shouldRecycleAfterBottom() {
      return true;
   }

   @Override
   public int nextColor(Random random) {
      return random.nextFloat() <= 0.15F ? -11754497 : -1;
   }

   @Override
   public void draw(Canvas canvas, float x, float y, float radiusPx, float speedPx, float driftPx, boolean showTrail, int color, Paint fillPaint, Paint splashPaint, Path renderPath, Path clipPath, Matrix matrix, Matrix scaleMatrix, float density) {
      float minWidth;
      float halfW;
      float halfH;
      label55: {
         // speed01 maps the speed range onto 0..1: at density 2, a speed of 9 px gives (9 - 3) / 6
         // = 1 and 3 px gives 0, so faster drops are stretched up to 1.22 times.
         float fallSpeedRef = Math.max(1.0F, this.dpToPx(3.0F, density));
         float speed01 = this.clamp((speedPx - this.dpToPx(1.5F, density)) / fallSpeedRef, 0.0F, 1.0F);
         float stretch = MediaUtils.lerp(1.0F, 1.22F, speed01);
         halfW = Math.max(1.0F, radiusPx * 0.52F);
         halfH = Math.max(1.2F, radiusPx * 0.72F);
         fillPaint.setColor(color);
         Path template = RAINDROP_TEMPLATE_PATH;
         if (template != null) {
            RectF bounds = RAINDROP_TEMPLATE_BOUNDS;
            // Zero bounds would make baseScale divide by zero, so such a template takes the oval
            // fallback instead.
            if (bounds.width() > 0.0F && bounds.height() > 0.0F) {
               float baseScale = radiusPx * 2.2F / bounds.width();
               float scaleY = stretch * 1.18F * baseScale;
               float scaledCenterX = bounds.centerX() * baseScale;
               float scaledCenterY = bounds.centerY() * scaleY;
               // The matrix is reset and scaled before postTranslate, so the shift is in screen
               // pixels and the template's scaled centre lands on (x, y); the drawn width is 2.2
               // times the radius.
               matrix.reset();
               matrix.setScale(baseScale, scaleY);
               matrix.postTranslate(x - scaledCenterX, y - scaledCenterY);
               renderPath.reset();
               renderPath.addPath(template, matrix);
               canvas.drawPath(renderPath, fillPaint);
               // Skips the oval fallback; halfW and halfH keep their radius-based values for the
               // trail.
               break label55;
            }
         }

         // Fallback when the template path is unavailable: draw a plain oval
         float lengthFactor = MediaUtils.lerp(1.3F, 2.5F, speed01);
         minWidth = Math.max(1.4F, radiusPx * 0.56F);
         float dropLength = Math.max(1.8F, radiusPx * lengthFactor);
         DROP_RECT.set(x - minWidth, y - dropLength, x + minWidth, y + dropLength);
         canvas.drawOval(DROP_RECT, fillPaint);
         // In the fallback the trail size follows the oval rather than the radius.
         halfW = Math.max(1.0F, minWidth * 0.45F);
         halfH = Math.max(0.9F, dropLength * 0.22F);
      }

      if (showTrail) {
         // minWidth is reused as the trail's x, shifted against the drift; the trail sits 1.6
         // half-heights below the drop centre.
         minWidth = x - driftPx * 0.9F;
         float trailYTop = y + halfH * 1.6F;
         DROP_RECT.set(minWidth - halfW, trailYTop - halfH, minWidth + halfW, trailYTop + halfH);
         canvas.drawOval(DROP_RECT, fillPaint);
      }

   }

   private float clamp(float value, float minValue, float maxValue) {
      if (value < minValue) {
         return minValue;
      }
      if (value > maxValue) {
         return maxValue;
      }
      return value;
   }

   private float dpToPx(float dp, float density) {
      return dp * density;
   }

   static {
      // Bounds are computed once from the parsed template; draw reads their width, height and
      // centre to scale and place each drop.
      RAINDROP_TEMPLATE_PATH = PathParser.createPathFromPathData(RAINDROP_PATH_DATA);
      RAINDROP_TEMPLATE_BOUNDS = new RectF();
      RAINDROP_TEMPLATE_PATH.computeBounds(RAINDROP_TEMPLATE_BOUNDS, true);
      DROP_RECT = new RectF();
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultArgsMarker marker) {
         this();
      }
   }
}
