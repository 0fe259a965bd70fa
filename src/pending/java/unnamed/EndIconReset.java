package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class EndIconReset extends vh1 {
   public final int kind;

   public EndIconReset(EndIconHost endIconHost, int kind) {
      super(endIconHost);
      this.kind = kind;
   }

   @Override
   public void q() {
      // Kind 0 detaches the change listener, long-click listener and accessibility delegate from
      // the end icon. Other kinds do nothing.
      switch (this.kind) {
         case 0: {
            EndIconHost host = this.b;
            host.endIconChangedListener = null;
            CheckableImageButton endIconView = host.endIconView;
            endIconView.setOnLongClickListener(null);
            AudioManagers.setAccessibilityDelegate(endIconView, null);
            return;
         }
         default:
            return;
      }
   }
}
