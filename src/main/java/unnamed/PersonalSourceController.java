package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The podcast browse screen's search header: the search field, the local/remote tab bar with its
 * close button, the chips and the clear button, and the screen's callbacks for the personal
 * source panel. Closing the search (close button or back) empties the field, resets and hides the
 * panel and collapses the header.
 */
public final class PersonalSourceController {
    public final Function0 stateProvider;
    public final Function0 refreshPanel;
    public final Function0 hidePanel;
    public final Function0 showPanel;
    public final Function0 resetPanel;
    public final PodcastEmptyStateBinder validator;
    public final Function0 selectLocalTab;
    public final Function0 selectRemoteTab;

    public KeyboardBackEditText searchInput;
    public AppCompatEditText searchField;
    public MessageBarView tabBar;
    public View clearButton;
    public View overlayView;
    public DispatchingTextWatcher textWatcher;
    public OnBackPressedCallback backCallback;

    public final ZeroArgAction onLocalTabClick;
    public final ZeroArgAction onRemoteTabClick;
    public final ZeroArgAction onCloseClick;
    /** Closes the search; run by the close button and by back while the search is open. */
    public final ZeroArgAction closeSearch;
    public final ZeroArgAction refreshAction;
    /** The query the search state holds; the field's text is searched only when it differs. */
    public final ZeroArgAction queryProvider;
    /** Runs the search for the field's text (the search key, or the field losing focus). */
    public final ZeroArgAction submitAction;
    /** The field's clear icon closes the search. */
    public final ZeroArgAction clearAction;

    public PersonalSourceController(Function0 stateProvider, Function0 refreshPanel, Function0 hidePanel, Function0 showPanel, Function0 resetPanel, PodcastEmptyStateBinder validator, Function0 selectLocalTab, Function0 selectRemoteTab) {
        this.stateProvider = stateProvider;
        this.refreshPanel = refreshPanel;
        this.hidePanel = hidePanel;
        this.showPanel = showPanel;
        this.resetPanel = resetPanel;
        this.validator = validator;
        this.selectLocalTab = selectLocalTab;
        this.selectRemoteTab = selectRemoteTab;
        this.onLocalTabClick = () -> selectLocalTab.invoke();
        this.onRemoteTabClick = () -> selectRemoteTab.invoke();
        this.closeSearch = () -> {
            close();
            return Unit.INSTANCE;
        };
        this.onCloseClick = this.closeSearch;
        this.refreshAction = this.closeSearch;
        this.queryProvider = () -> ((PodcastBrowseSearchState) stateProvider.invoke()).query;
        this.submitAction = () -> refreshPanel.invoke();
        this.clearAction = this.closeSearch;
    }

    /** The field's current text, trimmed; "" when there is no field. */
    public final String currentValue() {
        CharSequence text = this.searchInput != null ? this.searchInput.getText() : this.searchField != null ? this.searchField.getText() : null;
        return text == null ? "" : text.toString().trim();
    }

    /** Open while the field has focus or text, or the tab bar shows. */
    public final boolean isSearchOpen() {
        View field = this.searchInput != null ? this.searchInput : this.searchField;
        return (field != null && field.hasFocus()) || !currentValue().isEmpty()
                || (this.tabBar != null && this.tabBar.getVisibility() == View.VISIBLE);
    }

    /** Whether the search input shows (BrowseDelegateFactory 28, the controls' isSearchInputVisible). */
    public final Object loadState() {
        return isSearchOpen();
    }

    /** Shows or hides the tab bar and the clear button; collapsing also drops focus and the keyboard. */
    public final void setExpanded(Context context, boolean expanded) {
        int visibility = expanded ? View.VISIBLE : View.GONE;
        if (this.tabBar != null) {
            this.tabBar.setVisibility(visibility);
        }
        if (this.clearButton != null) {
            this.clearButton.setVisibility(visibility);
        }
        View field = this.searchInput != null ? this.searchInput : this.searchField;
        if (!expanded && field != null) {
            field.clearFocus();
            InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(field.getWindowToken(), 0);
            }
        }
    }

    private void close() {
        if (this.searchInput != null) {
            this.searchInput.setText("");
        }
        if (this.searchField != null) {
            this.searchField.setText("");
        }
        this.resetPanel.invoke();
        this.hidePanel.invoke();
        View field = this.searchInput != null ? this.searchInput : this.searchField;
        if (field != null) {
            setExpanded(field.getContext(), false);
        }
        if (this.backCallback != null) {
            this.backCallback.setEnabled(false);
        }
    }
}
