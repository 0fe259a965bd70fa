/*
 * Opens the radio overflow popup from the menu_radio_top resource, anchored to a given view. It
 * adjusts which items are visible, applies the popup theme and sends every click through a
 * MenuItemClickDispatcher that wraps the caller's handler. dispatchMenuItemClick is the logging
 * path for a click: it writes the item id and title, then returns whatever the handler returns.
 * show must run on a fragment that is currently added, or it only logs and returns.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppUtils2;
import androidx.fragment.app.Fragment;
import unnamed.MenuItemClickDispatcher;

public final class RadioOverflowMenuPresenter {
    public static final RadioOverflowMenuPresenter INSTANCE = new RadioOverflowMenuPresenter();
    private static final String TAG = "RadioOverflowMenuPresenter";

    /**
     * The boolean returned here is passed back unchanged as the click result by
     * dispatchMenuItemClick.
     */
    public interface MenuItemHandler {
        boolean onMenuItemSelected(MenuItem menuItem);
    }

    private RadioOverflowMenuPresenter() {}

    public static boolean dispatchMenuItemClick(MenuItemHandler menuItemHandler, MenuItem menuItem) {
        return logAndDispatchMenuItemClick(menuItemHandler, menuItem);
    }

    public static final void show(final Fragment fragment, View anchor, boolean hideSleepTimer, boolean hostToolbar, MenuItemHandler menuItemHandler) {
        fragment.getClass();
        anchor.getClass();
        menuItemHandler.getClass();
        // The early return has to come before requireContext further down, which throws
        // IllegalStateException when the fragment is not attached.
        if (!fragment.isAdded()) {
            AppLog.d(TAG, "RADIO_HOST_MENU event=popup_open_skipped reason=fragment_not_added");
            return;
        }
        // hostToolbar is used only in this diagnostic line and does not change the menu. The line
        // also records whether the anchor is shown and attached, which helps explain a popup that
        // never appears.
        StringBuilder sbAppendFlags = AppUtils2.newBuilderFlags("RADIO_HOST_MENU event=popup_open anchorShown=", anchor.isShown(), " anchorAttached=", anchor.isAttachedToWindow(), " hostToolbar=");
        sbAppendFlags.append(hostToolbar);
        AppLog.d(TAG, sbAppendFlags.toString());
        PopupMenu popupMenuNewInstance = PopupMenuCreator.newInstance(anchor);
        popupMenuNewInstance.getClass();
        popupMenuNewInstance.getMenuInflater().inflate(R.menu.menu_radio_top, popupMenuNewInstance.getMenu());
        Menu menu = popupMenuNewInstance.getMenu();
        menu.getClass();
        // Items are hidden or shown before theming and showing, so a hidden item is never
        // displayed even briefly.
        INSTANCE.configureMenu(menu, hideSleepTimer);
        PopupMenuCreator.applyTheme(popupMenuNewInstance, fragment.requireContext());
        // The same dispatcher is set as the PopupMenu listener and also handed to the themed list
        // popup, so a click from either surface reaches the same handler.
        MenuItemClickDispatcher menuItemClickDispatcher = new MenuItemClickDispatcher(1, menuItemHandler);
        popupMenuNewInstance.setOnMenuItemClickListener(menuItemClickDispatcher);
        PopupMenuCreator.showThemedListPopup(anchor, popupMenuNewInstance.getMenu(), menuItemClickDispatcher);
        AppLog.d(TAG, "RADIO_HOST_MENU event=popup_shown");
    }

    private static final boolean logAndDispatchMenuItemClick(MenuItemHandler menuItemHandler, MenuItem menuItem) {
        AppLog.d(TAG, "RADIO_HOST_MENU event=item_click itemId=" + menuItem.getItemId() + " title=" + menuItem.getTitle());
        return menuItemHandler.onMenuItemSelected(menuItem);
    }

    /**
     * Search and upgrade are always hidden and skin is always shown. Sleep timer is hidden only
     * when z is true; with z false it keeps the visibility it was inflated with. Each lookup is
     * null-checked, so the menu resource may leave out any of these ids without a crash.
     */
    private final void configureMenu(Menu menu, boolean z) {
        MenuItem menuItemFindItem = menu.findItem(R.id.action_search);
        if (menuItemFindItem != null) {
            menuItemFindItem.setVisible(false);
        }
        MenuItem menuItemFindItem2 = menu.findItem(R.id.action_upgrade);
        if (menuItemFindItem2 != null) {
            menuItemFindItem2.setVisible(false);
        }
        MenuItem menuItemFindItem3 = menu.findItem(R.id.action_skin);
        if (menuItemFindItem3 != null) {
            menuItemFindItem3.setVisible(true);
        }
        if (!z) {
            return;
        }
        MenuItem menuItemFindItem4 = menu.findItem(R.id.action_sleep_timer);
        if (menuItemFindItem4 == null) {
            return;
        }
        menuItemFindItem4.setVisible(false);
    }
}
