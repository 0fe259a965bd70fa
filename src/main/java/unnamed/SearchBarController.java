package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The radio browse search bar (FragmentValueSource 9, the fragment's searchBarLazy): the search field, the local/remote
 * mode bar (a MessageBarView, which the fragment named ModeBar) and the options row with the view-mode button and the
 * sort chip. The fragment builds the views in onCreateView and hands them in; the field's text watcher (kind 0) checks
 * each edit with the validator against the search flag and shows the tabs as it answers.
 */
public final class SearchBarController {
    public final FragmentLambda viewModeSupplier;
    public final FragmentLambda valueSupplier;
    public final FragmentLambda sortModeSupplier;
    /** The field's submit (IME search) action. */
    public final FragmentLambda networkContext;
    /** The field's close icon and the mode bar's close button: clears the query or closes the search. */
    public final FunctionReferenceAdapter provider;
    /**
     * What the field's text is checked against when the keyboard goes or the field loses focus (a different text is
     * submitted): the query of the presenter's search state, which each edit updates.
     */
    public final ZeroArgAction appContext;
    public final RadioFragmentBiAction validator;
    /** The mode bar's local tab. */
    public final FunctionReferenceAdapter tabListener;
    /** The mode bar's remote tab. */
    public final FunctionReferenceAdapter closeListener;
    public final FunctionReferenceAdapter viewModeAction;
    public final FunctionReferenceAdapter sortModeAction;
    public TextWatcher textWatcher;
    public ImageButton viewModeButton;
    public TextView sortChip;
    public KeyboardBackEditText searchField;
    public MessageBarView modeBar;
    public ChipScrollView optionsBar;

    public SearchBarController(FragmentLambda viewModeSupplier, FragmentLambda valueSupplier, FragmentLambda sortModeSupplier, FragmentLambda submitAction, FunctionReferenceAdapter clearSearchInputOrClose, FunctionReferenceAdapter clearSearchWorkflowSession, RadioFragmentBiAction validator, FunctionReferenceAdapter selectLocalTab, FunctionReferenceAdapter selectRemoteTab, FunctionReferenceAdapter applyNextSearchViewMode, FunctionReferenceAdapter toggleSearchSortMode) {
        this.viewModeSupplier = viewModeSupplier;
        this.valueSupplier = valueSupplier;
        this.sortModeSupplier = sortModeSupplier;
        this.networkContext = submitAction;
        this.provider = clearSearchInputOrClose;
        this.appContext = () -> StringUtils.trim(viewModeSupplier.fragment.getPresenter().getSearchCoordinator().getSearchState().query).toString();
        this.validator = validator;
        this.tabListener = selectLocalTab;
        this.closeListener = selectRemoteTab;
        this.viewModeAction = applyNextSearchViewMode;
        this.sortModeAction = toggleSearchSortMode;
    }

    /** The search flag the text watcher checks each edit against. */
    public Object currentValue() {
        return this.valueSupplier.invoke();
    }

    /** The validator's answer for the edited query: the tabs show for a query it accepts. */
    public void setValid(Boolean valid) {
        setTabsVisible(valid.booleanValue());
    }

    public final boolean isSearchShown() {
        KeyboardBackEditText field = this.searchField;
        return field != null && field.getVisibility() == View.VISIBLE;
    }

    /** The field's text, trimmed; "" without a field. */
    public final String getQueryText() {
        KeyboardBackEditText field = this.searchField;
        Editable text = field != null ? field.getText() : null;
        return text != null ? StringUtils.trim(text.toString()).toString() : "";
    }

    /** The mode bar shows with its remote tab, or goes. */
    public final void setTabsVisible(boolean visible) {
        MessageBarView bar = this.modeBar;
        if (bar != null) {
            bar.setVisibility(visible ? View.VISIBLE : View.GONE);
            bar.setRemoteVisible(visible);
        }
    }

    public final void toggleKeyboard(Context context, boolean show) {
        KeyboardBackEditText field = this.searchField;
        if (context == null || field == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (show) {
            field.requestFocus();
            imm.showSoftInput(field, 0);
        } else {
            imm.hideSoftInputFromWindow(field.getWindowToken(), 0);
        }
    }

    /** The options row shows with the field, and the sort chip names the search sort mode as onCreateView does. */
    public final void syncViews() {
        ChipScrollView options = this.optionsBar;
        if (options != null) {
            options.setVisibility(isSearchShown() ? View.VISIBLE : View.GONE);
        }
        TextView chip = this.sortChip;
        if (chip != null) {
            SortMode sortMode = (SortMode) this.sortModeSupplier.invoke();
            chip.setText(sortMode.ordinal() == 1 ? R.string.radio_sort_name : R.string.radio_sort_popular);
        }
    }

    /** Themes the mode bar and the sort chip for the context; nothing without one. */
    public final void applyStyle(Context context) {
        if (context == null) {
            return;
        }
        MessageBarView bar = this.modeBar;
        if (bar != null) {
            bar.applyColors(PlaybackUiHelper.buildThemePalette(context).surfaceColor);
        }
        TextView chip = this.sortChip;
        if (chip != null) {
            AppUtils.styleChip(chip, true);
        }
    }
}
