package unnamed;

import android.widget.EditText;

/**
 * Emoji support of one EditText; i holds the view and its watcher.
 */
public final class k32 {
    public final ml4 i;

    public k32(EditText editText) {
        Checks.checkNotNull(editText, "editText cannot be null");
        this.i = new ml4(editText);
    }
}
