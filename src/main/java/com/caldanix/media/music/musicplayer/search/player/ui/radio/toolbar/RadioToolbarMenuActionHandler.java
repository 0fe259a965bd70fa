/*
 * Maps a menu item id to one of seven callbacks and reports whether the id was recognised. Search,
 * language, settings, favourites and skin taps are first logged as radio_shell events under their
 * own action names; upgrade and sleep timer taps run their callback with no logging here.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.EventBuilder;

/**
 * Routes Radio toolbar menu taps to caller-supplied callbacks, logging most of them first.
 */
public final class RadioToolbarMenuActionHandler {

    private RadioToolbarMenuActionHandler() {
    }

    public static boolean handle(
            @NonNull MenuItem item,
            @NonNull Runnable onSearch,
            @NonNull Runnable onLanguage,
            @NonNull Runnable onSettings,
            @NonNull Runnable onFavorites,
            @NonNull Runnable onUpgrade,
            @NonNull Runnable openSkinWorkshop,
            @NonNull Runnable showSleepTimerDialog) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            EventBuilder.logRadioAction("radio_shell", "toolbar_search", null, null, null);
            onSearch.run();
            return true;
        }
        if (id == R.id.action_language) {
            EventBuilder.logRadioAction("radio_shell", "toolbar_language", null, null, null);
            onLanguage.run();
            return true;
        }
        if (id == R.id.action_settings) {
            EventBuilder.logRadioAction("radio_shell", "toolbar_settings", null, null, null);
            onSettings.run();
            return true;
        }
        if (id == R.id.action_saved_favourites) {
            EventBuilder.logRadioAction("radio_shell", "toolbar_favorites", null, null, null);
            onFavorites.run();
            return true;
        }
        if (id == R.id.action_upgrade) {
            onUpgrade.run();
            return true;
        }
        if (id == R.id.action_skin) {
            EventBuilder.logRadioAction("radio_shell", "toolbar_skin", null, null, null);
            openSkinWorkshop.run();
            return true;
        }
        if (id == R.id.action_sleep_timer) {
            showSleepTimerDialog.run();
            return true;
        }
        // Returning false lets the caller fall back to default options-menu handling for ids not
        // listed above.
        return false;
    }
}
