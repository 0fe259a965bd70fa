package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import kotlin.jvm.functions.Function0;

/**
 * Holds the one dialog the radio browse screen shows at a time (its dialogControllerLazy): the
 * dialog, its content view, and what runs when it goes away.
 */
public final class DialogHost {
    public final Function0 onDismissed;
    public final Function0 onClosed;
    public AppCompatDialog dialog;
    public View dialogContent;

    public DialogHost(Function0 onDismissed, Function0 onClosed) {
        this.onDismissed = onDismissed;
        this.onClosed = onClosed;
    }

    /**
     * A live dialog is only dismissed (its dismiss listener clears this host); without one the
     * state is cleared and both callbacks run here.
     */
    public final void dismiss() {
        AppCompatDialog current = this.dialog;
        if (current != null) {
            current.dismiss();
            return;
        }
        this.dialog = null;
        this.dialogContent = null;
        this.onDismissed.invoke();
        this.onClosed.invoke();
    }

    /**
     * The dismiss listener of a shown dialog: the host is cleared and both callbacks run, unless
     * it already holds a newer dialog.
     */
    public final void onDismissed(DialogRequest request) {
        if (this.dialog != request.dialog) {
            return;
        }
        this.dialog = null;
        this.dialogContent = null;
        this.onDismissed.invoke();
        this.onClosed.invoke();
    }
}
