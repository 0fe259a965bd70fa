/*
 * PopupWindow dismiss listener whose callback does nothing.
 */
package unnamed;

import android.widget.PopupWindow;

public final class NoOpDismissListener implements PopupWindow.OnDismissListener {
    @Override
    public final void onDismiss() {
        // no-op
    }
}
