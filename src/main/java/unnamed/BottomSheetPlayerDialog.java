package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The bottom sheet dialog of the podcast player and the queue sheets: Material's sheet dialog,
 * with the touch-outside and edge-to-edge flags its callers read and set.
 */
public class BottomSheetPlayerDialog extends BottomSheetDialog {
    /** Whether the sheet draws behind the system bars. */
    public boolean edgeToEdgeEnabled;
    /** Whether a touch outside the sheet is checked at all. */
    public boolean shouldCheckTouch = true;
    /** Whether cancelOnTouchOutside has been read from the theme. */
    public boolean touchFlagsLoaded;
    /** Whether a touch outside the sheet cancels it. */
    public boolean cancelOnTouchOutside = true;

    public BottomSheetPlayerDialog(Context context, int theme) {
        super(context, theme);
    }
}
