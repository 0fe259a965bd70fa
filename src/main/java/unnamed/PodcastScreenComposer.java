package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Composes the podcast browse screen's chip rows: the recommended and personal source chips on the
 * primary row, and the playlist chips or the sort controls with the view mode, language and search
 * buttons on the secondary row. It keeps the rows' scroll positions across view recreation, and
 * runs the category, layout and language choices against the view model.
 */
public final class PodcastScreenComposer {
    public final BrowseViewModel host;
    public final BrowseViewModel2 viewModel;
    public final BrowseDelegateFactory binding;
    public final PodcastBrowseControlsUi controls;
    public View container;
    public ChipScrollView primaryRow;
    public ChipScrollView secondaryRow;
    public ImageButton languageButton;
    public ImageButton searchButton;
    public ImageButton viewModeButton;
    public int primaryScrollPosition = -1;
    public int secondaryScrollPosition = -1;

    public PodcastScreenComposer(BrowseViewModel host, BrowseViewModel2 viewModel, BrowseDelegateFactory binding, PodcastBrowseControlsUi controls) {
        this.host = host;
        this.viewModel = viewModel;
        this.binding = binding;
        this.controls = controls;
    }

    public final PodcastRecord currentRecord() {
        return this.viewModel.currentRecord();
    }

    private Context context() {
        return (Context) this.controls.context.invoke();
    }

    /** The recommended chip's label: the title the screen was opened with, else "Recommended". */
    public final String defaultTitle() {
        LocalizedName name = currentRecord().localizedName;
        String title = name != null ? name.displayName : null;
        return title == null || StringUtils.isBlank(title) ? context().getString(R.string.podcast_category_recommended) : title;
    }

    /** A chip for a row; showArrow marks one that opens a choice. */
    public final TextView buildChip(String label, boolean selected, boolean showArrow, ZeroArgAction onClick) {
        TextView chip = AppUtils.createChip(context(), label, selected, showArrow, false, null, onClick, 48);
        AppUtils.styleChip(chip, selected);
        return chip;
    }

    public final String sortModeLabel(SortMode sortMode) {
        int res = sortMode == SortMode.NAME ? R.string.radio_sort_name
                : sortMode == SortMode.EPISODE_COUNT ? R.string.podcast_sort_episode_count : R.string.radio_sort_popular;
        return context().getString(res);
    }

    /** The categories offered for the current market, "recommended" first. */
    public final ArrayList filterOptions() {
        PodcastRecord state = currentRecord();
        Context context = context();
        ArrayList options = new ArrayList();
        options.add(new PodcastFilterOption(PodcastCategories.RECOMMENDED_CATEGORY.categoryId,
                context.getString(PodcastCategories.RECOMMENDED_CATEGORY.labelRes)));
        Set ids = PodcastCategories.getCategories(state.sourceMode, state.country, state.language);
        for (List labels : new List[]{PodcastCategories.CATEGORIES, PodcastCategories.EXTENDED_CATEGORIES}) {
            for (Object item : labels) {
                PodcastCategorySpec category = (PodcastCategorySpec) item;
                if (ids.remove(category.categoryId)) {
                    options.add(new PodcastFilterOption(category.categoryId, context.getString(category.labelRes)));
                }
            }
        }
        return options;
    }

    /** A single-choice dialog over labels with checked preselected; onChoice gets the index picked. */
    public final void showChoiceDialog(String title, List labels, int checked, OneArgFunction onChoice) {
        DialogBuilder builder = new DialogBuilder(context());
        builder.setTitle(title);
        builder.setSingleChoiceItems((CharSequence[]) labels.toArray(new String[0]), checked, (dialog, which) -> {
            dialog.dismiss();
            onChoice.invoke(which);
        });
        builder.create().show();
    }

    /** Browses the chosen category of the catalog. */
    public final void selectCategory(String categoryId) {
        this.viewModel.setFilterKey(categoryId);
        this.controls.selectCurrentSource.invoke();
        refresh();
    }

    /**
     * Browses a market (scope, country and language) in the given category; whether the record
     * changed. The rows are rebuilt on a change.
     */
    public final boolean applyMarket(MarketSelection market, String categoryId) {
        PodcastRecord before = currentRecord();
        this.viewModel.setSourceMode(market.scope);
        this.viewModel.dispatch(new SelectMarket(market.country, market.language));
        this.viewModel.setFilterKey(categoryId);
        PodcastRecord after = currentRecord();
        boolean changed = before.sourceMode != after.sourceMode || !java.util.Objects.equals(before.country, after.country)
                || !java.util.Objects.equals(before.language, after.language) || !java.util.Objects.equals(before.categoryId, after.categoryId);
        if (changed) {
            refresh();
        }
        return changed;
    }

    /** The search button shows only while the search field is hidden. */
    public final void updateVisibility() {
        ImageButton button = this.searchButton;
        if (button != null) {
            button.setVisibility((Boolean) this.controls.isSearchInputVisible.invoke() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Loads the language choices of the current scope and country (PlaybackCoroutine 4), "English
     * (global)" first; they open as a choice when loaded (PodcastLanguagesLoaded, StationSwitchAction 1).
     */
    public final void showLanguageDialog() {
        PodcastRecord state = currentRecord();
        CoroutineRunner runner = this.viewModel.getRunner();
        PlaybackCoroutine load = new PlaybackCoroutine(runner, state.sourceMode, state.country, context().getString(R.string.podcast_language_global_english));
        CoroutineLauncher.launch(runner.cacheStore, null, null, (scope, continuation) -> load.run(null, (kotlin.coroutines.Continuation) continuation), 3);
    }

    /** Moves the browse list to the next layout (by ordinal, round) and returns its stored form. */
    public final PreferenceLayout nextLayout() {
        DisplayMode[] modes = DisplayMode.values();
        DisplayMode next = modes[(currentRecord().viewMode.ordinal() + 1) % modes.length];
        this.viewModel.dispatch(new SetViewMode(next));
        return PreferenceLayout.values()[next.ordinal()];
    }

    /** Rebuilds the rows from the current state. */
    public final void refresh() {
        this.controls.bindControls.invoke();
    }

    public final void invalidate() {
        refresh();
    }
}
