package unnamed;

import android.widget.EditText;

/**
 * The emoji helper's EditText (i) and its text watcher (p), installed on creation.
 */
public final class ml4 {
    public final EditText i;
    public final yg1 p;

    public ml4(EditText editText) {
        this.i = editText;
        this.p = new yg1(editText);
        editText.addTextChangedListener(p);
    }
}
