/*
 * Toggles a light navigation bar on the wrapped window. Enabling turns off translucent navigation,
 * lets the window draw system bar backgrounds and adds the light-navigation flag to the decor
 * view's visibility bits, keeping the other bits.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ImmersiveWindowController extends WindowBarController {

   @Override
   public final void setImmersive(boolean enable) {
      Window window = this.window;
      if (enable) {
         window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
         // The light navigation flag takes effect only when the window draws the bar background
         // itself and the bar is not translucent.
         window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

         View decor = window.getDecorView();
         int flags = decor.getSystemUiVisibility();
         decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      } else {
         View decor = window.getDecorView();
         // Disabling clears only the light navigation bar flag; the window flags set when enabling
         // stay as they are.
         decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
      }
   }

   public ImmersiveWindowController(Window window) {
      super(window);
   }
}
