/*
 * Chooses an edge-effect provider for a NestedScrollView once, at construction: a native one on
 * API 35 and later, otherwise a DatabaseHolder created with 5.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollEdgeEffectHolder {
   public final EdgeEffectProvider edgeEffect;

   public ScrollEdgeEffectHolder(NestedScrollView target) {
      super();
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
         this.edgeEffect = new NativeEdgeEffectProvider(target);
         return;
      }

      this.edgeEffect = new DatabaseHolder(5);
   }
}
