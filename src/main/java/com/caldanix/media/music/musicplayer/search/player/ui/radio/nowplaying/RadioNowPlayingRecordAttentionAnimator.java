/*
 * Plays a two-second attention pulse on the record action card and, when there is one, its icon,
 * then puts both views back to the values they had before. play looks up the card and icon under a
 * root view and posts work to the card's message queue. startAttention goes through
 * animateIfVisible, which runs animate only for a card that is attached and visible. animate keeps
 * the running AnimatorSet in the singleton's runningSet field, so a new pulse on any card first
 * cancels the previous one. A detach listener and the set's end and cancel listeners together
 * restore the captured values and remove the listener however the pulse stops.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.DispatchRunnable8;

public final class RadioNowPlayingRecordAttentionAnimator {

   /**
    * Entry point taking a card and an optional icon; nothing happens unless the card is attached
    * and visible at this moment.
    */
   public static void startAttention(View card, ImageView icon) {
      animateIfVisible(card, icon);
   }

   private final void animate(final View card, final ImageView icon) {
      // A pulse that is still running is cancelled first, which puts its starting values back.
      if (runningSet != null) {
         runningSet.cancel();
      }

      // Starting values are then read before anything else is cancelled or changed, and the end
      // and cancel listeners restore exactly these values.
      final float baseScaleX = card.getScaleX();
      final float baseScaleY = card.getScaleY();
      final float baseElevation = card.getElevation();
      final float baseTranslationZ = card.getTranslationZ();
      final float baseImageScaleX = icon != null ? icon.getScaleX() : 1.0F;
      final float baseImageScaleY = icon != null ? icon.getScaleY() : 1.0F;
      final float baseImageRotation = icon != null ? icon.getRotation() : 0.0F;

      // Pending ViewPropertyAnimator runs on either view are stopped so they don't compete with
      // the ObjectAnimators below over the same properties.
      card.animate().cancel();
      if (icon != null) {
         ViewPropertyAnimator iconAnimator = icon.animate();
         if (iconAnimator != null) {
            iconAnimator.cancel();
         }
      }

      // The card is raised in its parent's drawing order so the enlarged card draws over its
      // neighbours, and it is pivoted on its centre so scaling grows evenly from the middle.
      card.bringToFront();
      card.setPivotX((float)card.getWidth() / 2.0F);
      card.setPivotY((float)card.getHeight() / 2.0F);
      // Four keyframes spread over 2000 ms under a decelerating curve: with a base scale of 1.0
      // the card goes to 1.22, then 1.08, then back to 1.0, while translationZ rises by 14, then
      // by 8, and returns.
      ObjectAnimator cardScale = ObjectAnimator.ofPropertyValuesHolder(card, PropertyValuesHolder.ofFloat(View.SCALE_X, baseScaleX, baseScaleX * 1.22F, baseScaleX * 1.08F, baseScaleX), PropertyValuesHolder.ofFloat(View.SCALE_Y, baseScaleY, baseScaleY * 1.22F, baseScaleY * 1.08F, baseScaleY), PropertyValuesHolder.ofFloat(View.TRANSLATION_Z, baseTranslationZ, baseTranslationZ + 14.0F, baseTranslationZ + 8.0F, baseTranslationZ));
      cardScale.setDuration(2000L);
      cardScale.setInterpolator(new DecelerateInterpolator());
      // Elevation is animated separately by property name, up 12 and back, on an ease-in-out
      // curve; for example, a base of 4 peaks at 16 halfway through.
      final ObjectAnimator cardElevation = ObjectAnimator.ofFloat(card, "elevation", baseElevation, baseElevation + 12.0F, baseElevation);
      cardElevation.setDuration(2000L);
      cardElevation.setInterpolator(new AccelerateDecelerateInterpolator());
      ObjectAnimator imageAnimator = null;
      if (icon != null) {
         // The icon swells to 1.35 and then 1.15 of its base scale while tilting 8 degrees one way
         // and then 8 the other, ending at its starting rotation.
         imageAnimator = ObjectAnimator.ofPropertyValuesHolder(icon, PropertyValuesHolder.ofFloat(View.SCALE_X, baseImageScaleX, baseImageScaleX * 1.35F, baseImageScaleX * 1.15F, baseImageScaleX), PropertyValuesHolder.ofFloat(View.SCALE_Y, baseImageScaleY, baseImageScaleY * 1.35F, baseImageScaleY * 1.15F, baseImageScaleY), PropertyValuesHolder.ofFloat(View.ROTATION, baseImageRotation, baseImageRotation - 8.0F, baseImageRotation + 8.0F, baseImageRotation));
         imageAnimator.setDuration(2000L);
         imageAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      }

      final AnimatorSet set = new AnimatorSet();
      // listOfNotNull drops the icon animator when there is no icon, so the set plays two or three
      // animators.
      set.playTogether(kotlin.collections.CollectionsKt.listOfNotNull(new ObjectAnimator[]{cardScale, cardElevation, imageAnimator}));
      // Stops the animation once the card leaves the window.
      final View.OnAttachStateChangeListener detachListener = (new View.OnAttachStateChangeListener() {
         @Override
         public void onViewAttachedToWindow(View view) {
         }

         @Override
         public void onViewDetachedFromWindow(View view) {
            set.cancel();
         }
      });
      // Puts the original values back whether the animation ends or is cancelled.
      set.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            // Animator.cancel also delivers onAnimationEnd after onAnimationCancel, so a cancelled
            // pulse runs this path too and clears runningSet.
            RadioNowPlayingRecordAttentionAnimator.INSTANCE.restore(card, icon, baseScaleX, baseScaleY, baseElevation, baseTranslationZ, baseImageScaleX, baseImageScaleY, baseImageRotation);
            card.removeOnAttachStateChangeListener(detachListener);
            // Cleared only if no newer pulse has replaced this set in the meantime.
            if (RadioNowPlayingRecordAttentionAnimator.INSTANCE.runningSet == set) {
               RadioNowPlayingRecordAttentionAnimator.INSTANCE.runningSet = null;
            }
         }

         @Override
         public void onAnimationCancel(Animator animation) {
            RadioNowPlayingRecordAttentionAnimator.INSTANCE.restore(card, icon, baseScaleX, baseScaleY, baseElevation, baseTranslationZ, baseImageScaleX, baseImageScaleY, baseImageRotation);
            card.removeOnAttachStateChangeListener(detachListener);
         }
      });
      // Registered before start so that a detach during the pulse cancels it.
      card.addOnAttachStateChangeListener(detachListener);
      // Recorded before start so the next animate call can find this set and cancel it.
      runningSet = set;
      set.start();
   }

   private static void animateIfVisible(View card, ImageView icon) {
      // A detached or hidden card is skipped outright; the call is not queued for later.
      if (card.isAttachedToWindow() && card.getVisibility() == View.VISIBLE) {
         INSTANCE.animate(card, icon);
      }
   }

   public static final void play(View root) {
      // A missing card means nothing is posted; the icon may still be null and is passed along as
      // it is.
      View card = root.findViewById(R.id.radio_now_playing_action_record_card);
      if (card != null) {
         ImageView image = (ImageView)root.findViewById(R.id.radio_now_playing_action_record_icon);
         // Deferred to the card's message queue rather than run inline.
         card.post(new DispatchRunnable8(card, image, 3));
      }
   }

   /**
    * Writes the captured values back; icon values are applied only when an icon exists, matching
    * the defaults used when it was absent.
    */
   final void restore(View card, ImageView image, float baseScaleX, float baseScaleY, float baseElevation, float baseTranslationZ, float baseImageScaleX, float baseImageScaleY, float baseImageRotation) {
      card.setScaleX(baseScaleX);
      card.setScaleY(baseScaleY);
      card.setElevation(baseElevation);
      card.setTranslationZ(baseTranslationZ);
      if (image != null) {
         image.setScaleX(baseImageScaleX);
      }

      if (image != null) {
         image.setScaleY(baseImageScaleY);
      }

      if (image != null) {
         image.setRotation(baseImageRotation);
      }
   }

   public static final RadioNowPlayingRecordAttentionAnimator INSTANCE;

   /**
    * The one pulse currently running across all cards, or null; shared through INSTANCE.
    */
   private AnimatorSet runningSet;

   static {
      INSTANCE = new RadioNowPlayingRecordAttentionAnimator();
   }

   private RadioNowPlayingRecordAttentionAnimator() {
   }
}
