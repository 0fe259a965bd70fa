package unnamed;

import android.view.View;
import android.widget.EditText;

/**
 * The base of a text field's end-icon modes (a copy of Material's end-icon delegate): a mode names
 * its icon, description, click listener and checked state, and is told when it is set up, torn down
 * and given its field.
 */
public abstract class EndIconDelegate {
    public final EndIconHost host;

    public EndIconDelegate(EndIconHost host) {
        this.host = host;
    }

    /** Called when the field's text is about to change. */
    public void onInit() {
    }

    /** Called when the mode is set up. */
    public void setUp() {
    }

    /** Called when the mode is torn down. */
    public void tearDown() {
    }

    public int getContentDescriptionRes() {
        return 0;
    }

    public int getIconRes() {
        return 0;
    }

    public View.OnClickListener getIconClickListener() {
        return null;
    }

    /** Whether the end icon shows a checked state. */
    public boolean isIconVisible() {
        return false;
    }

    public boolean isIconChecked() {
        return false;
    }

    public void attachEditText(EditText editText) {
    }

    /** Has the host bring the end icon's checked state in line with isIconChecked. */
    public final void refreshIconState() {
        host.refreshIconState(false);
    }
}
