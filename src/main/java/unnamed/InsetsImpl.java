package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The per-version part of WindowInsetsData (a copy of WindowInsetsCompat's Impl): the insets of a type mask,
 * read from the served WindowInsetsCompat.
 */
public class InsetsImpl {
    public final WindowInsetsCompat insets;

    public InsetsImpl(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Insets getInsets(int typeMask) {
        return insets.getInsets(typeMask);
    }

    public Insets getInsetsIgnoringVisibility(int typeMask) {
        return insets.getInsetsIgnoringVisibility(typeMask);
    }
}
