/*
 * Focus listener for end-icon delegates whose behaviour depends on kind. Kind 0 recomputes a
 * dropdown's icon visibility on any focus change. Other kinds store the focus state on a
 * FocusedInputHandler and refresh it. owner must be the subclass matching kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public ViewFocusListener(EndIconDelegate endIconDelegate, int i) {
        this.kind = i;
        this.owner = endIconDelegate;
    }

    public final int kind;
    public final EndIconDelegate owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ((DropdownHandler) owner).updateIconVisibility(((DropdownHandler) owner).shouldShowIcon());
                return;
            default:
                FocusedInputHandler focusedInputHandler = (FocusedInputHandler) owner;
                focusedInputHandler.hasFocus = hasFocus;
                focusedInputHandler.refreshState();
                // Losing focus also hides the popup and clears popupDirty; gaining focus leaves
                // both as they were.
                if (!hasFocus) {
                    ((FocusedInputHandler) owner).setPopupShowing(false);
                    ((FocusedInputHandler) owner).popupDirty = false;
                }
                return;
        }
    }
}
