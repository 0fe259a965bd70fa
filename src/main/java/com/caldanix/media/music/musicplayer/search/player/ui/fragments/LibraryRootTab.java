/*
 * Maps each library root tab to its pager page, bottom-navigation item id and analytics name, with
 * lookups from a page index or a navigation id back to the tab.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Iterator;

import unnamed.DefaultArgsMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LibraryRootTab {
  RADIO(0, R.id.nav_radio, "radio"),
  PODCASTS(1, R.id.nav_podcast, "podcast"),
  LOCAL(2, R.id.nav_library, "local");

  public static final Companion Companion = new Companion(null);

  /**
   * Captured once from values() in declaration order, the order the lookups below scan.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final int pageIndex;
  private final int navigationItemId;
  private final String analyticsName;

  LibraryRootTab(int page, int id, String name) {
    this.pageIndex = page;
    this.navigationItemId = id;
    this.analyticsName = name;
  }

  public final int getPageIndex() {
    return this.pageIndex;
  }

  public final int getNavigationItemId() {
    return this.navigationItemId;
  }

  public final String getAnalyticsName() {
    return this.analyticsName;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Scans entries in declaration order and returns the first tab whose navigation item id equals
     * itemId; for example R.id.nav_podcast gives PODCASTS.
     */
    public static LibraryRootTab fromNavigationItem(int itemId) {
      LibraryRootTab e = null;
      Iterator iterator = LibraryRootTab.getEntries().iterator();
      while (true) {
        Object element = null;
        do {
          if (!iterator.hasNext()) {
            e = null;
            break;
          }
          element = iterator.next();
        } while (((LibraryRootTab) element).getNavigationItemId() != itemId);
        if (element == null) {
          break;
        }
        e = (LibraryRootTab) element;
        break;
      }

      return e;
    }

    /**
     * Same scan keyed on the page index: position 2 gives LOCAL, since page indexes follow
     * declaration order 0, 1, 2.
     */
    public static LibraryRootTab fromPage(int position) {
      LibraryRootTab e = null;
      Iterator iterator = LibraryRootTab.getEntries().iterator();
      while (true) {
        Object element = null;
        do {
          if (!iterator.hasNext()) {
            e = null;
            break;
          }
          element = iterator.next();
        } while (((LibraryRootTab) element).getPageIndex() != position);
        if (element == null) {
          break;
        }
        e = (LibraryRootTab) element;
        break;
      }

      return e;
    }

    /**
     * The marker argument is ignored; this only delegates to the private constructor.
     */
    public Companion(DefaultArgsMarker marker) {
      this();
    }
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }
}
