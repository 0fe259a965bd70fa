package unnamed;

import android.view.View;
import android.view.Window;

/**
 * Lays a window out edge to edge with the given status and navigation bar styles.
 */
public interface EdgeToEdgeStrategy {
    void apply(IntPair statusStyle, IntPair navigationStyle, Window window, View container,
               boolean isRunningOnLargeScreen, boolean isTelevision);
}
