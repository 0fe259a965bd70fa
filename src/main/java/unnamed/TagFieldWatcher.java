package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Tells the tag editor's change hub, with the field, each time a tag field's text has changed.
 */
public final class TagFieldWatcher implements TextWatcher {
    public final EditText field;
    public final CallbackAdapter hub;

    public TagFieldWatcher(EditText field, CallbackAdapter hub) {
        this.field = field;
        this.hub = hub;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        hub.invoke(field);
    }
}
