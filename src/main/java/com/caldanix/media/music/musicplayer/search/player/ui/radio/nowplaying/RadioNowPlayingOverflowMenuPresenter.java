/*
 * Builds and shows the overflow popup for the radio now-playing screen. show() gets a PopupMenu
 * from PopupMenuCreator and adds items whose order values (1 to 7) fix their position; the upgrade
 * and save-image rows appear only when their flags are set. It then forces icons on, applies the
 * theme, routes each click to the caller's MenuItemHandler and displays the popup. The two
 * checkable rows take their label, checked flag and icon from the RadioNowPlayingOverflowMenuState
 * passed in. The menu therefore reflects that state only as it was when show() ran, and a changed
 * state needs a new show() call.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.caldanix.media.music.musicplayer.search.player.ui.dialog.PopupMenuCreator;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import androidx.fragment.app.Fragment;

public final class RadioNowPlayingOverflowMenuPresenter {

    /**
     * Item ids for rows this class adds. The caller's MenuItemHandler receives the clicked
     * MenuItem and can compare getItemId() against them, while the sleep-timer and upgrade rows
     * use resource ids instead.
     */
    public static final int MENU_FORCE_PREMIUM = 1207;
    public static final int MENU_FORCE_RELEASE = 1208;

    public static final int MENU_SHARE = 1201;
    public static final int MENU_SAVE_IMAGE = 1202;
    public static final int MENU_TOGGLE_SCREEN = 1204;
    public static final int MENU_TOGGLE_DOWNLOAD = 1209;
    public static final int MENU_TOGGLE_VISUALIZER = 1210;
    public static final int MENU_CYCLE_VISUALIZER_STYLE = 1211;
    /**
     * Lets the static show() reach the private forceShowPopupMenuIcons().
     */
    public static final RadioNowPlayingOverflowMenuPresenter INSTANCE = new RadioNowPlayingOverflowMenuPresenter();

    public interface MenuItemHandler {
        boolean onMenuItemSelected(MenuItem item);
    }

    private RadioNowPlayingOverflowMenuPresenter() {
    }

    /**
     * The fragment must be attached, because requireContext() throws IllegalStateException
     * otherwise, and state must not be null. The handler's boolean result is passed back to
     * PopupMenu as the clicked item's result.
     */
    public static final void show(final Fragment fragment, final View anchor,
                                  final boolean showUpgradeItem, final boolean isPremium,
                                  final CharSequence tier, RadioNowPlayingOverflowMenuState state,
                                  boolean showSaveImageItem,
                                  final MenuItemHandler onMenuItemSelected) {
        PopupMenu popupMenu = PopupMenuCreator.newInstance(anchor);
        Menu menu = popupMenu.getMenu();
        menu.add(0, R.id.action_sleep_timer, 1, R.string.sleep_timer);
        if (showUpgradeItem) {
            menu.add(0, R.id.action_upgrade, 2, R.string.btn_upgrade)
                    .setIcon(R.drawable.ic_crown_sparkle_24dp);
        }
        menu.add(0, MENU_SHARE, 3, R.string.radio_details_share)
                .setIcon(android.R.drawable.ic_menu_share);
        if (showSaveImageItem) {
            menu.add(0, MENU_SAVE_IMAGE, 4, R.string.radio_details_save_image);
        }
        // Both toggle rows read the same getter for the label string, the checked flag and the
        // icon resolver, so all three always agree. Order 5 and 7 leave slot 6 empty.
        MenuItem downloadItem = menu.add(0, MENU_TOGGLE_DOWNLOAD, 5,
                        state.getArtworkDownloadEnabled()
                                ? R.string.radio_details_download_artwork_on
                                : R.string.radio_details_download_artwork_off)
                .setCheckable(true)
                .setChecked(state.getArtworkDownloadEnabled());
        downloadItem.setIcon(
                RadioNowPlayingMenuCheckboxIconResolver.INSTANCE.icon(
                        fragment.requireContext(),
                        state.getArtworkDownloadEnabled()));
        MenuItem screenItem = menu.add(0, MENU_TOGGLE_SCREEN, 7,
                        state.getPaletteOnScreenEnabled()
                                ? R.string.radio_details_use_artwork_colors_screen_on
                                : R.string.radio_details_use_artwork_colors_screen_off)
                .setCheckable(true)
                .setChecked(state.getPaletteOnScreenEnabled());
        screenItem.setIcon(
                RadioNowPlayingMenuCheckboxIconResolver.INSTANCE.icon(
                        fragment.requireContext(),
                        state.getPaletteOnScreenEnabled()));
        // Runs before showThemedListPopup so that the icons set above are drawn the first time the
        // list appears.
        INSTANCE.forceShowPopupMenuIcons(popupMenu);
        PopupMenuCreator.applyTheme(popupMenu, fragment.requireContext());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onMenuItemSelected.onMenuItemSelected(item);
            }
        });
        PopupMenuCreator.showThemedListPopup(popupMenu, anchor);
    }

    // PopupMenu hides item icons by default; enable them through the internal popup helper.
    private void forceShowPopupMenuIcons(PopupMenu popupMenu) {
        if (popupMenu == null) {
            return;
        }
        try {
            // Reads PopupMenu's private "mPopup" helper and invokes its setForceShowIcon(true).
            // Any exception, such as a missing field or method, is swallowed, so the menu still
            // shows, just without icons.
            Field mPopupField = PopupMenu.class.getDeclaredField("mPopup");
            mPopupField.setAccessible(true);
            Object helper = mPopupField.get(popupMenu);
            if (helper != null) {
                Method setForceShowIcon = helper.getClass().getDeclaredMethod("setForceShowIcon", boolean.class);
                setForceShowIcon.setAccessible(true);
                setForceShowIcon.invoke(helper, true);
            }
        } catch (Exception ignored) {}
    }
}
