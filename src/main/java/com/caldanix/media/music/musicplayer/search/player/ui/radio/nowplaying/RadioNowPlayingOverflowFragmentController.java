/*
 * Shows the radio now-playing overflow menu and routes its clicks. show reloads the menu state
 * from SettingsManager into the shared state holder. It then passes the presenter the fragment,
 * the anchor, the upgrade flag, the visualizer visibility and style label, the reloaded state, a
 * logo flag, and a MultiHandler built around this controller and the snapshot. handleMenuItem
 * forwards a click to handle. handle unpacks every callback from the four holders and hands them
 * to RadioNowPlayingOverflowMenuActionRouter along with the current visualizer and metadata
 * values.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import unnamed.StringUtils;
import android.view.MenuItem;
import android.view.View;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import org.jetbrains.annotations.NotNull;

import unnamed.MultiHandler;
import unnamed.SettingsManager;

public final class RadioNowPlayingOverflowFragmentController {

    @NotNull
    private final RadioNowPlayingOverflowStateContext state;

    @NotNull
    private final RadioNowPlayingOverflowMenuActions menuActions;

    @NotNull
    private final RadioNowPlayingOverflowArtworkActions artworkActions;

    @NotNull
    private final RadioNowPlayingOverflowVisualizerActions visualizerActions;

    public RadioNowPlayingOverflowFragmentController(@NotNull RadioNowPlayingOverflowStateContext state,
                                                     @NotNull RadioNowPlayingOverflowMenuActions menuActions,
                                                     @NotNull RadioNowPlayingOverflowArtworkActions artworkActions,
                                                     @NotNull RadioNowPlayingOverflowVisualizerActions visualizerActions) {
        this.state = state;
        this.menuActions = menuActions;
        this.artworkActions = artworkActions;
        this.visualizerActions = visualizerActions;
    }

    /**
     * Unpacks a RadioNowPlayingOverflowControllerContext into the same four fields that the main
     * constructor sets.
     */
    public RadioNowPlayingOverflowFragmentController(@NotNull RadioNowPlayingOverflowControllerContext context) {
        this(context.getState(), context.getMenuActions(), context.getArtworkActions(), context.getVisualizerActions());
    }

    public final void show(@NotNull View anchor, @NotNull RadioNowPlayingSnapshot snapshot) {
        // Menu state is rebuilt from SettingsManager on every show, so the toggles follow stored
        // settings. It is written through the setter first and read back on the next line, so the
        // menu shows whatever the holder returns after that write.
        this.state.getSetMenuState().invoke(RadioNowPlayingOverflowMenuState.Companion.from(SettingsManager.getInstance()));
        RadioNowPlayingOverflowMenuState menuState = (RadioNowPlayingOverflowMenuState) this.state.getMenuState().invoke();
        // The style label formats the visualizer mode label for the current mode index into
        // R.string.radio_now_playing_visualizer_style. The logo flag is true only when
        // snapshot.logoUrl is not blank.
        RadioNowPlayingOverflowMenuPresenter.show(
                this.state.getFragment(),
                anchor,
                this.state.getShouldShowUpgradeMenuItem().get(),
                this.state.getVisualizerState().getVisible(),
                this.state.getFragment().getString(
                        R.string.radio_now_playing_visualizer_style,
                        this.visualizerActions.getMode().getVisualizerModeLabel().apply(this.state.getVisualizerState().getModeIndex())
                ),
                menuState,
                !StringUtils.isBlank(snapshot.logoUrl),
                new MultiHandler(this, snapshot, 9)
        );
    }

    // Menu item click callback of the overflow menu.
    public static final boolean handleMenuItem(@NotNull RadioNowPlayingOverflowFragmentController controller,
                                               @NotNull RadioNowPlayingSnapshot snapshot,
                                               @NotNull MenuItem item) {
        return controller.handle(item, snapshot);
    }

    /**
     * Returns the router's result: true for items it handled, and false for any id it does not
     * recognise.
     */
    private final boolean handle(@NotNull MenuItem item, @NotNull RadioNowPlayingSnapshot snapshot) {
        // Visibility, mode index, song and artist are read at click time, not when the menu was
        // shown. The menu-state getter and setter are passed as functions, so the router reads and
        // writes the live state.
        return RadioNowPlayingOverflowMenuActionRouter.handle(
                this.state.getFragment(),
                item,
                snapshot,
                this.state.getVisualizerState().getVisible(),
                this.state.getVisualizerState().getModeIndex(),
                this.state.getMenuState(),
                this.state.getSetMenuState(),
                this.state.getMetadataState().getSong(),
                this.state.getMetadataState().getArtist(),
                this.menuActions.getShowSleepTimerDialog(),
                this.menuActions.getShowUpgradePaywall(),
                this.artworkActions.getLoadArtworkBitmap(),
                this.artworkActions.getHasMetadata(),
                this.artworkActions.getClearArtworkState(),
                this.artworkActions.getNotifyServiceArtwork(),
                this.artworkActions.getFetchArtwork(),
                this.artworkActions.getRefreshNowPlayingDialog(),
                this.artworkActions.getRefreshArtworkThemeState(),
                this.visualizerActions.getOverlay().getShowVisualizerOverlay(),
                this.visualizerActions.getOverlay().getHideVisualizerOverlay(),
                this.visualizerActions.getMode().getNormalizeVisualizerModeIndex(),
                this.visualizerActions.getMode().getSetVisualizerModeIndex(),
                this.visualizerActions.getMode().getPersistVisualizerMode(),
                this.visualizerActions.getMode().getApplyVisibleVisualizerMode(),
                this.visualizerActions.getOverlay().getUpdateVisualizerPlaybackState(),
                this.visualizerActions.getOverlay().getScheduleNowPlayingDialogEffects(),
                this.visualizerActions.getMode().getVisualizerModeLabel(),
                this.menuActions.getAfterDebugEntitlementChanged()
        );
    }
}
