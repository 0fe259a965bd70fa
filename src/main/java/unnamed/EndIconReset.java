/*
 * An end-icon delegate whose setUp does work only for kind 0. In that case it removes the host's
 * end-icon change listener, long-click listener and accessibility delegate. Any other kind returns
 * without change.
 */
package unnamed;

import androidx.core.view.ViewCompat;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconReset extends EndIconDelegate {
   public final int kind;

   public EndIconReset(EndIconHost endIconHost, int kind) {
      super(endIconHost);
      this.kind = kind;
   }

   @Override
   public void setUp() {
      switch (this.kind) {
         case 0: {
            EndIconHost host = this.host;
            // Passing null to each setter drops whatever listener or delegate was set on the host
            // or button before.
            host.endIconChangedListener = null;
            CheckableImageButton endIconView = host.endIconView;
            endIconView.setOnLongClickListener(null);
            ViewCompat.setAccessibilityDelegate(endIconView, null);
            return;
         }
         default:
            return;
      }
   }
}
