package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtils {
    public static void setScrollIndicatorsCompat(View view, int indicators, int mask) {
        view.setScrollIndicators(indicators, mask);
    }

    /**
     * Returns null while the view has no root insets, as when it is detached; a non-null result is
     * also recorded as its own root insets, with the root view attached.
     */
    public static WindowInsetsCompat getRootWindowInsetsCompat(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        // For an attached view this records the insets as their own root insets, with the root
        // view's bounds.
        return WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, view);
    }
}
