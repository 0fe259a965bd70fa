package unnamed;

import android.view.View;

/**
 * Applies window insets to a view and returns the insets left for the rest.
 */
public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}
