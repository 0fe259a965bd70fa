/*
 * Wraps a zzcc and overrides zzd to adjust the zzca that the wrapped zzb returns. zze fills the
 * shared window for the result's zzc, and its zzb() decides whether the result is rebuilt through
 * zzl or only gets zzf set.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzca;
import com.google.android.gms.internal.ads.zzcb;
import com.google.android.gms.internal.ads.zzcc;
import com.google.android.gms.internal.ads.zztw;

public final class PlaceholderTimeline extends zztw {

   /**
    * A single zzcb created once and reused by every zzd call on this object.
    */
   public final zzcb window = new zzcb();

   public PlaceholderTimeline(zzcc timeline) {
      super(timeline);
   }

   @Override
   public final zzca zzd(int periodIndex, zzca period, boolean setIds) {
      zzca result = this.zzb.zzd(periodIndex, period, setIds);
      if(this.zzb.zze(result.zzc, this.window, 0L).zzb()) {
         result.zzl(period.zza, period.zzb, period.zzc, period.zzd, 0L, com.google.android.gms.internal.ads.zzb.zza, true);
      } else {
         result.zzf = true;
      }

      return result;
   }
}
