/*
 * Routes library navigation and the home overflow menu to whichever local-music surface is live.
 * open() selects the library root, then either switches the root fragment's pager section through
 * its view model or passes the target to detailNavigator; close() runs detailCloser. Menus work in
 * two steps: populateHomeOverflow adds the view-as and grid-size entries, and
 * handleHomeCustomOverflow shows the matching popup. Each popup's click handler looks up the
 * surface through currentSurface() at click time. Display type and column count are read from
 * SettingsManager each time a menu is built.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.fragment.app.Fragment;
import unnamed.BrowseTarget;
import unnamed.DefaultArgsMarker;
import unnamed.LocalMusicRootFragment;
import unnamed.LocalMusicRootPagerState;
import unnamed.LocalMusicRootViewModel;
import unnamed.LocalMusicSurface;
import unnamed.MediaCategory;
import unnamed.MenuItemClickListener;
import unnamed.SectionKey;
import unnamed.ShuttleUtils;
import unnamed.SettingsManager;
import unnamed.ViewMode;

public final class LibraryLocalMusicCoordinator {
  /**
   * Item ids shared by the overflow entries and popups; handleHomeCustomOverflow and the view-as
   * click handler compare item ids against these values.
   */
  @Deprecated
  public static final int HOME_POPUP_ORDER_ITEM = 110;
  @Deprecated
  public static final int HOME_POPUP_LIBRARY_VIEW_AS = 536936456;
  @Deprecated
  public static final int HOME_POPUP_LIBRARY_GRID_SIZE = 536936457;
  @Deprecated
  public static final int HOME_POPUP_VIEW_AS_LIST = 536936458;
  @Deprecated
  public static final int HOME_POPUP_VIEW_AS_GRID = 536936459;
  @Deprecated
  public static final int HOME_POPUP_GROUP_GRID = 1;
  @Deprecated
  public static final String TAG = "LibraryLocalMusic";
  private static final LibraryLocalMusicCoordinator.Companion Companion = new LibraryLocalMusicCoordinator.Companion(null);
  /**
   * All six fields are set once by the constructor; the providers are queried on each use, so the
   * fragments they return can differ between calls.
   */
  private final Fragment host;
  private final LibraryFragmentProvider activeFragmentProvider;
  private final LibraryFragmentProvider rootFragmentProvider;
  private final Runnable selectLibraryRoot;
  private final LocalMusicDetailNavigator detailNavigator;
  private final Runnable detailCloser;

  public LibraryLocalMusicCoordinator(Fragment host, LibraryFragmentProvider activeFragmentProvider, LibraryFragmentProvider rootFragmentProvider, Runnable selectLibraryRoot, LocalMusicDetailNavigator detailNavigator, Runnable detailCloser) {
    this.host = host;
    this.activeFragmentProvider = activeFragmentProvider;
    this.rootFragmentProvider = rootFragmentProvider;
    this.selectLibraryRoot = selectLibraryRoot;
    this.detailNavigator = detailNavigator;
    this.detailCloser = detailCloser;
  }

  public final boolean isLocalMusicFragment(Fragment fragment) {
    return fragment instanceof LocalMusicSurface;
  }

  public final boolean isExpectedRoot(Fragment fragment) {
    return fragment instanceof LocalMusicRootFragment;
  }

  /**
   * Starts the root on the songs section; open() later writes the same key into the view model's
   * saved state.
   */
  public final Fragment createRootFragment() {
    List rootSections = LocalMusicRootFragment.ROOT_SECTIONS;
    Fragment fragment = new LocalMusicRootFragment();
    Bundle bundle = new Bundle();
    bundle.putString("local_music_selected_root_section", MediaCategory.SONGS.name());
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Does nothing once the host is detached. A SectionKey whose section the root fragment lists
   * switches the root pager in place; any other target, including an unlisted section, goes to
   * detailNavigator.
   */
  public final void open(BrowseTarget target, String source) {
    if (!host.isAdded()) {
      return;
    } else {
      // Runs before the root fragment is fetched, so while the host is added the library root is
      // selected for every target, section or not.
      selectLibraryRoot.run();
      Fragment rootFragment = rootFragmentProvider.get();
      if (target instanceof SectionKey && rootFragment instanceof LocalMusicRootFragment) {
        LocalMusicRootFragment localRoot = (LocalMusicRootFragment) rootFragment;
        MediaCategory section = ((SectionKey) target).section;
        if (localRoot.sections.indexOf(section) >= 0) {
          if (!localRoot.isAdded()) {
            // Not attached yet: the root picks this section up once it is shown.
            localRoot.pendingSection = section;
            return;
          }
          // Both this check and the equality test below return early when the requested section is
          // already current, so the flow and saved state are written only on a real change.
          if (((LocalMusicRootPagerState) localRoot.getViewModel().rootSectionState.getValue()).selectedSection == section) {
            return;
          }
          LocalMusicRootViewModel viewModel = localRoot.getViewModel();
          MutableStateFlow selectedState = viewModel.rootSectionFlow;
          LocalMusicRootPagerState state = new LocalMusicRootPagerState(section);
          if (state.equals(selectedState.getValue())) {
            return;
          }
          selectedState.setValue(state);
          // Stored under the same key createRootFragment uses for its argument, keeping saved
          // state in step with the flow.
          viewModel.savedStateHandle.set("local_music_selected_root_section", section.name());
          return;
        }
      }
      detailNavigator.open(target, source);
    }
  }

  public final void openRootSection(MediaCategory section) {
    if (section == MediaCategory.FOLDERS) {
      WeakReference reference = ShuttleUtils.pendingArtworkRef;
    }
    open(new SectionKey(section), "");
  }

  /**
   * Back is consumed only while drawerOpen is true and a live surface's handleBackPress returns
   * true; with no live surface the press is left to the caller.
   */
  public final boolean consumeSearchBack(boolean drawerOpen) {
    if (drawerOpen) {
      LocalMusicSurface surface = this.currentSurface();
      return surface != null && surface.handleBackPress();
    }
    return false;
  }

  /**
   * Returns true only for the two ids added by populateHomeOverflow, and only when the active
   * fragment is a local-music surface.
   */
  public final boolean handleHomeCustomOverflow(MenuItem item, View anchor, Fragment active) {
    if (!this.isLocalMusicFragment(active)) {
      return false;
    }

    switch (item.getItemId()) {
      case HOME_POPUP_LIBRARY_VIEW_AS:
        this.showViewAsPopup(anchor);
        return true;
      case HOME_POPUP_LIBRARY_GRID_SIZE:
        this.showGridSizePopup(anchor);
        return true;
      default:
        return false;
    }
  }

  private final boolean isLive(Fragment fragment) {
    // The instanceof check also rejects null, before isAdded() is called.
    return this.isLocalMusicFragment(fragment) && fragment != null && fragment.isAdded() && fragment.getView() != null;
  }

  /**
   * Prefers the active fragment; otherwise returns the first live fragment in the host's child
   * fragment manager, or null when none has a view.
   */
  private final LocalMusicSurface currentSurface() {
    Fragment active = activeFragmentProvider.get();
    if (isLive(active)) {
      return (LocalMusicSurface) active;
    }

    Iterable fragments = this.host.getChildFragmentManager().getFragments();
    Iterator iterator = fragments.iterator();

    Object item;
    do {
      if (!iterator.hasNext()) {
        item = null;
        break;
      }

      item = iterator.next();
    } while (!this.isLive((Fragment) item));

    if (item instanceof LocalMusicSurface) {
      return (LocalMusicSurface) item;
    } else {
      return null;
    }
  }

  private final void showGridSizePopup(View anchor) {
    if (!host.isAdded()) {
      return;
    }

    PopupMenu popup = PopupMenuCreator.newInstance(anchor);
    Menu menu = popup.getMenu();
    SettingsManager.getInstance();
    // Clamps the stored column count into 1..4, defaulting to 2 when unset; a stored 0 becomes 1,
    // so the one-column entry is checked.
    int current = Math.max(1, Math.min(4, SettingsManager.getIntPref("library_home_column_count", 2)));

    for (int columns = 1; columns < 4; ++columns) {
      // Each item's id and order equal its column count, which the click handler reads back
      // through getItemId().
      MenuItem item = menu.add(HOME_POPUP_GROUP_GRID, columns, columns, this.host.getString(R.string.menu_grid_size_columns, new Object[]{columns}));
      item.setCheckable(true);
      item.setChecked(columns == current);
    }

    menu.setGroupCheckable(HOME_POPUP_GROUP_GRID, true, true);
    PopupMenuCreator.applyTheme(popup, host.requireContext());
    popup.setOnMenuItemClickListener(item -> showGridSizePopup$lambda$5(this, item));
    PopupMenuCreator.showThemed(popup, anchor);
  }

  /**
   * Passes the chosen column count from the item id to onTabSelected, then sets the surface to
   * GRID; with no live surface nothing changes, but the click is still reported handled.
   */
  private static final boolean showGridSizePopup$lambda$5(final LibraryLocalMusicCoordinator coordinator, final MenuItem menuItem) {
    LocalMusicSurface surface = coordinator.currentSurface();
    if (surface != null) {
      surface.onTabSelected(menuItem.getItemId());
      surface.onFilterSelected(ViewMode.GRID);
    }

    return true;
  }

  private final void showViewAsPopup(View anchor) {
    if (!host.isAdded()) {
      return;
    }

    PopupMenu popup = PopupMenuCreator.newInstance(anchor);
    Menu menu = popup.getMenu();
    SettingsManager.getInstance();
    // Any non-zero stored display type, including the default 1, means grid; only 0 means list.
    boolean selectedGrid = SettingsManager.getIntPref("library_home_display_type", 1) != 0;
    MenuItem list = menu.add(0, HOME_POPUP_VIEW_AS_LIST, 0, R.string.view_options_list);
    MenuItem grid = menu.add(0, HOME_POPUP_VIEW_AS_GRID, 1, R.string.view_options_grid);
    list.setCheckable(true);
    grid.setCheckable(true);
    menu.setGroupCheckable(0, true, true);
    list.setChecked(!selectedGrid);
    grid.setChecked(selectedGrid);
    PopupMenuCreator.applyTheme(popup, this.host.requireContext());
    popup.setOnMenuItemClickListener(item -> showViewAsPopup$lambda$4(this, item));
    PopupMenuCreator.showThemed(popup, anchor);
  }

  private static final boolean showViewAsPopup$lambda$4(final LibraryLocalMusicCoordinator coordinator, final MenuItem menuItem) {
    ViewMode mode = menuItem.getItemId() == HOME_POPUP_VIEW_AS_LIST ? ViewMode.LIST : ViewMode.GRID;
    LocalMusicSurface surface = coordinator.currentSurface();
    if (surface != null) {
      surface.onFilterSelected(mode);
    }

    return true;
  }

  /**
   * With no live surface this logs and returns false; otherwise it refreshes the surface and
   * returns true.
   */
  public final boolean showSearchFromHost() {
    LocalMusicSurface surface = this.currentSurface();
    if (surface == null) {
      AppLog.d("LibraryLocalMusic", "LOCAL_SEARCH event=search_click_skipped reason=missing_live_browse3_fragment");
      return false;
    } else {
      surface.refreshContent();
      return true;
    }
  }

  /**
   * View-as goes at order 110 and grid size at 111, so grid size follows it; grid size is left out
   * when the stored display type is 0, the same list rule showViewAsPopup uses.
   */
  public final void populateHomeOverflow(Fragment active, Menu menu) {
    if (!this.isLocalMusicFragment(active)) {
      return;
    }

    addLaunchItem(menu, HOME_POPUP_LIBRARY_VIEW_AS, HOME_POPUP_ORDER_ITEM, R.string.view_as_title);
    SettingsManager.getInstance();
    if (SettingsManager.getIntPref("library_home_display_type", 1) == 0) {
      return;
    }

    addLaunchItem(menu, HOME_POPUP_LIBRARY_GRID_SIZE, 111, R.string.menu_grid_size);
  }

  private final void addLaunchItem(Menu menu, int id, int order, int titleRes) {
    // Fragment.getString needs an attached host, so this must run while the host is added.
    menu.add(0, id, order, host.getString(titleRes));
  }

  public final void close() {
    detailCloser.run();
  }

  /**
   * Static entry points that run the popup click handlers directly for a given item, without
   * showing a popup.
   */
  public static boolean onViewAsItemClicked(LibraryLocalMusicCoordinator coordinator, MenuItem menuItem) {
    return showViewAsPopup$lambda$4(coordinator, menuItem);
  }

  public static boolean onGridSizeItemClicked(LibraryLocalMusicCoordinator coordinator, MenuItem menuItem) {
    return showGridSizePopup$lambda$5(coordinator, menuItem);
  }

    /**
     * Holds no state; the marker-taking constructor ignores its argument and delegates to the
     * private one.
     */
    public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultArgsMarker marker) {
        this();
      }
    }
}
