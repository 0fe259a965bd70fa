/*
 * Connects the host fragment's options-menu callbacks to the toolbar controller, supplying the
 * five caller-side actions it needs: search, language picker, settings and favourites through the
 * navigation controller, and the skin workshop through the theme studio controller. Menu creation
 * passes straight through.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioNavigationFragmentController;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.theme.RadioThemeStudioFragmentController;

/**
 * Routes host options-menu callbacks into {@link RadioToolbarFragmentController} menu handling with
 * navigation routes.
 */
public final class RadioToolbarHostMenuController {

    private final RadioToolbarFragmentController toolbarController;
    /**
     * May be null; then the four navigation actions do nothing, yet the handler still returns true
     * for those items, so the tap is consumed with no effect.
     */
    private final RadioNavigationFragmentController navigationController;
    private final RadioThemeStudioFragmentController themeStudioController;

    public RadioToolbarHostMenuController(
            @NonNull RadioToolbarFragmentController toolbarController,
            @Nullable RadioNavigationFragmentController navigationController,
            @NonNull RadioThemeStudioFragmentController themeStudioController) {
        this.toolbarController = toolbarController;
        this.navigationController = navigationController;
        this.themeStudioController = themeStudioController;
    }

    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        toolbarController.onCreateOptionsMenu(menu, inflater);
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Argument order must match onOptionsItemSelected: search, language, settings, favourites,
        // then skin workshop; all are Runnables, so a swap would still compile.
        return toolbarController.onOptionsItemSelected(
                item,
                () -> {
                    if (navigationController != null) {
                        navigationController.openRadioSearch();
                    }
                },
                () -> {
                    if (navigationController != null) {
                        navigationController.openRadioLanguagePicker();
                    }
                },
                () -> {
                    if (navigationController != null) {
                        navigationController.openSettingsScreen();
                    }
                },
                () -> {
                    if (navigationController != null) {
                        navigationController.openRadioFavoritesLegacy();
                    }
                },
                () -> themeStudioController.openFromOwningHost());
    }
}
