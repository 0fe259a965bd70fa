package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

/**
 * Colours a shown dialog's buttons with the current theme's accent, so dialogs follow the app
 * theme rather than the platform's.
 */
public final class DialogStyler {
    private DialogStyler() {
    }

    public static void applyTheme(AppAlertDialog dialog, Context context) {
        int accent = PlaybackUiHelper.buildThemePalette(context).accentColor;
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            Button button = dialog.getButtonByWhich(which);
            if (button != null) {
                button.setTextColor(accent);
            }
        }
    }

    public static void applyColors(AppAlertDialog dialog) {
        applyTheme(dialog, dialog.getContext());
    }
}
