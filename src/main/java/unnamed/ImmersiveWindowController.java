package unnamed;

import android.view.View;
import android.view.Window;

public final class ImmersiveWindowController extends WindowBarController {

   @Override
   public final void setImmersive(boolean enable) {
      Window window = this.window;
      if (enable) {
         // Enabling swaps one window flag for another and ORs bit 16 into the visibility flags.
         window.clearFlags(134217728);
         window.addFlags(Integer.MIN_VALUE);

         View decor = window.getDecorView();
         int flags = decor.getSystemUiVisibility();
         decor.setSystemUiVisibility(flags | 16);
      } else {
         View decor = window.getDecorView();
         // -17 is ~16, so disabling clears only bit 16; the window flags set when enabling stay as
         // they are.
         decor.setSystemUiVisibility(decor.getSystemUiVisibility() & -17);
      }
   }

   public ImmersiveWindowController(Window window) {
      super(window);
   }
}
