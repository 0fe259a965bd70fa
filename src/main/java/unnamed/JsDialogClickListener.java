/*
 * Answers a JavaScript dialog from a WebView when one of its buttons is pressed: action 0 cancels
 * the JsResult, and every other action confirms it.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final JsResult jsResult;

    public JsDialogClickListener(final JsResult jsResult, final int action) {
        this.action = action;
        this.jsResult = jsResult;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        // The index of the pressed button is ignored; only the action fixed at construction
        // decides.
        switch (this.action) {
            default: {
                this.jsResult.confirm();
                return;
            }
            case 0: {
                this.jsResult.cancel();
            }
        }
    }
}
