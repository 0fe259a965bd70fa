/*
 * Shrinks a bottom container view as back-gesture progress grows and builds the animation that
 * returns it to full size. The constructor reads two maximum shrink distances, in pixels, from
 * dimension resources. updateBackProgress passes the progress through the inherited interpolator,
 * turns it into X and Y scale factors anchored at the bottom edge, and counter-scales the children
 * vertically. createRestoreAnimator animates the container and every child back to scale 1,
 * undoing what updateBackProgress set.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class BottomContainerBackAnimator extends BackAnimationHelper {
   public final float maxScaleXDistance;
   public final float maxScaleYDistance;

   public BottomContainerBackAnimator(View view) {
      super(view);
      Resources resources = view.getResources();
      this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
      this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
   }

   public final AnimatorSet createRestoreAnimator() {
      AnimatorSet set = new AnimatorSet();
      View target = this.view;
      set.playTogether(ObjectAnimator.ofFloat(target, View.SCALE_X, new float[]{1.0F}),
            ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[]{1.0F}));
      if (target instanceof ViewGroup) {
         ViewGroup group = (ViewGroup) target;
         for (int i = 0; i < group.getChildCount(); i++) {
            // Children are reset as well, because updateBackProgress gives each child its own
            // scaleY.
            set.playTogether(ObjectAnimator.ofFloat(group.getChildAt(i), View.SCALE_Y, new float[]{1.0F}));
         }
      }
      set.setInterpolator(new EasingInterpolator(1));
      return set;
   }

   public final void updateBackProgress(float progress) {
      float interpolation = this.interpolator.getInterpolation(progress);
      View target = this.view;
      float width = target.getWidth();
      float height = target.getHeight();
      // Nothing happens until the view has a positive size, since both sizes are divisors below.
      if (!(width <= 0.0F) && !(height <= 0.0F)) {
         // The pixel distances become scale fractions. With width 400 and a distance of 20,
         // maxScaleX is 0.05, so full progress gives scaleX 0.95.
         float maxScaleX = this.maxScaleXDistance / width;
         float maxScaleY = this.maxScaleYDistance / height;
         float scaleXDelta = InterpolationUtils.lerp(0.0F, maxScaleX, interpolation);
         float scaleYDelta = InterpolationUtils.lerp(0.0F, maxScaleY, interpolation);
         float scaleX = 1.0F - scaleXDelta;
         float scaleY = 1.0F - scaleYDelta;
         // This guards against NaN reaching the view's scale properties.
         if (!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
            target.setScaleX(scaleX);
            // With the pivot at the bottom edge, the container shrinks toward its bottom.
            target.setPivotY(height);
            target.setScaleY(scaleY);
            if (target instanceof ViewGroup) {
               ViewGroup group = (ViewGroup) target;
               for (int i = 0; i < group.getChildCount(); i++) {
                  View child = group.getChildAt(i);
                  // Moving the pivot up by the child's top puts it on the container's top edge, in
                  // the child's coordinates. The ratio cancels the parent's vertical scale: with
                  // scaleX 0.95 and scaleY 0.98, the child gets about 0.969, and 0.98 × 0.969 ≈
                  // 0.95.
                  child.setPivotY(-child.getTop());
                  // children follow the horizontal scale instead of the container's vertical one
                  child.setScaleY(scaleY != 0.0F ? scaleX / scaleY : 1.0F);
               }
            }
         }
      }
   }
}
