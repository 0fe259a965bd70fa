package unnamed;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view on top of the padding it started with.
 */
public interface DrmCallbackHandler {
    WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, PaddingState initialPadding);
}
