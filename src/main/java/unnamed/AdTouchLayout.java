/*
 * A RelativeLayout that hands every touch it sees to its zzau helper unless touchBlocked is set.
 * It never takes a touch away from its children.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.util.zzau;

public final class AdTouchLayout extends RelativeLayout {

   public final zzau adsUtil;
   public boolean touchBlocked;

   public AdTouchLayout(Context context, String name, String firstSetting, String secondSetting) {
      super(context);
      this.adsUtil = new zzau(context, name);
      zzau util = this.adsUtil;
      util.zzo(firstSetting);
      util.zzn(secondSetting);
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      if (!this.touchBlocked) {
         this.adsUtil.zzm(event);
      }
      // Returning false means the layout never intercepts, so the event always continues to the
      // child views.
      return false;
   }
}
