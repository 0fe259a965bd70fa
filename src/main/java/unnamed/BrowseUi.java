package unnamed;

import android.content.Context;

/**
 * Builds the chip rows of the radio and podcast browse headers.
 */
public final class BrowseUi {
    private BrowseUi() {
    }

    /** A chip row padded verticalPaddingDp above and below. */
    public static ChipScrollView createPaddedLayout(int verticalPaddingDp, Context context) {
        return new ChipScrollView(context, verticalPaddingDp);
    }
}
