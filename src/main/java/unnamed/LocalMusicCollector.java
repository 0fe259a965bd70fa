/*
 * Adapts a LocalMusicFragment to a coroutine FlowCollector, and the kind field picks one of two
 * jobs. Kind 0 receives LocalMusicRenderState values and pushes them into the fragment's views:
 * theme colours, the search, selection, category and sort chrome reached through the fragment's
 * sectionsController, the RecyclerView grid, and the loading or error placeholder. Any other kind
 * receives LocalMusicEffect values and carries out one-off actions such as navigation, permission
 * requests, toasts, dialogs, sharing and ringtone setup, often by sending events back to the
 * fragment's view model. equals, hashCode and getFunctionDelegate identify each instance by a
 * reference to the fragment's render or handleEffect method. Every emit reads the fragment's
 * fields fresh, and rendering needs browseLayout to be set once a binding exists.
 */
package unnamed;

import kotlin.jvm.internal.FunctionAdapter;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.lifecycle.LifecycleKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Function;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * FlowCollector collector bound to {@link LocalMusicFragment}: kind 0 renders screen state,
 * any other kind handles one-shot effects.
 */
public final class LocalMusicCollector implements FlowCollector, FunctionAdapter {

    /**
     * Chooses the branch taken in emit, equals, hashCode and getFunctionDelegate: 0 means render
     * state, and every other value, for example 1, means effect handling.
     */
    public final int kind;
    /**
     * Receiver for every view update and action; its binding, controllers, view model and
     * navigation stack are read on each emission rather than cached here.
     */
    public final LocalMusicFragment fragment;

    /**
     * The fragment and kind are fixed for the collector's life, so one fragment needs two
     * instances, one per kind, to collect both flows.
     */
    public LocalMusicCollector(LocalMusicFragment localMusicFragment, int i) {
        this.kind = i;
        this.fragment = localMusicFragment;
    }

    /**
     * The continuation is never used: all work runs on the calling thread, and the ringtone work
     * is handed to a separate coroutine. Handled paths return Unit; a few branch paths return null
     * instead.
     */
    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        LocalMusicFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                LocalMusicRenderState renderState = (LocalMusicRenderState) obj;
                GridHolder binding = fragment.binding;
                // With no binding the state is dropped before anything is touched, including
                // sectionsController.state, so the first emission after a binding exists renders
                // everything and still compares search visibility against the last state actually
                // drawn.
                if (binding == null) {
                    return unit;
                }
                TextView messageView = binding.titleView;
                ProgressBar progressBar = binding.progressBar;
                View placeholder = binding.placeholder;
                Button retryButton = binding.actionButton;
                View root = binding.root;
                SwipeRefreshLayout refreshLayout = binding.refreshLayout;
                LocalMusicScreen screenState = renderState.screen;
                ThemeSnapshot themeSnapshot = renderState.theme;
                Context context = root.getContext();
                context.getClass();
                // The palette is rebuilt from the view's context on each render, so a theme change
                // shows up on the next emitted state without keeping any colour here.
                ThemeColors themeColors = PlaybackUiHelper.buildThemePalette(context);
                int backgroundColor = PlaybackUiHelper.ensureOpaqueColor(themeColors.background, context);
                int secondaryColor = PlaybackUiHelper.ensureOpaqueColor(themeColors.secondary, context);
                // The accent is checked against the opaque background with a ratio argument of
                // 3.0, lower than the 4.5 passed for the sort labels further down.
                int accentColor = PlaybackUiHelper.pickContrastColor(context, themeColors.accent, backgroundColor, 3.0d);
                long collectionId = themeSnapshot.collectionId;
                AppThemeState appThemeState = themeSnapshot.themeState.themeState;
                // The background is cleared only when an image background exists, image rendering
                // is enabled and it is set to show on the main screen. Clearing it lets whatever
                // is behind the root show through; in every other case a drawable built from the
                // opaque background colour is set.
                root.setBackground(appThemeState.hasImageBackground() && appThemeState.renderImageBackground
                        && appThemeState.showBackgroundOnMain
                        ? null : RadioStationUtils.createBackgroundDrawable(backgroundColor, context));
                // Zero is fully transparent ARGB; the refresh layout, header and placeholder are
                // cleared so they do not paint over the root background chosen just above.
                refreshLayout.setBackgroundColor(0);
                binding.headerContainer.setBackgroundColor(0);
                placeholder.setBackgroundColor(0);
                // The swipe-to-refresh arrow uses the accent and its circle uses the secondary
                // colour, so both follow the current theme.
                refreshLayout.setColorSchemeColors(accentColor);
                refreshLayout.setProgressBackgroundColorSchemeColor(secondaryColor);
                progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
                retryButton.setBackgroundTintList(ColorStateList.valueOf(accentColor));
                // The retry button's text colour is derived from its accent tint, so the label
                // stays readable whatever accent the theme gives.
                retryButton.setTextColor(PlaybackUiHelper.getContrastTextColor(accentColor, context));
                Encoder sectionsController = fragment.sectionsController;
                // Both flags are read from the fragment on each render: showChrome switches
                // between the full header with back and selection bars and a bare category layout,
                // and showRootSections gates the category chip row.
                boolean showChrome = fragment.showChrome;
                boolean showRootSections = fragment.showRootSections;
                sectionsController.getClass();
                UiText message = screenState.message;
                ViewMode viewMode = screenState.viewMode;
                BrowseTarget destination = screenState.destination;
                UiState status = screenState.status;
                boolean searchVisible = screenState.searchVisible;
                boolean canCreatePlaylist = screenState.canCreatePlaylist;
                int selectedItemCount = screenState.selectedItemCount;
                String searchQuery = screenState.searchQuery;
                // A null holder skips all header work below, but the grid, placeholder and back
                // callback further down are still updated.
                GridHolder searchGrid = (GridHolder) sectionsController.holder;
                HomeTarget rootTarget = HomeTarget.INSTANCE;
                if (searchGrid != null) {
                    EditText searchInput = searchGrid.searchInput;
                    ImageButton searchButton = searchGrid.searchButton;
                    ImageButton clearQueryButton = searchGrid.clearQueryButton;
                    View searchRoot = searchGrid.root;
                    TextView subtitle = searchGrid.subtitle;
                    ImageButton backButton = searchGrid.backButton;
                    // The previous state must be read before it is overwritten on the next line;
                    // it is the only record of whether search was open, which the keyboard-dismiss
                    // step needs.
                    LocalMusicScreen previousState = (LocalMusicScreen) sectionsController.state;
                    boolean wasSearchVisible = previousState != null && previousState.searchVisible;
                    sectionsController.state = screenState;
                    boolean hasSelection = selectedItemCount > 0;
                    // Category chips belong to the layout without chrome and only apply when the
                    // destination is a SectionKey; the home target or a folder shows none.
                    boolean showCategories = !showChrome && destination instanceof SectionKey;
                    // Example: with chrome shown and 0 selected items the bar is visible; once 2
                    // items are selected it is hidden and the selection container takes over.
                    searchGrid.selectionBar.setVisibility(showChrome && !hasSelection ? View.VISIBLE : View.GONE);

                    MutableStateHolder selectionState = (MutableStateHolder) sectionsController.selectionState;
                    selectionState.getClass();
                    GridHolder selectionGrid = (GridHolder) selectionState.grid;
                    if (selectionGrid != null) {
                        // The selection container follows the count alone, so it also appears in
                        // the layout without chrome whenever at least one item is selected.
                        selectionGrid.selectionContainer.setVisibility(selectedItemCount > 0 ? View.VISIBLE : View.GONE);
                        TextView selectionCount = selectionGrid.selectionCount;
                        Context selectionContext = selectionGrid.root.getContext();
                        // The count is formatted into a string resource, for example a count of 3
                        // fills that resource's placeholder with 3.
                        selectionCount.setText(selectionContext.getString(R.string.action_mode_selection_count,
                                Integer.valueOf(selectedItemCount)));
                        // Add-to-playlist stays visible but is disabled when the state forbids it,
                        // while remove is hidden entirely when not allowed.
                        selectionGrid.addToPlaylistButton.setEnabled(screenState.canAddSelectionToPlaylist);
                        selectionGrid.removeSelectionButton.setVisibility(screenState.canRemoveSelection ? View.VISIBLE : View.GONE);
                    }

                    SectionsController categoryController = (SectionsController) sectionsController.categories;
                    // Selection wins over categories: while any item is selected the category row
                    // is suppressed even in a section.
                    boolean showCategoryRow = showCategories && !hasSelection;
                    categoryController.getClass();
                    GridHolder categoryHolder = categoryController.holder;
                    if (categoryHolder != null) {
                        // Any destination that is not a SectionKey yields a null section, which
                        // hides the row and turns off everything under hasSection.
                        SectionKey sectionKey = destination instanceof SectionKey ? (SectionKey) destination : null;
                        MediaCategory section = sectionKey != null ? sectionKey.section : null;
                        boolean hasSection = showCategoryRow && section != null;
                        // Visibility needs showRootSections too, yet hasSection alone drives the
                        // create-playlist logic below, so that row can appear while the chips stay
                        // hidden.
                        categoryHolder.categoryRow.setVisibility(hasSection && showRootSections ? View.VISIBLE : View.GONE);
                        if (hasSection) {
                            // Rebuild the category chips only when the section or collection changed
                            if (showRootSections && (categoryController.selectedCategory != section
                                    || categoryController.selectedCollectionId != collectionId)) {
                                if (section == null) {
                                    CoroutineErrors.logWarning("Required value was null.");
                                    return null;
                                }
                                ChipLayout categoryGroup = categoryController.categoryGroup;
                                if (categoryGroup != null) {
                                    Context chipContext = categoryGroup.getContext();
                                    // The chip group is expanded for categories, unlike the
                                    // playlist group below, which is collapsed before its single
                                    // chip is added.
                                    categoryGroup.setExpanded(true);
                                    // One chip is made per entry of SectionsController.CATEGORIES
                                    // in that list's order, and only the chip equal to the current
                                    // section is marked selected.
                                    for (MediaCategory category : (Iterable<MediaCategory>) SectionsController.CATEGORIES) {
                                        boolean selected = category == section;
                                        chipContext.getClass();
                                        int titleRes;
                                        // Ordinals 0 to 5 map to songs, albums, artists,
                                        // playlists, genres and folders titles; any other ordinal
                                        // goes to Assertions.throwNoWhenBranchMatched before a
                                        // null return.
                                        switch (category.ordinal()) {
                                            case 0:
                                                titleRes = R.string.songs;
                                                break;
                                            case 1:
                                                titleRes = R.string.albums_title;
                                                break;
                                            case 2:
                                                titleRes = R.string.artists_title;
                                                break;
                                            case 3:
                                                titleRes = R.string.playlists_title;
                                                break;
                                            case 4:
                                                titleRes = R.string.genres_title;
                                                break;
                                            case 5:
                                                titleRes = R.string.folders_title;
                                                break;
                                            default:
                                                Assertions.throwNoWhenBranchMatched();
                                                return null;
                                        }
                                        String title = chipContext.getString(titleRes);
                                        title.getClass();
                                        // The click lambda captures this iteration's category,
                                        // which is a new variable on each pass of the enhanced for
                                        // loop, so each chip sends its own category to
                                        // sectionSelect.
                                        TextView chip = AppUtils.createChip(chipContext, title, selected, false, false,
                                                null, () -> ((PodcastBrowseFunction) sectionsController.sectionSelect).invoke(category), 56);
                                        // Styling is applied after creation with the same selected
                                        // flag, so the selected chip's look does not depend on
                                        // what createChip did alone.
                                        AppUtils.styleChip(chip, selected);
                                        categoryGroup.addChip(chip);
                                    }
                                    // A pending width is reapplied twice, once on the next global
                                    // layout and once in a posted runnable, and a layout pass is
                                    // requested, so it takes effect after the new chips are
                                    // measured.
                                    Integer pendingWidth = categoryGroup.pendingWidth;
                                    if (pendingWidth != null) {
                                        int width = pendingWidth;
                                        categoryGroup.pendingWidth = pendingWidth;
                                        categoryGroup.getViewTreeObserver()
                                                .addOnGlobalLayoutListener(new WidthLayoutListener(categoryGroup, width));
                                        categoryGroup.post(new WidthRunnable(width, categoryGroup));
                                        categoryGroup.requestLayout();
                                    }
                                    // The group is refreshed after all chips are added, whether or
                                    // not a width was pending.
                                    categoryGroup.refreshLayout();
                                }
                                // Recording the pair makes later renders with the same section and
                                // collection skip the rebuild. Example: Albums in collection 7
                                // twice builds once; moving to collection 8 rebuilds.
                                categoryController.selectedCategory = section;
                                categoryController.selectedCollectionId = collectionId;
                            }
                            // Unlike the block above, this check runs on every render with a
                            // section, whether or not the chips were rebuilt.
                            if (section == null) {
                                CoroutineErrors.logWarning("Required value was null.");
                                return null;
                            }
                            ChipLayout playlistGroup = categoryController.playlistGroup;
                            if (playlistGroup != null) {
                                GridHolder holder = categoryController.holder;
                                if (holder != null) {
                                    // The create-playlist entry appears only in the playlists
                                    // section when the state allows creation; in any other section
                                    // the row is hidden.
                                    boolean showCreatePlaylist = section == MediaCategory.PLAYLISTS && canCreatePlaylist;
                                    holder.createPlaylistRow.setVisibility(showCreatePlaylist ? View.VISIBLE : View.GONE);
                                    // The playlist group is collapsed before the create chip is
                                    // added, so it is laid out differently from the expanded
                                    // category group.
                                    playlistGroup.setExpanded(false);
                                    if (showCreatePlaylist) {
                                        Context playlistContext = playlistGroup.getContext();
                                        playlistContext.getClass();
                                        String createTitle = playlistContext.getString(R.string.local_music_create_playlist);
                                        createTitle.getClass();
                                        TextView createChip = AppUtils.createChip(playlistContext, createTitle, false,
                                                false, true, null, categoryController.onCreatePlaylist, 40);
                                        AppUtils.styleChip(createChip, false);
                                        playlistGroup.addChip(createChip);
                                    }
                                }
                            }
                        } else {
                            // Without a section the create-playlist row is forced hidden, so
                            // leaving the playlists section never leaves it showing.
                            categoryHolder.createPlaylistRow.setVisibility(View.GONE);
                        }
                    }

                    MultiRoleHolder sortState = (MultiRoleHolder) sectionsController.sortState;
                    // Example: chrome hidden but inside a section with nothing selected shows the
                    // bar; selecting one item hides it in either layout.
                    boolean showSortBar = (showChrome || showCategories) && !hasSelection;
                    sortState.getClass();
                    SortConfig presentation = screenState.presentation;
                    GridHolder sortGrid = (GridHolder) sortState.second;
                    if (sortGrid != null) {
                        View sortRoot = sortGrid.root;
                        ViewQuad sortBar = sortGrid.sortBar;
                        // The latest state is stored on the sort holder before the views change,
                        // so handlers reading it see the state being drawn.
                        sortState.third = screenState;
                        // Both option lists depend only on the destination, so different places
                        // can offer different sort fields and view modes.
                        List primaryChoices = MenuOptions.primaryChoicesFor(destination);
                        List secondaryChoices = MenuOptions.secondaryChoicesFor(destination);
                        AppCompatImageButton directionButton = (AppCompatImageButton) sortBar.directionButton;
                        AppCompatTextView sortFieldLabel = (AppCompatTextView) sortBar.sortFieldLabel;
                        AppCompatTextView viewModeLabel = (AppCompatTextView) sortBar.viewModeLabel;
                        View sortContainer = (LinearLayout) sortBar.container;
                        // Here 0 and 8 are View.VISIBLE and View.GONE. The bar needs at least one
                        // sort field or more than one view mode; a single view mode gives nothing
                        // to switch, so with no sort fields the bar stays hidden.
                        sortContainer.setVisibility(showSortBar
                                && (!primaryChoices.isEmpty() || secondaryChoices.size() > 1) ? 0 : 8);
                        // Label and direction button show or hide together, since a direction
                        // means nothing without a sort field.
                        sortFieldLabel.setVisibility(!primaryChoices.isEmpty() ? View.VISIBLE : View.GONE);
                        directionButton.setVisibility(!primaryChoices.isEmpty() ? View.VISIBLE : View.GONE);
                        viewModeLabel.setVisibility(secondaryChoices.size() > 1 ? View.VISIBLE : View.GONE);
                        ItemSortField sortField = presentation.field;
                        LibrarySortDirection sortOrder = presentation.direction;
                        // The labels come from the stored sort field and the screen's view mode,
                        // not from the option lists, so they show the current choice even when its
                        // control is hidden.
                        sortFieldLabel.setText(MultiRoleHolder.sortLabelRes(sortField));
                        viewModeLabel.setText(MultiRoleHolder.viewModeLabelRes(viewMode));
                        int directionIcon;
                        // Ordinal 0 gets the up arrow and 1 the down arrow; the content
                        // description below uses the same mapping to ascending and descending.
                        switch (sortOrder.ordinal()) {
                            case 0:
                                directionIcon = R.drawable.ic_arrow_up_24dp;
                                break;
                            case 1:
                                directionIcon = R.drawable.ic_arrow_down_24dp;
                                break;
                            default:
                                Assertions.throwNoWhenBranchMatched();
                                return null;
                        }
                        directionButton.setImageResource(directionIcon);
                        Context descriptionContext = sortRoot.getContext();
                        int directionDescription;
                        // The matching spoken text keeps the button's accessibility label in step
                        // with its icon.
                        switch (sortOrder.ordinal()) {
                            case 0:
                                directionDescription = R.string.sort_ascending;
                                break;
                            case 1:
                                directionDescription = R.string.sort_descending;
                                break;
                            default:
                                Assertions.throwNoWhenBranchMatched();
                                return null;
                        }
                        directionButton.setContentDescription(descriptionContext.getString(directionDescription));
                        Context sortContext = sortRoot.getContext();
                        int surfaceColor = RadioStationUtils.getBackgroundColor(sortContext);
                        // The surface text colour is adjusted against the card surface with a
                        // ratio argument of 4.5, stricter than the 3.0 used for accents.
                        int labelColor = PlaybackUiHelper.pickContrastColor(sortContext,
                                PlaybackUiHelper.getSurfaceTextColor(sortContext), surfaceColor, 4.5d);
                        // The direction icon reuses the label colour at alpha 190 of 255, about 75
                        // percent opacity, so it reads as slightly quieter than the labels.
                        ColorStateList directionTint = ColorStateList.valueOf(Color.argb(190, Color.red(labelColor),
                                Color.green(labelColor), Color.blue(labelColor)));
                        directionTint.getClass();
                        sortFieldLabel.setTextColor(labelColor);
                        sortFieldLabel.setBackground(RadioStationUtils.createFilledCardBackground(surfaceColor, sortContext));
                        // Drawables loaded from the same resource share their state; mutate gives
                        // this copy its own, so tinting it does not recolour the same icon
                        // elsewhere.
                        Drawable sortIcon = Delays.loadDrawable(R.drawable.ic_sort_24dp, sortFieldLabel.getContext());
                        if (sortIcon != null) {
                            sortIcon = sortIcon.mutate();
                            sortIcon.getClass();
                            sortIcon.setTint(labelColor);
                        }
                        // A null icon is passed through as is, which leaves the label with no
                        // start drawable rather than failing.
                        sortFieldLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(sortIcon, null, null, null);
                        viewModeLabel.setTextColor(labelColor);
                        viewModeLabel.setBackground(RadioStationUtils.createFilledCardBackground(surfaceColor, sortContext));
                        // The view mode icon goes through the same load, mutate and tint steps as
                        // the sort icon, with the same label colour.
                        Drawable viewModeIcon = Delays.loadDrawable(R.drawable.ic_view_list_24dp, viewModeLabel.getContext());
                        if (viewModeIcon != null) {
                            viewModeIcon = viewModeIcon.mutate();
                            viewModeIcon.getClass();
                            viewModeIcon.setTint(labelColor);
                        }
                        viewModeLabel.setCompoundDrawablesRelativeWithIntrinsicBounds(viewModeIcon, null, null, null);
                        directionButton.setImageTintList(directionTint);
                    }

                    // The back button appears only in the chrome layout and only away from the
                    // home target; at home there is nowhere to go back to.
                    backButton.setVisibility(showChrome && !Intrinsics.areEqual(destination, rootTarget) ? View.VISIBLE : View.GONE);
                    UiText screenTitle = screenState.title;
                    Context titleContext = searchRoot.getContext();
                    titleContext.getClass();
                    // The title is resolved against the header's own context, so resource-based
                    // titles follow that view's configuration.
                    subtitle.setText(LazyUtils.resolve(screenTitle, titleContext));
                    searchGrid.searchContainer.setVisibility(searchVisible && !hasSelection ? View.VISIBLE : View.GONE);
                    // The clear button appears as soon as the query holds one character; an empty
                    // query hides it.
                    clearQueryButton.setVisibility(searchQuery.length() > 0 ? View.VISIBLE : View.GONE);
                    // The search button's visibility follows canCreatePlaylist from the state, not
                    // searchVisible.
                    searchButton.setVisibility(canCreatePlaylist ? View.VISIBLE : View.GONE);
                    Context colorContext = searchRoot.getContext();
                    colorContext.getClass();
                    int onSurfaceColor = PlaybackUiHelper.getOnSurfaceColor(colorContext);
                    // Two text colours are used: primary text gets the on-surface colour, while
                    // the hint and the header's title view get the background text colour.
                    int hintColor = PlaybackUiHelper.getBackgroundTextColor(colorContext);
                    subtitle.setTextColor(onSurfaceColor);
                    searchGrid.selectionCount.setTextColor(onSurfaceColor);
                    searchInput.setTextColor(onSurfaceColor);
                    searchInput.setHintTextColor(hintColor);
                    searchGrid.titleView.setTextColor(hintColor);
                    ThemeColors searchColors = PlaybackUiHelper.buildThemePalette(colorContext);
                    // This accent is computed from a freshly built palette of the header's
                    // context, not reused from the root's accent above.
                    ColorStateList accentTint = ColorStateList.valueOf(PlaybackUiHelper.pickContrastColor(colorContext,
                            searchColors.accent, searchColors.background, 3.0d));
                    accentTint.getClass();
                    ColorStateList iconTint = ColorStateList.valueOf(onSurfaceColor);
                    iconTint.getClass();
                    // Navigation-style buttons share the on-surface tint.
                    for (ImageButton imageButton : (List<ImageButton>) CollectionsKt.listOf(
                            new ImageButton[]{backButton, searchGrid.menuButton, searchButton})) {
                        imageButton.setImageTintList(iconTint);
                    }
                    ColorStateList selectionTint = ColorStateList.valueOf(onSurfaceColor);
                    selectionTint.getClass();
                    // Selection actions use their own ColorStateList built from the same
                    // on-surface colour.
                    for (ImageButton imageButton : (List<ImageButton>) CollectionsKt.listOf(new ImageButton[]{
                            searchGrid.playButton, searchGrid.reorderButton, searchGrid.addToPlaylistButton,
                            searchGrid.removeSelectionButton})) {
                        imageButton.setImageTintList(selectionTint);
                    }
                    // Only the options and details buttons get the accent tint, which sets them
                    // apart from the other header icons.
                    for (ImageButton imageButton : (List<ImageButton>) CollectionsKt.listOf(
                            new ImageButton[]{searchGrid.optionsButton, searchGrid.detailsButton})) {
                        imageButton.setImageTintList(accentTint);
                    }
                    clearQueryButton.setImageTintList(iconTint);
                    // Search was just closed: dismiss the keyboard
                    if (wasSearchVisible && !searchVisible) {
                        Context inputContext = searchInput.getContext();
                        inputContext.getClass();
                        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, which
                        // returns the InputMethodManager used to hide the keyboard for this
                        // field's window.
                        Object systemService = inputContext.getSystemService("input_method");
                        systemService.getClass();
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                        // Focus is cleared after the keyboard is hidden, so the hidden field does
                        // not hold focus.
                        searchInput.clearFocus();
                    }
                    String currentText = searchInput.getText().toString();
                    // The field is written only when its text differs from the state, so each
                    // render does not move the cursor while the user is typing a matching query.
                    if (!Intrinsics.areEqual(currentText, searchQuery)) {
                        // updating is true only around this programmatic change, so code that
                        // reads the flag can tell it apart from user typing; the cursor is then
                        // placed at the end of the new text.
                        sectionsController.updating = true;
                        searchInput.setText(searchQuery);
                        searchInput.setSelection(searchQuery.length());
                        sectionsController.updating = false;
                    }
                }

                LocalMusicBrowseLayout browseLayout = fragment.browseLayout;
                if (browseLayout == null) {
                    // Kotlin's uninitialized-property exception is thrown when browseLayout is
                    // missing, so the grid cannot be rendered without it.
                    Intrinsics.throwUninitializedPropertyAccessException("browseLayout");
                    throw null;
                }
                RecyclerView recyclerView = browseLayout.recyclerView;
                GridLayoutManager gridLayoutManager = browseLayout.layoutManager;
                int gridColumns = screenState.gridColumns;
                int coerceInInt;
                // Ordinals 0 and 1 always use one column; 2 to 5 clamp gridColumns into 1 to 4.
                // Example: 6 requested becomes 4, 0 becomes 1, 3 stays 3.
                switch (viewMode.ordinal()) {
                    case 0:
                    case 1:
                        coerceInInt = 1;
                        break;
                    case 2:
                    case 3:
                    case 4:
                        coerceInInt = MusicUtils.coerceInInt(gridColumns, 1, 4);
                        break;
                    case 5:
                        coerceInInt = MusicUtils.coerceInInt(gridColumns, 1, 4);
                        break;
                    default:
                        Assertions.throwNoWhenBranchMatched();
                        return null;
                }
                gridLayoutManager.setSpanCount(coerceInInt);
                // Only the home target gets side and top padding.
                boolean isRoot = Intrinsics.areEqual(destination, rootTarget);
                Context startContext = recyclerView.getContext();
                startContext.getClass();
                // Example: at home the padding is 16dp start, 12dp top and 16dp end; elsewhere
                // those are 0. Each value goes through dpToPx for the current display density.
                int paddingStart = LocalMusicBrowseLayout.dpToPx(startContext, isRoot ? 16 : 0);
                Context topContext = recyclerView.getContext();
                topContext.getClass();
                int paddingTop = LocalMusicBrowseLayout.dpToPx(topContext, isRoot ? 12 : 0);
                Context endContext = recyclerView.getContext();
                endContext.getClass();
                int paddingEnd = LocalMusicBrowseLayout.dpToPx(endContext, isRoot ? 16 : 0);
                Context bottomContext = recyclerView.getContext();
                bottomContext.getClass();
                // Bottom padding is always 88dp, so the last rows can scroll clear of whatever
                // covers the bottom of the screen.
                recyclerView.setPadding(paddingStart, paddingTop, paddingEnd, LocalMusicBrowseLayout.dpToPx(bottomContext, 88));
                UiState contentState = UiState.CONTENT;
                // The target counts as changed only on CONTENT and only against the last target
                // that reached content, so a LOADING state in between does not count as the
                // change.
                boolean targetChanged = status == contentState
                        && !Intrinsics.areEqual(destination, browseLayout.lastTarget);
                if (targetChanged) {
                    // lastTarget moves only on a change, so later content renders at the same
                    // destination report no change.
                    browseLayout.lastTarget = destination;
                }
                browseLayout.adapter.submitList(screenState.rows,
                        new SubmitCallback(browseLayout, collectionId, targetChanged, 0));
                LocalMusicReorderController reorderController = browseLayout.controller;
                // The playlist being reordered comes straight from the state, so the reorder
                // controller is told on each render, including when it turns null.
                reorderController.reorderPlaylistId = screenState.reorderPlaylistId;
                // Example: LOADING hides the refresh layout and shows the placeholder and spinner;
                // CONTENT with loading true shows the list with the swipe indicator spinning; any
                // other status shows the placeholder without a spinner.
                boolean showContent = status == contentState;
                refreshLayout.setVisibility(showContent ? View.VISIBLE : View.GONE);
                refreshLayout.setRefreshing(screenState.loading && showContent);
                placeholder.setVisibility(!showContent ? View.VISIBLE : View.GONE);
                progressBar.setVisibility(status == UiState.LOADING ? View.VISIBLE : View.GONE);
                messageView.setVisibility(message != null ? View.VISIBLE : View.GONE);
                String str;
                if (message != null) {
                    // The message is resolved with the fragment's context; a null message clears
                    // the text as well as hiding the view.
                    Context requireContext = fragment.requireContext();
                    requireContext.getClass();
                    str = LazyUtils.resolve(message, requireContext);
                } else {
                    str = null;
                }
                messageView.setText(str);
                // Retry visibility depends only on canRetry, separate from status, so the state
                // decides when retry is offered.
                retryButton.setVisibility(screenState.canRetry ? View.VISIBLE : View.GONE);
                // The back callback is updated last, after every view reflects the new state.
                fragment.updateBackCallback(screenState);
                return unit;
            }
            default: {
                // Effects are tested in order, and the first matching type handles each one; they
                // are one-off and are not stored anywhere here.
                LocalMusicEffect localMusicEffect = (LocalMusicEffect) obj;
                NavigationStack navigationStack = fragment.navigationStack;
                BackPressedHandler backPressedHandler = fragment.backCallback;
                TypedHolder typedHolder = fragment.actionsController;
                if (localMusicEffect instanceof OpenAlbumEffect) {
                    BrowseTarget browseTarget = ((OpenAlbumEffect) localMusicEffect).target;
                    // With a host the open is handed over together with the current search query;
                    // without one the fragment navigates inside itself.
                    LocalMusicHost findHost = fragment.findHost();
                    if (findHost != null) {
                        findHost.openLocalMusic(browseTarget,
                                ((LocalMusicUiState) fragment.getViewModel().store.state.getValue()).searchQuery);
                    } else {
                        // The current destination is pushed before navigating, so a back press
                        // returns to the place being left, and the back callback is enabled so it
                        // will catch that press.
                        navigationStack.addLast(
                                ((LocalMusicUiState) fragment.getViewModel().store.state.getValue()).destination);
                        backPressedHandler.setEnabled(true);
                        fragment.getViewModel().dispatch(
                                new NavigateEvent(browseTarget, fragment.hasMediaPermission(), true));
                    }
                } else if (localMusicEffect instanceof OpenFolderEffect) {
                    // Opening a folder never goes to the host; it always navigates inside this
                    // fragment.
                    FolderId folderTarget = ((OpenFolderEffect) localMusicEffect).folder;
                    BrowseTarget currentTarget =
                            ((LocalMusicUiState) fragment.getViewModel().store.state.getValue()).destination;
                    // Opening the folder already shown does nothing, so repeated taps do not push
                    // duplicate entries onto the navigation stack.
                    if (!Intrinsics.areEqual(folderTarget, currentTarget)) {
                        navigationStack.addLast(currentTarget);
                        backPressedHandler.setEnabled(true);
                        fragment.getViewModel().dispatch(
                                new NavigateEvent(folderTarget, fragment.hasMediaPermission(), true));
                    }
                } else if (Intrinsics.areEqual(localMusicEffect, BackEffect.INSTANCE)) {
                    // Back is sent through the fragment's own back callback, so it takes the same
                    // path as a system back press.
                    backPressedHandler.handleOnBackPressed();
                } else if (Intrinsics.areEqual(localMusicEffect, RequestPermissionEffect.INSTANCE)) {
                    // From API 33 (TIRAMISU) audio access uses READ_MEDIA_AUDIO; older releases
                    // ask for READ_EXTERNAL_STORAGE.
                    String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_AUDIO"
                            : "android.permission.READ_EXTERNAL_STORAGE";
                    // When access is already granted the view model gets a granted result right
                    // away and no system dialog is launched.
                    if (fragment.hasMediaPermission()) {
                        fragment.getViewModel().dispatch(new PermissionResultAction(true));
                    } else {
                        fragment.activityResultLauncher.launch(permission);
                    }
                } else if (localMusicEffect instanceof ShowMessage) {
                    // The message is resolved to text before the long toast is made, so resource
                    // and literal messages are handled the same way.
                    Context toastContext = fragment.requireContext();
                    UiText toastMessage = ((ShowMessage) localMusicEffect).message;
                    Context resolveContext = fragment.requireContext();
                    resolveContext.getClass();
                    Toast.makeText(toastContext, LazyUtils.resolve(toastMessage, resolveContext), Toast.LENGTH_LONG).show();
                } else {
                    // Song actions go through the fragment's searchController, whose invoker
                    // receives the results of the work it starts.
                    if (localMusicEffect instanceof SongAction) {
                        LocalMusicSongActions mediaHelper2 = fragment.searchController;
                        SongAction songAction = (SongAction) localMusicEffect;
                        ValueConsumer valueConsumer = (ValueConsumer) mediaHelper2.invoker;
                        LocalMusicFragment localMusicFragment3 = (LocalMusicFragment) mediaHelper2.fragment;
                        if (songAction instanceof PlayNextAction2) {
                            Song song = ((PlayNextAction2) songAction).song;
                            String str4 = song.path;
                            Context context10 = localMusicFragment3.requireContext();
                            context10.getClass();
                            // The extension is the text after the last dot, or empty when there is
                            // none. Example: a path ending in song.flac gives FLAC after
                            // upper-casing with Locale.ROOT, which keeps the result the same in
                            // every locale.
                            String extension = StringsKt.substringAfterLast(str4, '.', "");
                            Locale locale = Locale.ROOT;
                            String upperCaseLocale = AppUtils2.toUpperCaseLocale(locale, extension, locale);
                            // Details are joined one per line in this order: artist, album,
                            // duration, then optional year, track and disc, path, file size,
                            // format, and play count last.
                            List details = CollectionsKt.createListBuilder();
                            details.add(mediaHelper2.formatMessage(R.string.artist_title, song.artist.name));
                            details.add(mediaHelper2.formatMessage(R.string.album_title, song.album.name));
                            details.add(mediaHelper2.formatMessage(R.string.sort_song_duration,
                                    StationPlaybackUtils.formatDuration(song.duration)));
                            int i16 = song.year;
                            // Year, track number and disc number are only listed when positive, so
                            // 0 means the value is left out rather than shown as 0.
                            if (i16 > 0) {
                                details.add(mediaHelper2.formatMessage(R.string.year_title, String.valueOf(i16)));
                            }
                            int i17 = song.trackNumber;
                            if (i17 > 0) {
                                details.add(mediaHelper2.formatMessage(R.string.track_number, String.valueOf(i17)));
                            }
                            int i18 = song.discNumber;
                            if (i18 > 0) {
                                details.add(mediaHelper2.formatMessage(R.string.disc_number, String.valueOf(i18)));
                            }
                            String str5 = song.path;
                            details.add(mediaHelper2.formatMessage(R.string.song_info_path, str5 != null ? str5 : str4));
                            long j2 = song.size;
                            // Example: a size of 3500000 bytes is shown through
                            // Formatter.formatShortFileSize in the device's units, roughly 3.5 MB;
                            // a size of 0 leaves the row out.
                            if (j2 > 0L) {
                                String formatShortFileSize = Formatter.formatShortFileSize(context10, j2);
                                formatShortFileSize.getClass();
                                details.add(mediaHelper2.formatMessage(R.string.song_info_file_size, formatShortFileSize));
                            }
                            // The format row is skipped when the path has no dot.
                            if (upperCaseLocale.length() > 0) {
                                details.add(mediaHelper2.formatMessage(R.string.song_info_format, upperCaseLocale));
                            }
                            details.add(mediaHelper2.formatMessage(R.string.song_info_play_count,
                                    String.valueOf(song.playCount)));
                            // The details are joined with newlines, and the song title becomes the
                            // dialog title.
                            String joinToString$default = CollectionUtils.joinToString(
                                    CollectionsKt.build(details), "\n", null, null, null, 62);
                            AppAlertDialog create = new DialogBuilder(context10).setTitle(song.title)
                                    .setMessage(joinToString$default).setPositiveButton(R.string.button_ok, null)
                                    .create();
                            create.getClass();
                            // The dialog is created and then passed to applyDialogColors; nothing
                            // else is done with it here.
                            AndroidCompat.applyDialogColors(create);
                            return unit;
                        }
                        if (songAction instanceof QueueAddAction) {
                            Song song2 = ((QueueAddAction) songAction).song;
                            Context context11 = localMusicFragment3.requireContext();
                            context11.getClass();
                            Object shareResult;
                            try {
                                // Only content URIs pass; anything else, for example a file URI,
                                // throws, and the catch below turns it into a failure.
                                String str6 = song2.uri;
                                String str7 = song2.title;
                                Uri parse = Uri.parse(str6);
                                if (!Intrinsics.areEqual(parse.getScheme(), "content")) {
                                    throw new IllegalArgumentException("Only content URIs can be shared");
                                }
                                Intent intent = new Intent("android.intent.action.SEND");
                                intent.setType("audio/*");
                                intent.putExtra("android.intent.extra.STREAM", parse);
                                intent.putExtra("android.intent.extra.SUBJECT", str7);
                                // ClipData together with FLAG_GRANT_READ_URI_PERMISSION gives the
                                // chosen app temporary read access to this content URI.
                                intent.setClipData(ClipData.newUri(context11.getContentResolver(), str7, parse));
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                // The chooser lets the user pick the target app, with the
                                // share_via string as its title.
                                localMusicFragment3.startActivity(
                                        Intent.createChooser(intent, context11.getString(R.string.share_via)));
                                shareResult = unit;
                            } catch (Throwable th) {
                                shareResult = new kotlin.Result.Failure(th);
                            }
                            // Only a failure reports back, through ShareFailed; success sends
                            // nothing.
                            if (ResultUtils.exceptionOrNull(shareResult) != null) {
                                valueConsumer.invoke(ShareFailed.INSTANCE);
                            }
                            return unit;
                        }
                        if (songAction.equals(ClearQueueAction.INSTANCE)) {
                            Context context12 = localMusicFragment3.requireContext();
                            context12.getClass();
                            // When the app may already write system settings, a granted result
                            // goes straight back without a dialog.
                            if (Settings.System.canWrite(context12)) {
                                valueConsumer.invoke(new RingtonePermissionResult(true));
                                return unit;
                            }
                            DialogBuilder dialogBuilder2 = new DialogBuilder(context12);
                            dialogBuilder2.setTitleResource(R.string.dialog_title_set_ringtone);
                            dialogBuilder2.setMessageResource(R.string.dialog_message_set_ringtone);
                            // The dialog has three outcomes: cancel and OK go through
                            // PermissionDialogClickListener with 0 and 1, and dismissing it
                            // reports a denied result.
                            AppAlertDialog create2 = dialogBuilder2
                                    .setNegativeButton(R.string.cancel, new PermissionDialogClickListener(mediaHelper2, 0))
                                    .setPositiveButton(R.string.button_ok, new PermissionDialogClickListener(mediaHelper2, 1))
                                    .setOnCancelCallback(dialog -> valueConsumer.invoke(new RingtonePermissionResult(false))).create();
                            create2.getClass();
                            AndroidCompat.applyDialogColors(create2);
                            return unit;
                        }
                        if (songAction instanceof SetSongAsRingtoneAction) {
                            Song song3 = ((SetSongAsRingtoneAction) songAction).song;
                            // The application context is handed to the ringtone work, and the
                            // coroutine runs in the fragment lifecycle's scope, so it is cancelled
                            // when that lifecycle is destroyed.
                            Context applicationContext = localMusicFragment3.requireContext().getApplicationContext();
                            CoroutineLauncher.launch(LifecycleKt.getCoroutineScope(localMusicFragment3.getLifecycle()),
                                    null, null, mediaHelper2.setAsRingtone(song3, applicationContext), 3);
                            return unit;
                        }
                        // Tag editing events go entirely to the tag edit controller.
                        if (songAction instanceof TagEditEvent) {
                            ((TagEditController) mediaHelper2.tagEditController).handleEvent((TagEditEvent) songAction);
                            return unit;
                        }
                        // These events go entirely to the transfer controller.
                        if (songAction instanceof RadioSourceMarker) {
                            ((PlaybackTransferController) mediaHelper2.transferController)
                                    .handleEvent((RadioSourceMarker) songAction);
                            return unit;
                        }
                        // A SongAction of any other subtype ends here, after which null is
                        // returned.
                        Assertions.throwNoWhenBranchMatched();
                    } else {
                        // Ignored effects are accepted and do nothing.
                        if (localMusicEffect instanceof IgnoredEffect) {
                            return unit;
                        }
                        if (localMusicEffect instanceof PlaylistRemoveAction) {
                            PlaylistRemoveAction playlistRemoveAction = (PlaylistRemoveAction) localMusicEffect;
                            LocalMusicFragment localMusicFragment4 = (LocalMusicFragment) typedHolder.primary;
                            int i5;
                            // Only ordinals 18 and 19 of the confirm kind lead to a dialog, for
                            // clearing or deleting; any other kind returns without asking.
                            switch (playlistRemoveAction.confirmKind.ordinal()) {
                                case 18:
                                    i5 = R.string.local_music_clear_playlist_confirmation;
                                    break;
                                case 19:
                                    i5 = R.string.local_music_delete_playlist_confirmation;
                                    break;
                                default:
                                    return unit;
                            }
                            DialogBuilder dialogBuilder3 = new DialogBuilder(localMusicFragment4.requireContext());
                            // The playlist name is formatted into the confirmation text, and only
                            // OK runs the action through DialogClickListener; cancel just closes.
                            String string3 = localMusicFragment4.getString(i5, playlistRemoveAction.name);
                            dialogBuilder3.params.message = string3;
                            AppAlertDialog create3 = dialogBuilder3.setNegativeButton(R.string.cancel, null)
                                    .setPositiveButton(R.string.button_ok,
                                            new DialogClickListener(playlistRemoveAction, typedHolder, 3))
                                    .create();
                            create3.getClass();
                            AndroidCompat.applyDialogColors(create3);
                            return unit;
                        }
                        if (localMusicEffect instanceof CreatePlaylistAction) {
                            CreatePlaylistAction createPlaylistAction = (CreatePlaylistAction) localMusicEffect;
                            typedHolder.getClass();
                            // Creation reuses the rename dialog with an empty starting name; the
                            // entered name goes through MultiActionFunction built with 6.
                            typedHolder.showRenameDialog(R.string.local_music_create_playlist, "",
                                    new MultiActionFunction(typedHolder, createPlaylistAction, 6));
                            return unit;
                        }
                        if (localMusicEffect instanceof PlaylistEntryAction) {
                            PlaylistEntryAction playlistEntryAction = (PlaylistEntryAction) localMusicEffect;
                            typedHolder.getClass();
                            // Renaming starts the field with the playlist's current name; the
                            // result goes through MultiActionFunction built with 7.
                            typedHolder.showRenameDialog(R.string.rename_playlist_menu, playlistEntryAction.name,
                                    new MultiActionFunction(typedHolder, playlistEntryAction, 7));
                            return unit;
                        }
                        if (localMusicEffect instanceof ShowAddToPlaylistPicker) {
                            ShowAddToPlaylistPicker showAddToPlaylistPicker = (ShowAddToPlaylistPicker) localMusicEffect;
                            typedHolder.getClass();
                            // The create-playlist entry is always item 0, followed by the choice
                            // titles in order, so picking index i greater than 0 names choices
                            // entry i minus 1.
                            List choicesList = CollectionsKt.createListBuilder();
                            LocalMusicFragment localMusicFragment5 = (LocalMusicFragment) typedHolder.primary;
                            String string4 = localMusicFragment5.getString(R.string.local_music_create_playlist);
                            string4.getClass();
                            choicesList.add(string4);
                            Iterable choices = (Iterable) showAddToPlaylistPicker.choices;
                            // collectionSizeOrDefault uses the real size for collections and 10 as
                            // a starting capacity for other iterables.
                            ArrayList arrayList3 = new ArrayList<>(
                                    CollectionsKt.collectionSizeOrDefault(choices, 10));
                            for (PlaylistChoice playlistChoice : (Iterable<PlaylistChoice>) choices) {
                                arrayList3.add(playlistChoice.title);
                            }
                            choicesList.addAll(arrayList3);
                            // The list becomes a String array, because setItems takes a
                            // CharSequence array.
                            String[] strArr = (String[]) CollectionsKt.build(choicesList).toArray(new String[0]);
                            DialogBuilder dialogBuilder4 = new DialogBuilder(localMusicFragment5.requireContext());
                            dialogBuilder4.setTitleResource(R.string.local_music_add_to_playlist);
                            // One DialogClickListener gets both the holder and the picker effect,
                            // so the chosen index can be related back to the choices.
                            dialogBuilder4.setItems((CharSequence[]) strArr,
                                    new DialogClickListener(typedHolder, showAddToPlaylistPicker, 4));
                            AppAlertDialog create4 = dialogBuilder4.create();
                            create4.getClass();
                            AndroidCompat.applyDialogColors(create4);
                            return unit;
                        }
                        // An effect of no known type ends here and leads to the null return below.
                        Assertions.throwNoWhenBranchMatched();
                    }
                    return null;
                }
                // Navigation, back, permission and message effects fall through to this Unit
                // return.
                return unit;
            }
        }
    }

    /**
     * Both kinds compare the same way: the other object must be both a FlowCollector and a
     * FunctionAdapter, and the two function references must be equal, so equality follows the
     * fragment and which method is referenced.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        switch (this.kind) {
            case 0:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
            default:
                if ((obj instanceof FlowCollector) && (obj instanceof FunctionAdapter)) {
                    return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
                }
                return equal;
        }
    }

    /**
     * A new reference is built on each call, naming the fragment's render method for kind 0 and
     * its handleEffect method otherwise, with the fragment as receiver.
     */
    @Override
    public final Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                return new AdaptedFunctionReference(2, this.fragment, LocalMusicFragment.class, "render", "render(Lcom/music/browse3/LocalMusicRenderState;)V", 4);
            default:
                return new AdaptedFunctionReference(2, this.fragment, LocalMusicFragment.class, "handleEffect", "handleEffect(Lcom/music/browse3/LocalMusicEffect;)V", 4);
        }
    }

    /**
     * The hash comes from the same function reference used by equals, so collectors that compare
     * equal also get equal hash codes.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
