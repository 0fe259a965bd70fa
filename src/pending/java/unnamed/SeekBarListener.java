/*
 * Forwards the three CastSeekBar callbacks to a UIMediaController: zza goes to zzc, zzb to zzd,
 * and zzc to zze with the progress value and the fromUser flag.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.uicontroller.UIMediaController;
import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.zzd;

public final class SeekBarListener extends zzd {
   public final UIMediaController mediaController;

   public SeekBarListener(UIMediaController controller) {
      this.mediaController = controller;
   }

   @Override
   public final void zza(CastSeekBar bar) {
      this.mediaController.zzc(bar);
   }

   @Override
   public final void zzb(CastSeekBar bar) {
      this.mediaController.zzd(bar);
   }

   @Override
   public final void zzc(CastSeekBar bar, int progress, boolean fromUser) {
      this.mediaController.zze(bar, progress, fromUser);
   }
}
