/*
 * Holds twenty function references passed in at construction and keeps no state of its own. The
 * Function0 members are suppliers, invoked each time a value is needed, so reads reflect the
 * owner's state at that moment. The methods forward to the stored functions.
 * ensureSelectedCategory and applyRestoredPersistedSelection first read the active categories and
 * pass that list along with their arguments.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The radio browse screen's selection: reads the fragment's current source, category, filters and
 * personal source, and hands restore, persist and category checks to the presenter and the locale
 * settings (CategorySelectionCoordinator joined).
 */
public final class FilterViewModel {
    /**
     * Nothing read through these suppliers is cached here, so two reads may differ if the owner's
     * state changed between them.
     */
    public final Function0 categoryKind;
    public final Function0 category;
    public final Function0 query;
    public final Function0 downloadSource;
    public final Function0 playlistSource;
    public final Function0 timestamp;
    public final Function0 extras;
    public final Function0 country;
    public final Function0 language;
    /**
     * Its result is cast to List by ensureSelectedCategory and applyRestoredPersistedSelection, so
     * a supplier returning anything else throws ClassCastException there.
     */
    public final Function0 activeCategories;
    public final Function0 browseLanguageOverride;
    public final Function0 resolveLocalContext;
    public final Function0 applyMarketOverrides;
    public final Function1 applyFilter;
    public final Function3 restoreSelection;
    public final Function2 ensureCategory;
    public final Function0 persistCurrentSelection;
    public final Function2 onSelect;
    public final Function1 clearLocalAvailability;
    public final Function0 reloadAfterClear;

    public FilterViewModel(Function0 categoryKind, Function0 category, Function0 query, Function0 downloadSource,
            Function0 playlistSource, Function0 timestamp, Function0 extras, Function0 country, Function0 language,
            Function0 activeCategories, Function0 browseLanguageOverride, Function0 resolveLocalContext,
            Function0 applyMarketOverrides, Function1 applyFilter, Function3 restoreSelection, Function2 ensureCategory,
            Function0 persistCurrentSelection, Function2 onSelect, Function1 clearLocalAvailability,
            Function0 reloadAfterClear) {
        this.categoryKind = categoryKind;
        this.category = category;
        this.query = query;
        this.downloadSource = downloadSource;
        this.playlistSource = playlistSource;
        this.timestamp = timestamp;
        this.extras = extras;
        this.country = country;
        this.language = language;
        this.activeCategories = activeCategories;
        this.browseLanguageOverride = browseLanguageOverride;
        this.resolveLocalContext = resolveLocalContext;
        this.applyMarketOverrides = applyMarketOverrides;
        this.applyFilter = applyFilter;
        this.restoreSelection = restoreSelection;
        this.ensureCategory = ensureCategory;
        this.persistCurrentSelection = persistCurrentSelection;
        this.onSelect = onSelect;
        this.clearLocalAvailability = clearLocalAvailability;
        this.reloadAfterClear = reloadAfterClear;
    }

    /** Selects a category of the active ones when none, or one no longer offered, is selected. */
    public final void ensureSelectedCategory(boolean force) {
        // The active list is read at call time and force is boxed. For example,
        // ensureSelectedCategory(true) invokes ensureCategory(currentList, Boolean.TRUE).
        this.ensureCategory.invoke((List) this.activeCategories.invoke(), Boolean.valueOf(force));
    }

    public final void persistSelection() {
        this.persistCurrentSelection.invoke();
    }

    public final void persistPersonalSelection(PlaylistSource source, Long playlistId) {
        // Source and playlistId pass through unchanged, so a null playlistId reaches onSelect as
        // null.
        this.onSelect.invoke(source, playlistId);
    }

    public final void resolveInitialLocalContext() {
        this.resolveLocalContext.invoke();
    }

    /** The saved selection comes back over the categories offered now (as source tabs and chips). */
    public final void applyRestoredPersistedSelection(Object selection) {
        // The list is read once, so both argument positions below receive the same snapshot, even
        // if the active categories change during the call.
        List categories = (List) this.activeCategories.invoke();
        this.restoreSelection.invoke(selection, categories, categories);
    }
}
