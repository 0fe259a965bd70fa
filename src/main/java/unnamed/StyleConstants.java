package unnamed;

import android.view.View;

/**
 * The view visibilities a property set's visibility attribute (0, 1, 2) stands for.
 */
public final class StyleConstants {
    public static final int[] CURVE_FLAGS = {View.VISIBLE, View.INVISIBLE, View.GONE};

    private StyleConstants() {
    }
}
