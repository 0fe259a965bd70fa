/*
 * Maps an overflow menu item id to one action and returns whether the click was handled. The
 * sleep-timer and upgrade items are matched by resource id and simply run a callback. The other
 * items are matched by fixed numeric ids and delegate to artwork, share, visualizer or
 * debug-entitlement handlers. The two artwork toggles first flip the menu state through
 * RadioNowPlayingOverflowMenuReducer and store it through the setter. The router holds no state;
 * it works only on its parameters and SettingsManager.getInstance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.MenuItem;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioDebugEntitlementMenuActionHandler;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.function.IntConsumer;
import java.util.function.IntFunction;
import java.util.function.IntUnaryOperator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.fragment.app.Fragment;
import unnamed.OneArgFunction;
import unnamed.SettingsManager;
import unnamed.ZeroArgAction;

public final class RadioNowPlayingOverflowMenuActionRouter {

    @NotNull
    public static final RadioNowPlayingOverflowMenuActionRouter INSTANCE = new RadioNowPlayingOverflowMenuActionRouter();

    private RadioNowPlayingOverflowMenuActionRouter() {
    }

    /**
     * The boolean, int and string arguments are values the caller read beforehand; only the
     * menu-state getter and setter let a branch read and write live state.
     */
    public static final boolean handle(@NotNull Fragment fragment,
                                       @NotNull MenuItem item,
                                       @NotNull RadioNowPlayingSnapshot snapshot,
                                       boolean visualizerVisible,
                                       int visualizerModeIndex,
                                       @NotNull ZeroArgAction menuStateProvider,
                                       @NotNull OneArgFunction menuStateSetter,
                                       @Nullable String song,
                                       @Nullable String artist,
                                       @NotNull Runnable showSleepTimerDialog,
                                       @NotNull Runnable showUpgradePaywall,
                                       @NotNull RadioArtworkBitmapLoaderAction loadArtwork,
                                       @NotNull RadioStationMetadataPredicate hasMetadata,
                                       @NotNull Runnable clearArtworkState,
                                       @NotNull RadioResolvedArtworkNotifier notifyServiceArtwork,
                                       @NotNull RadioArtworkFetchRequester fetchArtwork,
                                       @NotNull Runnable refreshNowPlayingDialog,
                                       @NotNull Runnable refreshArtworkThemeState,
                                       @NotNull Runnable showVisualizerOverlay,
                                       @NotNull Runnable hideVisualizerOverlay,
                                       @NotNull IntUnaryOperator normalizeVisualizerModeIndex,
                                       @NotNull IntConsumer setVisualizerModeIndex,
                                       @NotNull Runnable persistVisualizerMode,
                                       @NotNull Runnable applyVisibleVisualizerMode,
                                       @NotNull Runnable updateVisualizerPlaybackState,
                                       @NotNull Runnable scheduleNowPlayingDialogEffects,
                                       @NotNull IntFunction<String> visualizerModeLabel,
                                       @NotNull Runnable afterDebugEntitlementChanged) {
        // The sleep-timer and upgrade items are matched first and return true after running their
        // callback, before the settings instance is fetched.
        int itemId = item.getItemId();
        if (itemId == R.id.action_sleep_timer) {
            showSleepTimerDialog.run();
            return true;
        }
        if (itemId == R.id.action_upgrade) {
            showUpgradePaywall.run();
            return true;
        }

        // Fetched once here and shared by the screen-colour, download and both debug branches.
        SettingsManager settings = SettingsManager.getInstance();

        switch (itemId) {
            case 1204 -> {
                // The toggled state is stored before the handler runs, and the handler gets the
                // new palette flag from it; the handler's boolean becomes the click result.
                RadioNowPlayingOverflowMenuState currentState = (RadioNowPlayingOverflowMenuState) menuStateProvider.invoke();
                RadioNowPlayingOverflowMenuState toggledState = RadioNowPlayingOverflowMenuReducer.togglePaletteOnScreen(currentState);
                menuStateSetter.invoke(toggledState);
                return RadioNowPlayingArtworkMenuActionHandler.toggleScreenArtworkColors(
                        fragment,
                        item,
                        toggledState.getPaletteOnScreenEnabled(),
                        settings,
                        refreshArtworkThemeState);
            }
            case 1209 -> {
                RadioNowPlayingOverflowMenuState currentState = (RadioNowPlayingOverflowMenuState) menuStateProvider.invoke();
                // The download toggle follows the same order: reduce, store, then pass the new
                // download flag with the snapshot, song, artist and artwork callbacks to
                // toggleDownloadArtwork.
                RadioNowPlayingOverflowMenuState toggledState = RadioNowPlayingOverflowMenuReducer.toggleDownload(currentState);
                menuStateSetter.invoke(toggledState);
                return RadioNowPlayingArtworkMenuActionHandler.toggleDownloadArtwork(
                        fragment,
                        toggledState.getArtworkDownloadEnabled(),
                        item,
                        snapshot,
                        settings,
                        song,
                        artist,
                        hasMetadata,
                        clearArtworkState,
                        notifyServiceArtwork,
                        fetchArtwork,
                        refreshNowPlayingDialog);
            }
            case 1201 -> {
                // Share always reports the click as handled.
                RadioNowPlayingShareLauncher.share(fragment, snapshot);
                return true;
            }
            case 1202 -> {
                // Saving gets loadArtwork for the bitmap and returns the handler's own result.
                return RadioNowPlayingArtworkMenuActionHandler.saveImage(fragment, snapshot, loadArtwork);
            }
            case 1210 -> {
                // The handler receives both the show and hide overlay callbacks along with the
                // visibility read at click time.
                return RadioNowPlayingVisualizerMenuActionHandler.toggle(
                        fragment,
                        item,
                        visualizerVisible,
                        showVisualizerOverlay,
                        hideVisualizerOverlay);
            }
            case 1211 -> {
                // The handler gets the mode index, visibility and every mode and overlay callback,
                // so normalising, storing, applying and labelling the next mode all happen inside
                // RadioNowPlayingVisualizerMenuActionHandler.
                return RadioNowPlayingVisualizerMenuActionHandler.cycleStyle(
                        fragment,
                        visualizerModeIndex,
                        visualizerVisible,
                        normalizeVisualizerModeIndex,
                        setVisualizerModeIndex,
                        persistVisualizerMode,
                        showVisualizerOverlay,
                        hideVisualizerOverlay,
                        applyVisibleVisualizerMode,
                        updateVisualizerPlaybackState,
                        scheduleNowPlayingDialogEffects,
                        visualizerModeLabel);
            }
            case 1207 -> {
                // Only the force-premium toggle receives afterDebugEntitlementChanged;
                // force-release at 1208 gets just the fragment and settings.
                return RadioDebugEntitlementMenuActionHandler.toggleForcePremium(
                        fragment,
                        settings,
                        afterDebugEntitlementChanged);
            }
            case 1208 -> {
                return RadioDebugEntitlementMenuActionHandler.toggleForceRelease(fragment, settings);
            }
            // Any other id returns false, so the caller treats the item as not handled.
            default -> {
                return false;
            }
        }
    }
}
