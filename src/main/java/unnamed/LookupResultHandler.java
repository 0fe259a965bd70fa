package unnamed;

import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Takes a TextLookup answer for the new-playlist dialog: only the answer to the latest edit (its token still
 * the counter's value) counts, and a name that a playlist already holds disables the create button.
 */
public final class LookupResultHandler implements Consumer2 {
    public final int token;
    public final AtomicInteger counter;
    public final AppAlertDialog dialog;

    public LookupResultHandler(int token, AtomicInteger counter, AppAlertDialog dialog) {
        this.token = token;
        this.counter = counter;
        this.dialog = dialog;
    }

    @Override
    public void accept(Object value) {
        if (token != counter.get()) {
            return;
        }
        TextView button = dialog.getButtonByWhich(-1);
        if (button != null) {
            button.setEnabled(!((Boolean) value));
        }
    }
}
