/*
 * Switches a window to edge-to-edge drawing. It turns fullscreen off through RadioUtils, makes
 * both system bars transparent and enforces contrast only on the navigation bar. It then builds
 * one WindowController subclass chosen by platform level and passes it the negated large-screen
 * and television flags.
 */
package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeStyler implements EdgeToEdgeStrategy {
    @Override
    public void apply(
            IntPair statusStyle,
            IntPair navigationStyle,
            Window window,
            View container,
            boolean isRunningOnLargeScreen,
            boolean isTelevision
    ) {
        RadioUtils.setFullscreen(window, false);

        // Make the system bars transparent.
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Status bar contrast is switched off, while the system keeps enforcing contrast behind
        // the navigation bar.
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(true);

        WindowController controller;
        int sdk = Build.VERSION.SDK_INT;
        // Levels are checked from newest down, so exactly one controller is built: 35 and up, 30
        // to 34, 26 to 29, or anything older.
        if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            controller = new WindowControllerApi35(window);
        } else if (sdk >= Build.VERSION_CODES.R) {
            controller = new WindowControllerApi30(window);
        } else if (sdk >= Build.VERSION_CODES.O) {
            controller = new ImmersiveWindowController(window);
        } else {
            controller = new WindowControllerLegacy(window);
        }

        // Both flags are negated, e.g. isRunningOnLargeScreen true passes false to
        // setEnabledState, and isTelevision false passes true to onEnabledChanged.
        controller.setEnabledState(!isRunningOnLargeScreen);
        controller.onEnabledChanged(!isTelevision);
    }
}
