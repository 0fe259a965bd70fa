/*
 * Limits playback speed and pitch to supported values. sanitize snaps speed to the nearest entry
 * of SPEED_STEPS. It turns pitch into whole semitones within -6 to 6, then back into a frequency
 * ratio of 2^(n/12). LocalPlaybackRateStore passes every loaded and saved value through sanitize.
 */
package com.caldanix.media.music.musicplayer.search.player.playback;

import unnamed.CoroutineErrors;
import unnamed.MusicUtils;

public final class LocalPlaybackRateRules {
   public static final int MAX_PITCH_SEMITONES = 6;
   public static final int MIN_PITCH_SEMITONES = -6;
   public static final LocalPlaybackRateRules INSTANCE = new LocalPlaybackRateRules();
   public static final float[] SPEED_STEPS = new float[]{0.5F, 0.75F, 1.0F, 1.25F, 1.5F, 1.75F, 2.0F, 2.5F, 3.0F};

   private LocalPlaybackRateRules() {
   }

   private final float orDefault(Float value) {
      return value != null ? value : 1.0F;
   }

   /**
    * Clamps to -6..6 before computing 2^(n/12), e.g. 12 becomes 6 and gives about 1.414, -6 gives
    * about 0.707, and 0 gives 1.0.
    */
   public final float pitchForSemitones(int semitones) {
      return (float)Math.pow(2.0, (double)MusicUtils.coerceInInt(semitones, -6, 6) / 12.0);
   }

   // Snaps the speed to the nearest step; non-finite speeds count as 1.0.
   public final LocalPlaybackRate sanitize(float speed, float pitch) {
      float[] steps = SPEED_STEPS;
      Float nearest;
      if (steps.length == 0) {
         nearest = null;
      } else {
         float best = steps[0];
         int index = 1;
         int lastIndex = steps.length - 1;
         if (lastIndex == 0) {
            nearest = best;
         } else {
            // The check Math.abs(speed) <= Float.MAX_VALUE is false for NaN and infinities, so
            // orDefault then compares the steps against 1.0.
            float bestDelta = Math.abs(best - orDefault(!(Math.abs(speed) <= Float.MAX_VALUE) ? null : speed));

            while(index <= lastIndex) {
               float candidate = steps[index];
               Float requested;
               if (!(Math.abs(speed) <= Float.MAX_VALUE)) {
                  requested = null;
               } else {
                  requested = speed;
               }

               float candidateDelta = Math.abs(candidate - orDefault(requested));
               // The strict comparison keeps the earlier, slower step on a tie: 0.625 is 0.125
               // from both 0.5 and 0.75 and resolves to 0.5. Other examples: 2.2 gives 2.0, and
               // 10.0 gives 3.0.
               if (Float.compare(bestDelta, candidateDelta) > 0) {
                  best = candidate;
                  bestDelta = candidateDelta;
               }

               if (index == lastIndex) {
                  break;
               }

               ++index;
            }

            nearest = best;
         }
      }

      float resolvedSpeed;
      if (nearest != null) {
         resolvedSpeed = nearest;
      } else {
         resolvedSpeed = 1.0F;
      }

      // Pitch is rounded to whole semitones and rebuilt, e.g. 1.1 is about 1.65 semitones, rounds
      // to 2, and returns about 1.1225.
      int semitones = this.semitonesForPitch(pitch);
      return new LocalPlaybackRate(resolvedSpeed, this.pitchForSemitones(semitones));
   }

   public final int semitonesForPitch(float pitch) {
      // A non-finite, zero or negative pitch maps to 0 semitones.
      if (Math.abs(pitch) <= Float.MAX_VALUE && !(pitch <= 0.0F)) {
         double semitones = 12.0 * Math.log((double)pitch) / Math.log(2.0);
         if (Double.isNaN(semitones)) {
            CoroutineErrors.fail("Cannot round NaN value.");
            return 0;
         } else {
            int rounded;
            if (semitones > 2.147483647E9) {
               rounded = Integer.MAX_VALUE;
            } else if (semitones < -2.147483648E9) {
               rounded = Integer.MIN_VALUE;
            } else {
               // Math.round rounds halves upward, and the result is then clamped, e.g. pitch 0.5
               // gives -12, which becomes -6.
               rounded = (int)Math.round(semitones);
            }

            return MusicUtils.coerceInInt(rounded, -6, 6);
         }
      } else {
         return 0;
      }
   }
}
