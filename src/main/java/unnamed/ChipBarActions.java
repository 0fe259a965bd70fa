package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * The radio browse filter bar (Browse3RadioFragment controlsBinder; RadioSectionBuilder's menu and
 * the release step of ActionInvoker 22 name it too): the five chip rows, the visibility each row
 * kind was last given (kept across a view rebuild and applied by onCreateView), the rows' scroll
 * positions saved on release and given back by bind, and the chip actions the fragment hands in.
 */
public final class ChipBarActions {
    public final BrowseChipLambda chipLambda9;
    public final ChipNoArgRef showRecordingsMenu;
    public final ChipNoArgRef openPodcastShortcut;
    public final ChipOneArgRef selectSourceType;
    /** The grid chip: switches the list's display mode (BrowseFragmentValues 11). */
    public final BrowseFragmentValues toggleViewMode;
    public final ChipNoArgRef openLanguagePicker;
    public final ChipNoArgRef showSearchFromHost;
    public final BrowseChipLambda chipLambda10;
    public final ChipOneArgRef selectSubFilter;
    public final ChipOneArgRef selectCategory;
    /** The sort chips: toggle popular / name order (BrowseFragmentValues 12). */
    public final BrowseFragmentValues toggleSort;
    public final ChipOneArgRef selectMood;
    /** Logs the mood row's first showing for a source (RadioFragmentBiAction's default case). */
    public final RadioFragmentBiAction onMoodSectionShown;
    public Browse3RadioControls controls;
    /** Further views of the bar, dropped with the rows when the fragment's views go. */
    public View rowsContainer;
    public View headerView;
    public View emptyView;
    /** View visibility (0 or 8) last set for each ChipRowType. */
    public final LinkedHashMap visibilities = new LinkedHashMap();
    /** Horizontal scroll of each ChipRowType row when its views were released. */
    public final LinkedHashMap scrollPositions = new LinkedHashMap();
    /** Set by RadioSectionBuilder on each build: false while every chip shows unselected (show-all). */
    public boolean selectionEnabled;
    /**
     * The recordings chips' indicator, handed to createChip (which does not apply it); nothing of
     * the program sets it.
     */
    public ZeroArgAction recordingsIndicator;
    /** The grid, sort and search buttons that lead the market row, made by updateState for the rows. */
    public View gridChip;
    public View sortChip;
    public View searchChip;
    /** The rows the three buttons were made for. */
    private Browse3RadioControls chipsControls;

    public ChipBarActions(BrowseChipLambda chipLambda9, ChipNoArgRef showRecordingsMenu,
            ChipNoArgRef openPodcastShortcut, ChipOneArgRef selectSourceType, BrowseFragmentValues toggleViewMode,
            ChipNoArgRef openLanguagePicker, ChipNoArgRef showSearchFromHost, BrowseChipLambda chipLambda10,
            ChipOneArgRef selectSubFilter, ChipOneArgRef selectCategory, BrowseFragmentValues toggleSort,
            ChipOneArgRef selectMood, RadioFragmentBiAction onMoodSectionShown) {
        this.chipLambda9 = chipLambda9;
        this.showRecordingsMenu = showRecordingsMenu;
        this.openPodcastShortcut = openPodcastShortcut;
        this.selectSourceType = selectSourceType;
        this.toggleViewMode = toggleViewMode;
        this.openLanguagePicker = openLanguagePicker;
        this.showSearchFromHost = showSearchFromHost;
        this.chipLambda10 = chipLambda10;
        this.selectSubFilter = selectSubFilter;
        this.selectCategory = selectCategory;
        this.toggleSort = toggleSort;
        this.selectMood = selectMood;
        this.onMoodSectionShown = onMoodSectionShown;
    }

    /** Gives each new row the scroll position its kind had when the views were released. */
    public final void bind() {
        Browse3RadioControls rows = controls;
        if (rows == null) {
            return;
        }
        restoreRow(ChipRowType.Market, rows.market);
        restoreRow(ChipRowType.Source, rows.source);
        restoreRow(ChipRowType.Category, rows.category);
        restoreRow(ChipRowType.Mood, rows.mood);
        restoreRow(ChipRowType.SubCategory, rows.subCategory);
    }

    private void restoreRow(ChipRowType type, ChipScrollView row) {
        Integer x = (Integer) scrollPositions.get(type);
        if (x != null) {
            row.restoreScroll(x.intValue());
        }
    }

    /**
     * Makes the grid, sort and search buttons of the market row once for each view of the bar, as
     * the search bar makes its view-mode button: icon buttons on toggleViewMode, toggleSort and
     * showSearchFromHost.
     */
    public final void updateState() {
        Browse3RadioControls rows = controls;
        if (rows == null || rows == chipsControls) {
            return;
        }
        Context context = rows.market.getContext();
        gridChip = AppUtils.createIconButton(context, R.drawable.ic_view_list_24dp,
                context.getString(R.string.view_options_grid), toggleViewMode);
        sortChip = AppUtils.createIconButton(context, R.drawable.ic_sort_24dp,
                context.getString(R.string.radio_chip_sort), toggleSort);
        searchChip = AppUtils.createIconButton(context, R.drawable.ic_search_24dp,
                context.getString(R.string.radio_chip_search), showSearchFromHost);
        chipsControls = rows;
    }

    /** Shows or hides a row and remembers it for the next view of the bar. */
    public final void setRowVisible(ChipRowType type, ChipScrollView row, boolean visible) {
        int visibility = visible ? 0 : 8;
        visibilities.put(type, visibility);
        row.applyVisibility(visibility);
    }

    /** Restyles every row's chips from the current theme. */
    public final void refreshChipStyles(Context context) {
        Browse3RadioControls rows = controls;
        if (rows == null || context == null) {
            return;
        }
        AppUtils.applyChipGroupStyle(rows.market);
        AppUtils.applyChipGroupStyle(rows.source);
        AppUtils.applyChipGroupStyle(rows.category);
        AppUtils.applyChipGroupStyle(rows.mood);
        AppUtils.applyChipGroupStyle(rows.subCategory);
    }

    /**
     * A filter chip. Bits 8 and 16 of defaults give showArrow false and indicator null. The
     * indicator is handed in by the recordings chips only; what it shows is not given by any
     * caller, so it is not applied here.
     */
    public static TextView createChip(ChipBarActions menu, Context context, String label, boolean selected,
            boolean showArrow, ZeroArgAction indicator, ZeroArgAction action, int defaults) {
        if ((defaults & 8) != 0) {
            showArrow = false;
        }
        return AppUtils.createChip(context, label, selected, showArrow, false, null, action, 48);
    }

    /**
     * A sub-filter's label by the category label rules: its string resource, then its label text,
     * then its id with underscores as spaces and the first character capitalized.
     */
    public static String subFilterLabel(Context context, MusicSubFilter subFilter) {
        Integer res = subFilter.labelRes;
        if (res != null) {
            return context.getString(res.intValue());
        }
        String label = subFilter.labelText;
        if (label == null) {
            label = StringsKt.replace(subFilter.id, '_', ' ', false);
            if (label.length() > 0) {
                label = AppUtils.capitalizeChar(label.charAt(0), Locale.getDefault()) + label.substring(1);
            }
        }
        return label;
    }
}
