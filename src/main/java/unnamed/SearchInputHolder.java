package unnamed;

import android.widget.EditText;

/**
 * Holds a search screen's input field; told when a clear control has emptied it.
 */
public abstract class SearchInputHolder {
    public EditText inputField;

    public abstract void onCleared();
}
