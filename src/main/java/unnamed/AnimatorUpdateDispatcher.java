/*
 * Routes value-animator updates to one of four targets chosen by an int kind, so one listener
 * class serves a fade, an equalizer view, a color consumer and a rotatable knob. The target is
 * stored as Object and cast per kind, so kind and target type must match or the update throws
 * ClassCastException.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.PlayerFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RotatableKnobView;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Object target;

   public AnimatorUpdateDispatcher(int kind, Object object) {
      this.kind = kind;
      this.target = object;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator it) {
      switch (this.kind) {
         case 0: {
            FadeViewHolder holder = (FadeViewHolder)this.target;
            // Kind 0 expects the animator to produce Float values; the unboxing cast fails
            // otherwise.
            float alpha = (Float)it.getAnimatedValue();
            holder.fadeView.setAlpha(alpha);
            break;
         }
         case 1:
            NowPlayingEqualizerView.updatePhase((NowPlayingEqualizerView)this.target, it);
            break;
         case 2:
            PlayerFragment.invokeAnimatedColor((Consumer2)this.target, it);
            break;
         default:
            // Any kind above 2 is treated as the knob.
            RotatableKnobView.updateValueFromAnimation((RotatableKnobView)this.target, it);
      }

   }
}
