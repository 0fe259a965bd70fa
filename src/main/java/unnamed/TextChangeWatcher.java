package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reacts to edits in a text field in one of three ways chosen by kind; only afterTextChanged and
 * onTextChanged do anything. Kind 0 enables a button only when the edited tag fields are valid and
 * differ from the values held in state. Kind 1 enables or disables a dialog's positive button as
 * the text becomes blank or not, and starts an async lookup for non-blank text. Any other kind
 * stores the text in a holder, sets an int holder and calls the stored renderPage action.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    public final Object state;
    public final Object target;
    public final Object view;

    private final void ignoreAfterText(Editable editable) {
    }

    private final void ignoreChangeA(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeB(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeC(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeD(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void ignoreChangeE(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        Object state = this.state;
        Object view = this.view;
        Object target = this.target;
        switch (kind) {
            // Comparing keys rather than objects means that editing back to the original values
            // disables the button again.
            case 0:
                FieldValues fieldValues = ((TagEditorFields) target).toFieldValues();
                ((Button) view).setEnabled(fieldValues.isValid() && !fieldValues.key().equals(((FieldValues) state).key()));
                return;
            // Kind 1 does all its work in onTextChanged.
            case 1:
                return;
            default:
                // A null Editable is stored as "". If renderPage has not been set yet,
                // PlaybackUtils.throwUninitialized is called with that name instead of rendering.
                String value = editable != null ? editable.toString() : null;
                if (value == null) {
                    value = "";
                }
                ((DataHolder2) target).value = value;
                ((IntHolder) view).value = 40;
                Object renderPage = ((DataHolder2) state).value;
                if (renderPage != null) {
                    ((ZeroArgAction) renderPage).invoke();
                    return;
                } else {
                    PlaybackUtils.throwUninitialized("renderPage");
                    throw null;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int kind = this.kind;
        Object state = this.state;
        Object view = this.view;
        Object target = this.target;
        switch (kind) {
            case 1:
                // Each change bumps the shared counter. Its new value is passed to
                // LookupResultHandler together with the counter itself and the dialog.
                String obj = ((EditText) target).getText().toString();
                AtomicInteger atomicInteger = (AtomicInteger) view;
                int incrementAndGet = atomicInteger.incrementAndGet();
                // Whitespace-only text counts as empty: the positive button (which -1 selects, as
                // DialogInterface.BUTTON_POSITIVE) is disabled and no lookup starts.
                // getButtonByWhich may return null, so both branches check for it.
                if (obj.trim().length() == 0) {
                    TextView f = ((AppAlertDialog) state).getButtonByWhich(-1);
                    if (f != null) {
                        f.setEnabled(false);
                    }
                } else {
                    TextView f2 = ((AppAlertDialog) state).getButtonByWhich(-1);
                    if (f2 != null) {
                        f2.setEnabled(true);
                    }
                    AsyncTaskRunner.execute(new TextLookup(obj, 1), new LookupResultHandler(incrementAndGet, atomicInteger, (AppAlertDialog) state), new ConsumerDispatch(25));
                }
                return;
            default:
                return;
        }
    }

    /**
     * The argument order differs from the field order: obj is the target, obj2 the view, obj3 the
     * state and i the kind.
     */
    public TextChangeWatcher(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.view = obj2;
        this.state = obj3;
    }
}
