package unnamed;

import android.widget.EditText;

/**
 * The emoji helper's EditText (i) and its text watcher (p), installed on creation.
 */
public final class ml4 {
    public final EditText i;
    public final EmojiTextWatcher p;

    public ml4(EditText editText) {
        this.i = editText;
        this.p = new EmojiTextWatcher(editText);
        editText.addTextChangedListener(p);
    }
}
