/*
 * Holds animation state for a bitmap drawable, with alpha and scale starting at 1. The constructor
 * pushes the initial alpha and bounds into the drawable when one is given, and other code sets the
 * timing, interpolator and listener fields.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.animation.Interpolator;

public final class DrawableTransition {

   public final BitmapDrawable drawable;

   public float alpha = 1.0F;

   public float scale = 1.0F;

   public final Rect bounds;

   public final Rect currentBounds;

   public TypedHolder listener;

   public boolean isReversed;

   public Interpolator interpolator;

   public boolean isAnimating;

   public long startTime;

   public long duration;

   public int state;

   public DrawableTransition(BitmapDrawable drawable, Rect bounds) {
      this.drawable = drawable;
      this.bounds = bounds;
      // Copies the bounds so that later edits to currentBounds leave bounds unchanged.
      this.currentBounds = new Rect(bounds);
      if (drawable != null) {
         // An alpha of 1.0 becomes 255, the fully opaque drawable alpha.
         drawable.setAlpha((int)(this.alpha * 255.0F));
         drawable.setBounds(this.currentBounds);
      }

   }
}
