package unnamed;

import android.widget.ArrayAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialog part of the radio browse language picker (BrowseActionSet): the open dialog and its list adapter, the
 * picker's render state as the presenter keeps it, and whether a country and a language are set.
 */
public final class LanguagePickerHolder {
    public AppAlertDialog dialog;
    public ArrayAdapter adapter;
    public final Function0 stateProvider;
    public final Function0 countryReady;
    public final Function0 languageReady;
    public final Function1 applyState;

    public LanguagePickerHolder(Function0 stateProvider, Function0 countryReady, Function0 languageReady, Function1 applyState) {
        this.stateProvider = stateProvider;
        this.countryReady = countryReady;
        this.languageReady = languageReady;
        this.applyState = applyState;
    }
}
