package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The radio browse language picker, held in Browse3RadioFragment's headerBindingLazy (OneArgAction 8). It opens a list
 * dialog for the fragment's current country and language (the values LocaleConfig.applyLanguagePickerOption reads),
 * asks the presenter for the options of that country, and hands a chosen option to LocaleConfig. The options arrive in
 * RadioActionHandler 26, which fills the dialog through holder.
 */
public final class BrowseActionSet {
    public final BrowsePanelSupplier isEnabled;
    public final BrowsePanelSupplier hasView;
    public final BrowsePanelSupplier emptyViewProvider;
    public final Consumer3 labelProvider;
    public final BrowsePanelSupplier resetState;
    public final ActionHandler requestOptions;
    public final BrowseNoArgRef cancelOptionsLoad;
    public final ActionHandler onSelected;
    public final Function0 contextProvider;
    public final Function0 renderState;
    public final LanguagePickerHolder holder;

    public BrowseActionSet(BrowsePanelSupplier isAdded, BrowsePanelSupplier hasView, BrowsePanelSupplier emptyView, Consumer3 labelProvider, BrowsePanelSupplier resetState, ActionHandler requestLanguageOptions, BrowseNoArgRef cancelLanguageOptionsLoad, ActionHandler applyLanguagePickerOption) {
        this.isEnabled = isAdded;
        this.hasView = hasView;
        this.emptyViewProvider = emptyView;
        this.labelProvider = labelProvider;
        this.resetState = resetState;
        this.requestOptions = requestLanguageOptions;
        this.cancelOptionsLoad = cancelLanguageOptionsLoad;
        this.onSelected = applyLanguagePickerOption;
        Browse3RadioFragment fragment = isAdded.fragment;
        this.contextProvider = () -> ((View) emptyView.invoke()).getContext();
        this.renderState = () -> ((Browse3RadioBrowseState) fragment.getPresenter().store.state.getValue()).transientUiState.languagePickerRenderState;
        Function0 countryReady = () -> !StringUtils.isBlank(fragment.getCountry());
        Function0 languageReady = () -> !StringUtils.isBlank(fragment.getLanguage());
        Function1 applyState = state -> {
            fragment.getPresenter().dispatch(new SetLanguagePickerRenderState((BrowseLanguagePickerRenderState) state));
            return Unit.INSTANCE;
        };
        this.holder = new LanguagePickerHolder(this.renderState, countryReady, languageReady, applyState);
    }

    /**
     * The header step the source selector runs after each source selection (its syncAction): an open picker follows
     * the current country and language, so a changed country or language asks for that country's options again
     * (the same steps as openLanguagePicker).
     */
    public final void updateHeader() {
        if (holder.dialog == null || !((Boolean) isEnabled.invoke())) {
            return;
        }
        Browse3RadioFragment fragment = isEnabled.fragment;
        BrowseLanguagePickerRenderState state = (BrowseLanguagePickerRenderState) renderState.invoke();
        String country = fragment.getCountry();
        if (StringUtils.equalsIgnoreCase(state.countrySnapshot, country, true) && StringUtils.equalsIgnoreCase(state.languageSnapshot, fragment.getLanguage(), true)) {
            return;
        }
        cancelOptionsLoad.invoke();
        holder.applyState.invoke(new BrowseLanguagePickerRenderState(1, country, fragment.getLanguage(), null));
        if (holder.adapter != null) {
            holder.adapter.clear();
        }
        requestOptions.invoke(country);
    }

    /** The chip bar's podcasts chip: the library host switches from radio to its podcasts root. */
    public final void openPodcastShortcut() {
        for (androidx.fragment.app.Fragment parent = isEnabled.fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
            if (parent instanceof com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController) {
                ((com.caldanix.media.music.musicplayer.search.player.ui.fragments.LibraryController) parent).openPodcastRootFromRadioShortcut();
                return;
            }
        }
    }

    /** Shows the picker for the current country and language, then asks for that country's options. */
    public final void openLanguagePicker() {
        if (!((Boolean) isEnabled.invoke()) || !((Boolean) hasView.invoke()) || holder.dialog != null) {
            return;
        }
        Context context = (Context) contextProvider.invoke();
        Browse3RadioFragment fragment = isEnabled.fragment;
        String country = fragment.getCountry();
        // Mask 1: no labels until the options arrive.
        holder.applyState.invoke(new BrowseLanguagePickerRenderState(1, country, fragment.getLanguage(), null));
        ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_list_item_1, new ArrayList());
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        AppAlertDialog dialog = new AlertDialogBuilder(context, 0).setTitle((String) labelProvider.invoke(R.string.radio_browse_language_menu))
                .setNegativeButton(R.string.close, null).create();
        dialog.dialogController.listView = listView;
        listView.setOnItemClickListener(new SelectionItemClickListener(this, dialog));
        dialog.setOnDismissListener(d -> {
            holder.dialog = null;
            holder.adapter = null;
            cancelOptionsLoad.invoke();
            resetState.invoke();
        });
        holder.dialog = dialog;
        holder.adapter = adapter;
        dialog.show();
        requestOptions.invoke(country);
    }
}
