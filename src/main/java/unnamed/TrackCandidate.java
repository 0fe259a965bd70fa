/*
 * Scores one track of a track group against selection parameters and a given language string so
 * candidates can be ranked. The constructor computes every score once: a match against the
 * preferred language list, a role match against the parameters, a match against the given
 * language, and a 0 or 1 selection score that getSupportLevel returns. compareTo then ranks two
 * candidates from these stored fields.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcd;
import com.google.android.gms.internal.ads.zzfxg;
import com.google.android.gms.internal.ads.zzfxr;
import com.google.android.gms.internal.ads.zzfzc;
import com.google.android.gms.internal.ads.zzlf;
import com.google.android.gms.internal.ads.zzxi;
import com.google.android.gms.internal.ads.zzxt;

public final class TrackCandidate extends CodecCandidate implements Comparable {
   public final boolean formatSupported;
   public final boolean isDefault;
   public final boolean isForced;
   public final boolean isCaption;
   public final int languageIndex;
   public final int languageScore;
   public final int roleScore;
   public final int labelScore;
   public final int selectionScore;

   public TrackCandidate(int rendererIndex, zzcd trackGroup, int trackIndex, zzxi parameters, int formatSupport, String language) {
      super(rendererIndex, trackGroup, trackIndex);
      this.formatSupported = zzlf.zza(formatSupport, false);
      int selectionFlags = this.format.zze;
      this.isDefault = (selectionFlags & 1) != 0;
      this.isForced = (selectionFlags & 2) != 0;
      zzfxr preferredLanguages;
      // An empty preferred list is replaced by a single empty string so the loop below still
      // scores the track once.
      if (parameters.zzt.isEmpty()) {
         preferredLanguages = zzfxr.zzn("");
      } else {
         preferredLanguages = parameters.zzt;
      }

      zzfxr trackLanguages = preferredLanguages;
      int index = 0;

      // Takes the first preferred language with a positive score; for preferred fr then en where
      // only en scores, languageIndex is 1. With no match the index becomes Integer.MAX_VALUE and
      // the score 0.
      while(true) {
         int trackLanguagesSize = trackLanguages.size();
         int bestLanguageScore;
         if (index < trackLanguagesSize) {
            bestLanguageScore = zzxt.zzc(this.format, (String)trackLanguages.get(index), false);
            if (bestLanguageScore <= 0) {
               ++index;
               continue;
            }
         } else {
            bestLanguageScore = 0;
            index = Integer.MAX_VALUE;
         }

         this.languageIndex = index;
         this.languageScore = bestLanguageScore;
         int bestRoleScore = Integer.MAX_VALUE;
         selectionFlags = this.format.zzf;
         int trackSelectionFlags = parameters.zzu;
         int roleMatchScore;
         // Equal nonzero flags give the top score Integer.MAX_VALUE; otherwise the score counts
         // shared bits, so 0b0110 against 0b0011 scores 1.
         if (selectionFlags != 0 && selectionFlags == trackSelectionFlags) {
            roleMatchScore = bestRoleScore;
         } else {
            roleMatchScore = Integer.bitCount(selectionFlags & trackSelectionFlags);
         }

         this.roleScore = roleMatchScore;
         this.isCaption = (this.format.zzf & 1088) != 0;
         boolean allowUndeterminedOption = false;
         // The third argument to zzxt.zzc below is true only when zzxt.zzh returns null for
         // language.
         if (zzxt.zzh(language) == null) {
            allowUndeterminedOption = true;
         }

         index = zzxt.zzc(this.format, language, allowUndeterminedOption);
         this.labelScore = index;
         boolean hasMainLanguageMatch;
         // A main match needs a positive preferred-language score, or a positive roleScore with no
         // preferred languages set, or the default flag, or the forced flag with a positive
         // labelScore.
         if (this.languageScore > 0 || (parameters.zzt.isEmpty() && this.roleScore > 0) || this.isDefault || this.isForced && index > 0) {
            hasMainLanguageMatch = true;
         } else {
            hasMainLanguageMatch = false;
         }

         this.selectionScore = !zzlf.zza(formatSupport, parameters.zzN) || !hasMainLanguageMatch ? 0 : 1;
         return;
      }
   }

   @Override
   public final int getSupportLevel() {
      return this.selectionScore;
   }

   @Override
   public final boolean canReuseWith(CodecCandidate otherCodecCandidate) {
      TrackCandidate otherTrackCandidate = (TrackCandidate)otherCodecCandidate;
      // canReuseWith returns false for every candidate of this type.
      return false;
   }

   public final int compareCandidates(TrackCandidate otherTrackCandidate) {
      // Keys are fed in this order: formatSupported, languageIndex, languageScore, roleScore,
      // isDefault, isForced with an ordering chosen by whether languageScore is 0, labelScore, and
      // isCaption only when roleScore is 0.
      zzfxg result = zzfxg.zzj().zzd(this.formatSupported, otherTrackCandidate.formatSupported).zzc(this.languageIndex, otherTrackCandidate.languageIndex, zzfzc.zzc().zza());
      result = result.zzb(this.languageScore, otherTrackCandidate.languageScore);
      result = result.zzb(this.roleScore, otherTrackCandidate.roleScore).zzd(this.isDefault, otherTrackCandidate.isDefault).zzc(this.isForced, otherTrackCandidate.isForced, this.languageScore == 0 ? zzfzc.zzc() : zzfzc.zzc().zza()).zzb(this.labelScore, otherTrackCandidate.labelScore);
      if (this.roleScore == 0) {
         result = result.zze(this.isCaption, otherTrackCandidate.isCaption);
      }

      return result.zza();
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareCandidates((TrackCandidate)other);
   }
}
