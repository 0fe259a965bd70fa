/*
 * Rebuilds the chip bar of a ChipBarActions from state suppliers captured at construction.
 * buildMenu does nothing unless the radio-enabled and online suppliers both report true. It then
 * reads the current selections and fires onRefresh when the category row is about to show
 * categories. Next it pushes the selection-enabled flag into the menu and fills five chip rows in
 * order: market, source, category, mood and sub-category. A row is touched only when the menu has
 * controls. The "full" flag hides every row except market, where it leaves only the grid, sort and
 * search chips, and finishAction runs last.
 */
package unnamed;

import android.content.Context;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RadioSectionBuilder {
    /**
     * The chip bar being filled: its controls hold the rows, and its chips and actions are reused.
     * The constructor null-checks only this argument.
     */
    public final ChipBarActions menu;
    public final RadioSourceSwitchBinder isRadioEnabled;
    public final FragmentValueSource isOnline;
    public final ZeroArgAction contextProvider;
    /**
     * For this and the other section fields, buildMenu only reads the fragment and calls one
     * getter on it. isOnline, moodProvider, moodFlag and flagProvider are instead invoked
     * directly.
     */
    public final FragmentValueSource sourcesSection;
    public final FragmentValueSource filtersSection;
    public final FragmentValueSource stationsSection;
    public final FragmentValueSource recentSection;
    public final FragmentValueSource playlistSection;
    public final FragmentValueSource titleSection;
    public final FragmentValueSource sortSection;
    public final FragmentValueSource sortOrderSection;
    public final ZeroArgAction categoriesProvider;
    public final FragmentValueSource subtitleSection;
    public final FragmentValueSource categoryListSection;
    public final ZeroArgAction categoryListProvider;
    public final ZeroArgAction subCategoryProvider;
    /**
     * Its result gates the sub-category row, while the result of enabledCheck gates the mood row.
     */
    public final ValueSupplier3 moodCheck;
    public final ValueSupplier3 enabledCheck;
    public final FragmentValueSource moodProvider;
    public final FragmentValueSource moodFlag;
    /**
     * When this returns true, no personal or source chip is drawn as selected, and the menu's
     * selectionEnabled is set to the opposite value.
     */
    public final ZeroArgAction showAllCheck;
    /**
     * Its result is the "full" flag, which hides the source, category, mood and sub-category rows.
     */
    public final FragmentValueSource flagProvider;
    /**
     * Invoked at most once per build, before any row is filled, when the first mode choice is the
     * categories mode.
     */
    public final ZeroArgAction onRefresh;
    /**
     * Invoked at the very end of buildMenu, and only on the enabled and online path.
     */
    public final ZeroArgAction finishAction;

    public RadioSectionBuilder(ChipBarActions menu, RadioSourceSwitchBinder isRadioEnabled, FragmentValueSource isOnline,
            ZeroArgAction contextProvider, FragmentValueSource sourcesSection, FragmentValueSource filtersSection,
            FragmentValueSource stationsSection, FragmentValueSource recentSection, FragmentValueSource playlistSection,
            FragmentValueSource titleSection, FragmentValueSource sortSection, FragmentValueSource sortOrderSection,
            ZeroArgAction categoriesProvider, FragmentValueSource subtitleSection,
            FragmentValueSource categoryListSection, ZeroArgAction categoryListProvider,
            ZeroArgAction subCategoryProvider, ValueSupplier3 moodCheck, ValueSupplier3 enabledCheck,
            FragmentValueSource moodProvider, FragmentValueSource moodFlag, ZeroArgAction showAllCheck,
            FragmentValueSource flagProvider, ZeroArgAction onRefresh, ZeroArgAction finishAction) {
        menu.getClass();
        this.menu = menu;
        this.isRadioEnabled = isRadioEnabled;
        this.isOnline = isOnline;
        this.contextProvider = contextProvider;
        this.sourcesSection = sourcesSection;
        this.filtersSection = filtersSection;
        this.stationsSection = stationsSection;
        this.recentSection = recentSection;
        this.playlistSection = playlistSection;
        this.titleSection = titleSection;
        this.sortSection = sortSection;
        this.sortOrderSection = sortOrderSection;
        this.categoriesProvider = categoriesProvider;
        this.subtitleSection = subtitleSection;
        this.categoryListSection = categoryListSection;
        this.categoryListProvider = categoryListProvider;
        this.subCategoryProvider = subCategoryProvider;
        this.moodCheck = moodCheck;
        this.enabledCheck = enabledCheck;
        this.moodProvider = moodProvider;
        this.moodFlag = moodFlag;
        this.showAllCheck = showAllCheck;
        this.flagProvider = flagProvider;
        this.onRefresh = onRefresh;
        this.finishAction = finishAction;
    }

    /**
     * Reads state in two passes. The first pass only decides whether onRefresh fires; the second,
     * taken after menu.updateState, supplies the values that every row uses. Each (Boolean) cast
     * unboxes, so a supplier that returns null throws.
     */
    public final void buildMenu() {
        Browse3RadioFragment searchFragment = filtersSection.fragment;
        Browse3RadioFragment listFragment = recentSection.fragment;
        Browse3RadioFragment sourceFragment = sourcesSection.fragment;
        // When either check is false, no row is rebuilt or hidden and finishAction does not run.
        if ((Boolean) isRadioEnabled.invoke() && (Boolean) isOnline.invoke()) {
            Context context = (Context) contextProvider.invoke();
            boolean isLandscape = StationPlaybackUtils.isLandscape(context);
            PlaylistSource personalSource = sourceFragment.currentPersonalSource();
            int sourceCount = ((List) listFragment.currentSourceList()).size();
            CategoryKind searchSource = searchFragment.currentSearchSource();
            searchSource.getClass();
            CategoryRowMode topFiltersMode = CategoryRowMode.TopFilters;
            CategoryRowMode hiddenMode = CategoryRowMode.Hidden;
            CategoryRowMode playlistsMode = CategoryRowMode.Playlists;
            CategoryRowMode utilityOnlyMode = CategoryRowMode.UtilityOnly;
            CategoryRowMode categoriesMode = CategoryRowMode.Categories;
            CategoryKind topKind = CategoryKind.TOP;
            PlaylistSource playlistsSource = PlaylistSource.PLAYLISTS;
            // Order of precedence: landscape with no personal source gives UtilityOnly. Personal
            // source PLAYLISTS with at least one entry gives Playlists. Any other personal source,
            // including PLAYLISTS with zero entries, gives Hidden. Otherwise search source TOP
            // gives TopFilters and anything else gives Categories.
            CategoryRowMode initialMode = isLandscape && personalSource == null ? utilityOnlyMode
                    : personalSource == playlistsSource && sourceCount > 0 ? playlistsMode
                    : personalSource != null ? hiddenMode
                    : searchSource == topKind ? topFiltersMode : categoriesMode;
            if (initialMode == categoriesMode) {
                onRefresh.invoke();
            }
            ZeroArgAction showAll = this.showAllCheck;
            // selectionEnabled is the inverse of showAllCheck and is stored before updateState
            // runs. The check is then read again into isCurrent for drawing the chips.
            boolean selectionEnabled = !(Boolean) showAll.invoke();
            ChipBarActions menu = this.menu;
            menu.selectionEnabled = selectionEnabled;
            ZeroArgAction recordingsIndicator = menu.recordingsIndicator;
            menu.updateState();
            boolean isCurrent = (Boolean) showAll.invoke();
            PlaylistSource selectedPersonalSource = sourceFragment.currentPersonalSource();
            CategoryKind selectedSearchSource = searchFragment.currentSearchSource();
            MusicCategory selectedCategory = stationsSection.fragment.currentCategory();
            List playlists = (List) listFragment.currentSourceList();
            Long selectedPlaylistId = playlistSection.fragment.playlistId();
            String searchQuery = titleSection.fragment.currentSearchQuery();
            DownloadSource selectedMood = sortSection.fragment.currentCountry();
            SortMode sortMode = sortOrderSection.fragment.currentSortMode();
            BrowseEntry browseEntry = (BrowseEntry) categoriesProvider.invoke();
            String loadedEntryCode = subtitleSection.fragment.currentCountry2();
            List subFilters = (List) categoryListSection.fragment.currentPersonalList();
            List categories = (List) categoryListProvider.invoke();
            List subCategoryFilters = (List) subCategoryProvider.invoke();
            boolean showSubCategories = (Boolean) moodCheck.invoke();
            boolean showMoods = (Boolean) enabledCheck.invoke();
            PersonalChipProfile profile = (PersonalChipProfile) moodProvider.invoke();
            boolean moodsLoaded = (Boolean) moodFlag.invoke();
            boolean full = (Boolean) flagProvider.invoke();
            // These getClass calls act as null checks: a missing value throws NullPointerException
            // here instead of partway through building a row.
            selectedSearchSource.getClass();
            selectedCategory.getClass();
            playlists.getClass();
            searchQuery.getClass();
            sortMode.getClass();
            // categoriesProvider must return a non-null entry, because its sourceKey is read
            // directly.
            String entryCode = browseEntry.sourceKey;
            subFilters.getClass();
            Browse3RadioControls controls = menu.controls;
            if (controls != null) {
                ChipScrollView marketRow = controls.market;
                // The market row is always made visible and starts with the grid, sort and search
                // chips. The personal chips below are added only when not full.
                marketRow.setInteractive(true);
                menu.setRowVisible(ChipRowType.Market, marketRow, true);
                menu.refreshChipStyles(context);
                marketRow.addChip(menu.gridChip);
                marketRow.addChip(menu.sortChip);
                marketRow.addChip(menu.searchChip);
                if (!full) {
                    PlaylistSource favorites = PlaylistSource.FAVORITES;
                    PlaylistSource continueSource = PlaylistSource.CONTINUE;
                    PlaylistSource recordings = PlaylistSource.RECORDINGS;
                    List orderedSources;
                    // Without a profile the order is fixed: continue, favorites, playlists,
                    // recordings. With a profile, playlists count as present when there is more
                    // than one playlist or any playlist station, and recordings count as present
                    // when recordingCount is above zero. Example: 2 recordings, 1 playlist and 0
                    // stations give continue, favorites, recordings, playlists.
                    if (profile == null) {
                        orderedSources = RadioUtils.asListOrEmpty(new PlaylistSource[]{continueSource, favorites, playlistsSource, recordings});
                    } else {
                        ArrayList sources = RadioUtils.newMutableList(new PlaylistSource[]{continueSource, favorites});
                        boolean hasRecordings = profile.recordingCount > 0;
                        boolean hasPlaylists = !(profile.playlistCount <= 1 && profile.playlistStationCount <= 0);
                        if (hasRecordings && !hasPlaylists) {
                            sources.add(recordings);
                            sources.add(playlistsSource);
                        } else {
                            sources.add(playlistsSource);
                            if (hasRecordings) {
                                sources.add(recordings);
                            }
                        }
                        orderedSources = sources;
                    }
                    for (PlaylistSource source : (List<PlaylistSource>) orderedSources) {
                        // Nothing is selected while showAllCheck is true. Only the recordings chip
                        // carries the recordings indicator.
                        boolean selected = !isCurrent && selectedPersonalSource == source;
                        String menuLabel = context.getString(source.titleRes);
                        menuLabel.getClass();
                        marketRow.addChip(ChipBarActions.createChip(menu, context, menuLabel, selected, false,
                                source == recordings ? recordingsIndicator : null, new ChipSelectAction(menu, source, 3), 8));
                    }
                    String podcastsLabel = context.getString(R.string.podcasts_title);
                    podcastsLabel.getClass();
                    marketRow.addChip(ChipBarActions.createChip(menu, context, podcastsLabel, false, false, null,
                            new ChipMenuAction(menu, 3), 24));
                    // For a profile with no recordings, recordings is left out of the ordered list
                    // and added here instead. It comes after the podcasts chip and uses a menu
                    // action rather than a select action.
                    if (profile != null && profile.recordingCount == 0) {
                        String recordingsLabel = context.getString(R.string.radio_chip_recordings);
                        recordingsLabel.getClass();
                        marketRow.addChip(ChipBarActions.createChip(menu, context, recordingsLabel,
                                !isCurrent && selectedPersonalSource == recordings, false, recordingsIndicator,
                                new ChipMenuAction(menu, 4), 8));
                    }
                    marketRow.finishLayout();
                }
            }
            Browse3RadioControls sourceControls = menu.controls;
            if (sourceControls != null) {
                ChipScrollView sourceRow = sourceControls.source;
                sourceRow.setInteractive(true);
                ChipRowType sourceType = ChipRowType.Source;
                if (full) {
                    menu.setRowVisible(sourceType, sourceRow, false);
                } else {
                    menu.setRowVisible(sourceType, sourceRow, true);
                    // Recent keys are matched to CategoryKind by constant name. Keys with no
                    // matching constant are dropped, and the remaining chips follow the order of
                    // the recent list.
                    ArrayList recentKeys = Delays.recentSourceKeys(context, BrowseSection.RADIO);
                    ArrayList knownSources = new ArrayList<>();
                    for (String recentKey : (List<String>) recentKeys) {
                        CategoryKind source = null;
                        for (CategoryKind candidate : (Iterable<CategoryKind>) CategoryKind.ENTRIES) {
                            if (PlaybackUtils.objectsEqual(candidate.name(), recentKey)) {
                                source = candidate;
                                break;
                            }
                        }
                        if (source != null) {
                            knownSources.add(source);
                        }
                    }
                    for (CategoryKind source : (List<CategoryKind>) knownSources) {
                        String sourceLabel = context.getString(source.titleRes);
                        sourceLabel.getClass();
                        // A source chip is selected only when no personal source is chosen, so a
                        // personal selection clears the highlight in this row.
                        boolean selected = !isCurrent && selectedPersonalSource == null && selectedSearchSource == source;
                        sourceRow.addChip(ChipBarActions.createChip(menu, context, sourceLabel, selected, !isCurrent, null,
                                new ChipSelectAction(menu, source, 4), 16));
                    }
                    sourceRow.finishLayout();
                }
            }
            // Styles are refreshed a second time, after the source row is filled, and then the
            // grid chip's icon is set.
            menu.refreshChipStyles(context);
            RadioUtils2.setGridIcon(context, menu.gridChip);
            Browse3RadioControls categoryControls = menu.controls;
            if (categoryControls != null) {
                ChipScrollView categorySection = categoryControls.category;
                categorySection.setInteractive(true);
                ChipRowType categoryType = ChipRowType.Category;
                if (full) {
                    menu.setRowVisible(categoryType, categorySection, false);
                } else {
                    int playlistTotal = playlists.size();
                    CategoryRowMode category = utilityOnlyMode;
                    // Same precedence as the first mode choice, but using the values read after
                    // updateState.
                    if (!isLandscape || selectedPersonalSource != null) {
                        if (selectedPersonalSource == playlistsSource && playlistTotal > 0) {
                            category = playlistsMode;
                        } else if (selectedPersonalSource != null) {
                            category = hiddenMode;
                        } else if (selectedSearchSource == topKind) {
                            category = topFiltersMode;
                        } else {
                            category = categoriesMode;
                        }
                    }
                    // Dispatch is by CategoryRowMode ordinal, so reordering that enum's constants
                    // changes which branch each mode takes. Ordinals 0 and 1 hide the row; 2 fills
                    // it with playlists, 3 with sub-filters and 4 with categories.
                    switch (category.ordinal()) {
                        case 0: {
                            menu.setRowVisible(categoryType, categorySection, false);
                        }
                        break;
                        case 1: {
                            menu.setRowVisible(categoryType, categorySection, false);
                        }
                        break;
                        case 2: {
                            menu.setRowVisible(categoryType, categorySection, true);
                            for (PlaylistItem playlist : (List<PlaylistItem>) playlists) {
                                String playlistLabel = playlist.name;
                                // A missing or blank playlist name falls back to a generic label.
                                // A chip is selected when its id equals the selected playlist id.
                                if (playlistLabel == null) {
                                    playlistLabel = "";
                                }
                                if (StringUtils.isBlank(playlistLabel)) {
                                    playlistLabel = context.getString(R.string.radio_chip_playlist_fallback);
                                    playlistLabel.getClass();
                                }
                                long playlistId = playlist.id;
                                boolean playlistSelected = selectedPlaylistId != null && selectedPlaylistId.longValue() == playlistId;
                                categorySection.addChip(ChipBarActions.createChip(menu, context, playlistLabel, playlistSelected,
                                        false, null, new ChipSelectAction(menu, playlist, 2), 24));
                            }
                            categorySection.finishLayout();
                        }
                        break;
                        case 3: {
                            for (MusicSubFilter subFilter : (List<MusicSubFilter>) subCategoryFilters) {
                                categorySection.addChip(ChipBarActions.createChip(menu, context,
                                        ChipBarActions.subFilterLabel(context, subFilter), searchQuery.equals(subFilter.id),
                                        false, null, new SubFilterSelectAction(menu, subFilter, 1), 24));
                            }
                            // Visibility is set after the chips are added, and the row is shown
                            // only when there is at least one sub-filter.
                            menu.setRowVisible(categoryType, categorySection, !subCategoryFilters.isEmpty());
                            categorySection.finishLayout();
                        }
                        break;
                        case 4: {
                            int categoryCount = categories.size();
                            // With the RECOMMENDED source and at most one category, the row is
                            // hidden; this break leaves the switch, not a loop.
                            if (selectedSearchSource == CategoryKind.RECOMMENDED && categoryCount <= 1) {
                                menu.setRowVisible(categoryType, categorySection, false);
                                break;
                            }
                            for (MusicCategory category2 : (List<MusicCategory>) categories) {
                                Locale labelLocale = Locale.getDefault();
                                labelLocale.getClass();
                                ReceiverArgFunction getString = new ReceiverArgFunction(1, context, Context.class,
                                        "getString", "getString(I)Ljava/lang/String;", 0, 2);
                                category2.getClass();
                                Integer rawRes = category2.labelRes;
                                String rawText;
                                // The label is the string resource when labelRes is set and
                                // resolves to non-null, otherwise labelText. Failing both, it is
                                // the query with '_' turned into spaces and the first character
                                // capitalized in the default locale. Example: query "classic_rock"
                                // with no resource or text becomes "Classic rock".
                                if (rawRes == null || (rawText = (String) getString.invoke(rawRes)) == null) {
                                    rawText = category2.labelText;
                                    if (rawText == null) {
                                        rawText = IntParser.replace(category2.query, '_', ' ');
                                        if (rawText.length() > 0) {
                                            rawText = RadioStationUtils.capitalizeChar(rawText.charAt(0), labelLocale)
                                                    + rawText.substring(1);
                                        }
                                    }
                                }
                                boolean isEqual = selectedCategory.equals(category2);
                                categorySection.addChip(ChipBarActions.createChip(menu, context, rawText, isEqual, false, null,
                                        new ChipSelectAction(menu, category2, 0), 24));
                            }
                            // The row is shown only when there is at least one category.
                            menu.setRowVisible(categoryType, categorySection, !categories.isEmpty());
                            categorySection.finishLayout();
                        }
                        break;
                        default: {
                            BranchErrors.noBranchMatched();
                        }
                        return;
                    }
                }
            }
            Browse3RadioControls moodControls = menu.controls;
            if (moodControls != null) {
                ChipScrollView moodSection = moodControls.mood;
                moodSection.setInteractive(true);
                ChipRowType moodType = ChipRowType.Mood;
                if (full) {
                    menu.setRowVisible(moodType, moodSection, false);
                } else if (showMoods && !isLandscape && selectedPersonalSource == null) {
                    menu.setRowVisible(moodType, moodSection, true);
                    if (!moodsLoaded) {
                        // When moods are not yet loaded, the onMoodSectionShown callback receives
                        // the search source and entry code. The chips are still built from
                        // DownloadSource.ENTRIES either way.
                        menu.onMoodSectionShown.invoke(selectedSearchSource, entryCode);
                    }
                    DownloadSource.Companion.getClass();
                    for (DownloadSource mood : (List<DownloadSource>) DownloadSource.ENTRIES) {
                        mood.getClass();
                        int moodLabelRes;
                        // Labels are chosen by ordinal: six constants map to calm, focus, workout,
                        // party, sleep and travel in that order, so DownloadSource must keep this
                        // order. A chip is selected when it equals the value read from
                        // sortSection.
                        switch (mood.ordinal()) {
                            case 0: {
                                moodLabelRes = R.string.radio_mood_calm;
                            }
                            break;
                            case 1: {
                                moodLabelRes = R.string.radio_mood_focus;
                            }
                            break;
                            case 2: {
                                moodLabelRes = R.string.radio_mood_workout;
                            }
                            break;
                            case 3: {
                                moodLabelRes = R.string.radio_mood_party;
                            }
                            break;
                            case 4: {
                                moodLabelRes = R.string.radio_mood_sleep;
                            }
                            break;
                            case 5: {
                                moodLabelRes = R.string.radio_mood_travel;
                            }
                            break;
                            default: {
                                BranchErrors.noBranchMatched();
                            }
                            return;
                        }
                        String moodLabel = context.getString(moodLabelRes);
                        moodLabel.getClass();
                        moodSection.addChip(ChipBarActions.createChip(menu, context, moodLabel, selectedMood == mood, false, null,
                                new ChipSelectAction(menu, mood, 1), 24));
                    }
                    moodSection.finishLayout();
                } else {
                    menu.setRowVisible(moodType, moodSection, false);
                }
            }
            Browse3RadioControls subCategoryControls = menu.controls;
            if (subCategoryControls != null) {
                ChipScrollView subCategorySection = subCategoryControls.subCategory;
                subCategorySection.setInteractive(true);
                ChipRowType subCategoryType = ChipRowType.SubCategory;
                if (full) {
                    menu.setRowVisible(subCategoryType, subCategorySection, false);
                } else if (showSubCategories && !isLandscape && selectedPersonalSource == null) {
                    entryCode.getClass();
                    EmptyList emptyList = EmptyList.INSTANCE;
                    // Sub-filters are used only when the source is not TOP and they were loaded
                    // for the current entry code. Otherwise the list is empty, but the row stays
                    // visible for the sort chip.
                    List subCategories = selectedSearchSource == topKind || !PlaybackUtils.objectsEqual(loadedEntryCode, entryCode)
                            ? emptyList : subFilters;
                    menu.setRowVisible(subCategoryType, subCategorySection, true);
                    for (MusicSubFilter musicSubFilter : (List<MusicSubFilter>) subCategories) {
                        subCategorySection.addChip(ChipBarActions.createChip(menu, context,
                                ChipBarActions.subFilterLabel(context, musicSubFilter), searchQuery.equals(musicSubFilter.id),
                                false, null, new SubFilterSelectAction(menu, musicSubFilter, 0), 24));
                    }
                    int sortLabelRes = R.string.radio_sort_popular;
                    // Ordinal 1 uses the name label; ordinals 0 and 2 keep the popular label.
                    switch (sortMode.ordinal()) {
                        case 0:
                            break;
                        case 1:
                            sortLabelRes = R.string.radio_sort_name;
                            break;
                        case 2:
                            break;
                        default: {
                            BranchErrors.noBranchMatched();
                        }
                        return;
                    }
                    String sortLabel = context.getString(sortLabelRes);
                    sortLabel.getClass();
                    // The sort chip is always drawn selected and opens a menu action.
                    subCategorySection.addChip(ChipBarActions.createChip(menu, context, sortLabel, true, false, null,
                            new ChipMenuAction(menu, 5), 24));
                    subCategorySection.finishLayout();
                } else {
                    menu.setRowVisible(subCategoryType, subCategorySection, false);
                }
            }
            this.finishAction.invoke();
        }
    }
}
