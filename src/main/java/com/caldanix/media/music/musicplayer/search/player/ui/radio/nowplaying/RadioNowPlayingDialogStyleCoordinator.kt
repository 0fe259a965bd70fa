/*
 * Styles the radio now-playing dialog in one pass from a single set of theme colours. It resolves
 * the colours from the optional palette and the light-theme flag, then binds the record action. It
 * then passes the same colours to the surface, the recording repeat and seek controls, the action
 * cards, the queue peek and the artwork menu. Last, the recording hint decides whether to show.
 * Apart from the colours, the record action's state is the only result one step hands to a later
 * step, and three of the colours are returned to the caller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import android.content.Context
import android.view.View
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingHintHostReadyProvider
import unnamed.PaletteColors

internal object RadioNowPlayingDialogStyleCoordinator {

    /**
     * Holds only the surface, content and accent colours; the hero, secondary and selected-action
     * colours are used inside apply and not returned.
     */
    data class Result(
        val surfaceColor: Int,
        val contentColor: Int,
        val accentColor: Int
    )

    @JvmStatic
    fun apply(
        context: Context,
        root: View,
        views: RadioNowPlayingDialogViews,
        snapshot: RadioNowPlayingSnapshot,
        palette: PaletteColors?,
        isLightTheme: Boolean,
        recordingActionOwnerKey: String?,
        recordingRepeatActive: Boolean,
        recordingRepeatController: RadioNowPlayingRecordingRepeatController,
        recordingSeekController: RadioNowPlayingRecordingSeekController,
        recordingHintController: RadioRecordingDiscoveryHintUiController,
        recordingHintHostReadyProvider: RadioDialogAttachedStateProvider,
        onRecordToggle: Runnable
    ): Result {
        /**
         * Resolved once, so every presenter below draws from the same colours; a null palette is
         * passed to the resolver as it is.
         */
        val themeColors = RadioNowPlayingDialogThemeResolver.resolve(
            context,
            palette,
            isLightTheme
        )

        /**
         * This comes first because its returned state, whether the record action is visible and
         * whether this station is recording or preparing, feeds the hint call at the end.
         */
        val actionState = RadioNowPlayingRecordActionPresenter.bind(
            context,
            root,
            snapshot.station.stationIdProperty,
            recordingActionOwnerKey,
            views.recordCard,
            views.recordLabel,
            themeColors.surfaceColor,
            themeColors.contentColor,
            themeColors.accentColor,
            onRecordToggle
        )

        RadioNowPlayingDialogSurfaceStylePresenter.apply(
            context,
            root,
            views.cardView,
            views.contentView,
            views.heroView,
            views.stationNameView,
            views.songView,
            views.metaView,
            views.transportRow,
            views.previousButton,
            views.playPauseButton,
            views.playPauseLoadingView,
            views.nextButton,
            views.effectCycleButton,
            views.equalizerButton,
            views.sleepButton,
            themeColors.surfaceColor,
            themeColors.heroColor,
            themeColors.contentColor,
            themeColors.secondaryColor,
            themeColors.accentColor
        )

        /**
         * The repeat flag is passed straight through with the content and accent colours; this
         * method does not read it anywhere else.
         */
        recordingRepeatController.update(
            root,
            context,
            themeColors.contentColor,
            themeColors.accentColor,
            recordingRepeatActive
        )

        recordingSeekController.bind(
            root,
            context,
            themeColors.contentColor,
            themeColors.secondaryColor,
            themeColors.accentColor
        )

        /**
         * Apart from the station id, snapshot.isFavorite is the only snapshot value this method
         * reads, and it goes to the action card tints along with selectedActionColor.
         */
        RadioNowPlayingActionCardTintPresenter.apply(
            context,
            views.lyricsCard,
            views.lyricsIcon,
            views.lyricsLabel,
            views.favoriteCard,
            views.favoriteIcon,
            views.favoriteLabel,
            views.playlistCard,
            views.playlistIcon,
            views.playlistLabel,
            views.recordCard,
            views.recordIcon,
            views.recordLabel,
            views.shareCard,
            views.shareIcon,
            views.shareLabel,
            snapshot.isFavorite,
            themeColors.surfaceColor,
            themeColors.contentColor,
            themeColors.accentColor,
            themeColors.selectedActionColor
        )

        RadioNowPlayingDialogContentRenderer.tintQueuePeek(
            context,
            views.queuePeek,
            views.queuePeekTitle,
            views.queuePeekPosition,
            views.queuePeekArrow,
            themeColors.surfaceColor,
            themeColors.contentColor,
            themeColors.secondaryColor
        )

        RadioNowPlayingArtworkMenuButtonPresenter.apply(
            context,
            views.artworkMenuButton
        )

        /**
         * This runs last, after the record card has been bound and tinted. The isAdded method
         * reference adapts the dialog's attached-state check into the provider type that the hint
         * controller accepts.
         */
        recordingHintController.maybeShow(
            root,
            views.recordCard,
            actionState.recordActionVisible,
            actionState.recordingThisStation,
            actionState.preparingThisStation,
            RadioRecordingHintHostReadyProvider(recordingHintHostReadyProvider::isAdded)
        )

        return Result(
            surfaceColor = themeColors.surfaceColor,
            contentColor = themeColors.contentColor,
            accentColor = themeColors.accentColor
        )
    }
}
