/*
 * Applies edge-to-edge window styling: calls setFullscreen with false, picks status and navigation
 * bar colors from the pairs, then sets bar appearance through a controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public final class WindowInsetsStyler implements EdgeToEdgeStrategy {
   @Override
   public void apply(IntPair statusBarColors, IntPair navBarColors, Window window, View view, boolean isLightStatus, boolean isLightNav) {
      RadioUtils.setFullscreen(window, false);
      // second is the color for a light bar and first for a dark one.
      window.setStatusBarColor(isLightStatus ? statusBarColors.second : statusBarColors.first);
      window.setNavigationBarColor(isLightNav ? navBarColors.second : navBarColors.first);
      int sdk = Build.VERSION.SDK_INT;
      WindowController controller;
      if (sdk >= 35) {
         controller = new WindowControllerApi35(window);
      } else if (sdk >= 30) {
         controller = new WindowControllerApi30(window);
      } else if (sdk >= 26) {
         controller = new ImmersiveWindowController(window);
      } else {
         controller = new WindowControllerLegacy(window);
      }

      // Both flags are inverted, so a light status or navigation bar passes false.
      controller.setEnabledState(!isLightStatus);
      controller.onEnabledChanged(!isLightNav);
   }
}
