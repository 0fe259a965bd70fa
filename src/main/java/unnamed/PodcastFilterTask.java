/*
 * Runs one of three podcast screen actions chosen by kind. It reads state from the
 * PodcastScreenComposer and acts through its controls, its dialogs and the saved layout
 * preference.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/**
 * One action per kind: 0 opens the category dialog, 1 moves to the next list layout, and any
 * other value opens the language choice. Each returns Unit.INSTANCE.
 */
public final class PodcastFilterTask implements ZeroArgAction {
    /**
     * Fixed at construction: 0 and 1 have their own branches, and every other value falls to the
     * default branch.
     */
    public final int kind;
    public final PodcastScreenComposer viewModel;

    public PodcastFilterTask(PodcastScreenComposer viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Every branch returns this same Unit.INSTANCE as the no-value result of invoke.
        Unit unit = Unit.INSTANCE;
        PodcastScreenComposer viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    PodcastRecord state = viewModel.currentRecord();
                    PodcastBrowseControlsUi actions = viewModel.controls;
                    // When a personal source is selected, this only goes back to the recommended
                    // shows and shows no filter choice.
                    if (state.personalSource == null) {
                        ArrayList options = viewModel.filterOptions();
                        int size = options.size();
                        int labelIndex = 0;
                        int selectedIndex = 0;
                        // selectedIndex counts the options passed before a match. For example,
                        // with ids [a, b, c] and category b, position ends at 2 and selectedIndex
                        // stops at 1.
                        int position = 0;
                        // Find the position of the current filter, -1 when absent.
                        while (true) {
                            if (position >= size) {
                                selectedIndex = -1;
                                break;
                            }
                            Object option = options.get(position);
                            position++;
                            if (((PodcastFilterOption) option).id.equals(viewModel.currentRecord().categoryId)) {
                                break;
                            }
                            selectedIndex++;
                        }
                        // When there is no match, -1 becomes null and then index 0, so the dialog
                        // starts on the first option.
                        Integer found = selectedIndex;
                        if (selectedIndex < 0) {
                            found = null;
                        }
                        int initialIndex = found != null ? found.intValue() : 0;
                        String title = ((Context) actions.context.invoke()).getString(R.string.podcast_explore_filter_title);
                        // The capacity comes from CollectionUtils.sizeOrDefault with 10 as its
                        // second argument, and the labels keep the order of the options.
                        ArrayList labels = new ArrayList<>(CollectionUtils.sizeOrDefault(options, 10));
                        int optionCount = options.size();
                        while (labelIndex < optionCount) {
                            Object option = options.get(labelIndex);
                            labelIndex++;
                            labels.add(((PodcastFilterOption) option).label);
                        }
                        // SelectionCallback receives the same options list, so a position picked
                        // in the dialog matches the option at that position.
                        viewModel.showChoiceDialog(title, labels, initialIndex, new SelectionCallback(options, viewModel, 10));
                        return unit;
                    }
                    actions.resetToRecommended.invoke();
                    return unit;
                }
            case 1:
                {
                    PodcastBrowseControlsUi actions = viewModel.controls;
                    // While searching, the search results take the next layout instead.
                    if ((Boolean) actions.isSearchInputVisible.invoke()) {
                        actions.applyNextSearchViewMode.invoke();
                    } else {
                        PreferenceLayout next = viewModel.nextLayout();
                        ExecutorService executor = PreferenceLayouts.executor;
                        Context context = (Context) actions.context.invoke();
                        // The layout is saved under "podcast" before the list takes it and the
                        // rows are rebuilt.
                        PreferenceLayouts.save(next, context, "podcast");
                        actions.applyBrowseViewMode.invoke();
                        viewModel.refresh();
                    }
                    return unit;
                }
            default:
                // Any kind other than 0 or 1, including negative values, opens the language
                // dialog.
                viewModel.showLanguageDialog();
                return unit;
        }
    }
}
