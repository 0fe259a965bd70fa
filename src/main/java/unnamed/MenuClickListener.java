/*
 * Click listener for a library screen's toolbar buttons, with mode choosing one of three actions.
 * Mode 0 opens a single-choice popup of sort fields. Mode 1 opens a popup of view modes and, for
 * grid layouts, column counts. Any other mode flips the sort direction. Screen state is read from
 * the holder's third slot, and nothing happens while it is null. Popup selections go to a
 * MenuItemListener built with the same holder and mode, and item IDs are offset per group by
 * 10000, 20000 and 30000 so the groups' IDs stay apart.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Iterator;
import java.util.List;

public final class MenuClickListener implements View.OnClickListener {
    public final MultiRoleHolder owner;
    public final int mode;

    public MenuClickListener(MultiRoleHolder multiRoleHolder, int mode) {
        this.mode = mode;
        this.owner = multiRoleHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MultiRoleHolder sortHolder = this.owner;
                LocalMusicScreen sortState = (LocalMusicScreen) sortHolder.third;
                if (sortState != null) {
                    List options = MenuOptions.OPTIONS;
                    List sortFields = MenuOptions.sortFieldsFor(sortState.destination);
                    // With an empty sort-field list, no popup is shown at all.
                    if (!sortFields.isEmpty()) {
                        PopupMenu sortMenu = PopupMenuCreator.newInstance(view);
                        Iterator sortIterator = sortFields.iterator();
                        int index = 0;
                        while (sortIterator.hasNext()) {
                            // index supplies each item's menu order, and the negative check guards
                            // against the int counter wrapping past its maximum.
                            int nextIndex = index + 1;
                            if (index < 0) {
                                RadioUtils.throwIndexOverflow();
                                throw null;
                            }
                            ItemSortField itemSortField = (ItemSortField) sortIterator.next();
                            // The item ID is the sort field's ordinal plus 10000, so ordinal 2
                            // gives 10002. The item is checked when it matches the field the
                            // screen currently sorts by.
                            sortMenu.getMenu().add(1, itemSortField.ordinal() + 10000, index, MultiRoleHolder.sortLabelRes(itemSortField)).setCheckable(true).setChecked(itemSortField == sortState.presentation.field);
                            index = nextIndex;
                        }
                        // Making group 1 exclusive turns its checkable items into single-choice
                        // radio items.
                        sortMenu.getMenu().setGroupCheckable(1, true, true);
                        sortMenu.setOnMenuItemClickListener(new MenuItemListener(sortHolder, 0));
                        PopupMenuCreator.applyTheme(sortMenu, view.getContext());
                        PopupMenuCreator.showThemed(sortMenu, view);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MultiRoleHolder viewHolder = this.owner;
                LocalMusicScreen viewState = (LocalMusicScreen) viewHolder.third;
                if (viewState != null) {
                    ViewMode currentViewMode = viewState.viewMode;
                    List viewOptions = MenuOptions.OPTIONS;
                    List viewModes = MenuOptions.viewModesFor(viewState.destination);
                    // The popup only appears with at least two view modes; with one or none there
                    // is nothing to switch to.
                    if (viewModes.size() > 1) {
                        PopupMenu viewMenu = PopupMenuCreator.newInstance(view);
                        Iterator viewIterator = viewModes.iterator();
                        int viewIndex = 0;
                        while (viewIterator.hasNext()) {
                            int nextViewIndex = viewIndex + 1;
                            if (viewIndex < 0) {
                                RadioUtils.throwIndexOverflow();
                                throw null;
                            }
                            ViewMode viewMode = (ViewMode) viewIterator.next();
                            // View-mode IDs are the ordinal plus 20000, ordered by list position.
                            // The item matching the screen's current mode is checked.
                            viewMenu.getMenu().add(2, viewMode.ordinal() + 20000, viewIndex, MultiRoleHolder.viewModeLabelRes(viewMode)).setCheckable(true).setChecked(viewMode == currentViewMode);
                            viewIndex = nextViewIndex;
                        }
                        viewMenu.getMenu().setGroupCheckable(2, true, true);
                        List gridOptions = MenuOptions.OPTIONS;
                        // The current mode is null-checked before it is used to look up its
                        // layout.
                        currentViewMode.getClass();
                        // Grid layouts get an extra group for picking the column count.
                        if (MenuOptions.GRID_LAYOUTS.contains(MenuOptions.layoutOf(currentViewMode))) {
                            Menu menu = viewMenu.getMenu();
                            menu.getClass();
                            // Adds column choices 1 through 4, since the loop stops once columns
                            // reaches 5. Each has ID 30000 plus columns and an order after the
                            // view-mode items. With three view modes, 2 columns gets ID 30002 and
                            // order 5.
                            int columns = 1;
                            int selectedColumns = viewState.gridColumns;
                            int itemCount = viewModes.size();
                            while (true) {
                                // title is reset every pass and stays null when the grid holder,
                                // its view or its context is missing, so the item is still added
                                // but with no text.
                                String title = null;
                                if (columns >= 5) {
                                    break;
                                }
                                int itemId = columns + 30000;
                                int order = columns + itemCount;
                                GridHolder gridHolder = (GridHolder) viewHolder.second;
                                if (gridHolder != null) {
                                    View itemView = gridHolder.view;
                                    if (itemView != null) {
                                        Context context = itemView.getContext();
                                        if (context != null) {
                                            title = context.getString(R.string.menu_grid_size_columns, Integer.valueOf(columns));
                                        }
                                    }
                                }
                                // An item is checked when it equals the stored gridColumns, so a
                                // stored value outside 1 to 4 leaves none checked.
                                menu.add(3, itemId, order, title).setCheckable(true).setChecked(columns == selectedColumns);
                                columns++;
                            }
                            // Group 3 is made exclusive on its own, separate from the view-mode
                            // choice in group 2.
                            menu.setGroupCheckable(3, true, true);
                        }
                        viewMenu.setOnMenuItemClickListener(new MenuItemListener(viewHolder, 1));
                        PopupMenuCreator.applyTheme(viewMenu, view.getContext());
                        PopupMenuCreator.showThemed(viewMenu, view);
                        return;
                    }
                    return;
                }
                return;
            default:
                MultiRoleHolder orderHolder = this.owner;
                LocalMusicScreen orderState = (LocalMusicScreen) orderHolder.third;
                if (orderState != null) {
                    // The SetSort sent to the holder's first slot keeps the active collection and
                    // the sort field and changes only the direction.
                    SortConfig sortConfig = orderState.presentation;
                    // Direction ordinal 0 maps to DESCENDING and ordinal 1 to ASCENDING. Any other
                    // value goes to throwNoWhenBranchMatched and returns without sending anything.
                    int ordinal = sortConfig.direction.ordinal();
                    LibrarySortDirection sortOrder2 = null;
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            sortOrder2 = LibrarySortDirection.ASCENDING;
                        } else {
                            Assertions.throwNoWhenBranchMatched();
                            return;
                        }
                    } else {
                        sortOrder2 = LibrarySortDirection.DESCENDING;
                    }
                    ((ValueConsumer) orderHolder.first).invoke(new SetSort(orderState.activeCollection, sortConfig.field, sortOrder2));
                    return;
                }
                return;
        }
    }
}
