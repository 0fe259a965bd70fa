/*
 * Makes the cast seek bar present itself to accessibility services as a standard SeekBar. It
 * reports bar.zza.zzb as the item count and the progress as the current index. Scroll actions are
 * offered and handled only while the view is enabled. A scroll changes progress by a fixed step,
 * between calls to the bar's zzd listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.SeekBar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;
import com.google.android.gms.cast.framework.media.widget.zzd;

public final class SeekBarAccessibilityDelegate extends View.AccessibilityDelegate {
   public final CastSeekBar seekBar;

   public SeekBarAccessibilityDelegate(final CastSeekBar bar) {
      this.seekBar = bar;
   }

   @Override
   public final void onInitializeAccessibilityEvent(final View view, final AccessibilityEvent event) {
      super.onInitializeAccessibilityEvent(view, event);
      // Using the platform SeekBar class name lets services treat the control like a standard seek
      // bar.
      event.setClassName(SeekBar.class.getName());
      CastSeekBar bar = this.seekBar;
      event.setItemCount(bar.zza.zzb);
      event.setCurrentItemIndex(bar.getProgress());
   }

   @Override
   public final void onInitializeAccessibilityNodeInfo(final View view, final AccessibilityNodeInfo info) {
      super.onInitializeAccessibilityNodeInfo(view, info);
      info.setClassName(SeekBar.class.getName());
      if (view.isEnabled()) {
         info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
         info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
      }
   }

   @Override
   public final boolean performAccessibilityAction(final View view, final int action, final Bundle arguments) {
      if (view.isEnabled()) {
         // Actions the base delegate handles take priority and return true at once.
         if (super.performAccessibilityAction(view, action, arguments)) {
            return true;
         }

         // 4096 and 8192 are ACTION_SCROLL_FORWARD and ACTION_SCROLL_BACKWARD, the two actions
         // offered in the node info.
         if (action == 4096 || action == 8192) {
            CastSeekBar bar = this.seekBar;
            // Flag i is set before the change and cleared after it, with listener zzb called first
            // and zza last.
            bar.i = true;
            zzd listener = bar.zzd;
            if (listener != null) {
               listener.zzb(bar);
            }

            // one scroll step moves by a twentieth of the maximum
            int step = bar.zza.zzb / 20;
            // If bar.zza.zzb is 1000 the step is 50, so a backward scroll passes progress minus 50
            // to b. Values below 20 give a step of 0.
            int delta = action == 8192 ? -step : step;
            bar.b(bar.getProgress() + delta);
            bar.i = false;
            listener = bar.zzd;
            if (listener != null) {
               listener.zza(bar);
            }
         }
      }

      // Even after a scroll is applied, false is returned.
      return false;
   }
}
