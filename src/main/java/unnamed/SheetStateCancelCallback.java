/*
 * Sheet callback that cancels its BottomSheetPlayerDialog when notified of state 5, ignoring every
 * other state and any view capture.
 */
package unnamed;

import android.view.View;

public final class SheetStateCancelCallback extends SheetCallback {
    public final BottomSheetPlayerDialog sheet;

    public SheetStateCancelCallback(BottomSheetPlayerDialog sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onStateChanged(int state, View view) {
        // Cancels the dialog once the sheet reports state 5.
        if (state == 5) {
            sheet.cancel();
        }
    }

    @Override
    public final void onViewCaptured(View view) {
    }
}
