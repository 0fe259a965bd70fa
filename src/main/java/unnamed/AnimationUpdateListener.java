/*
 * Applies each frame of a ValueAnimator to the view of an AnimationTarget, and the int type
 * chooses which property moves: 0 sets alpha, 1 sets both scale axes, and any other value sets the
 * vertical translation. Types 0 and 1 need a Float animated value and the rest need an Integer, or
 * the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final AnimationTarget target;

   public AnimationUpdateListener(AnimationTarget target, int type) {
      super();
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      switch (this.type) {
         case 0:
            this.target.view.setAlpha((Float) animation.getAnimatedValue());
            return;
         case 1: {
            float scale = (Float) animation.getAnimatedValue();
            View view = this.target.view;
            view.setScaleX(scale);
            view.setScaleY(scale);
            return;
         }
         case 2: {
            int translation = (Integer) animation.getAnimatedValue();
            this.target.view.setTranslationY((float) translation);
            return;
         }
         // Type 2 and every unlisted type take the same path, so the Integer value becomes the
         // translation in pixels.
         default: {
            int translation = (Integer) animation.getAnimatedValue();
            this.target.view.setTranslationY((float) translation);
            return;
         }
      }
   }
}
