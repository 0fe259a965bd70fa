package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying

import android.content.Context
import android.view.View
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController
import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingHintHostReadyProvider
import unnamed.PaletteColors

/**
 * Resolves the theme colors once and applies that one set to every part of the now-playing dialog,
 * so all views share a palette.
 */
internal object RadioNowPlayingDialogStyleCoordinator {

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
         * palette may be null. Every presenter below draws on this one result, so a colour change
         * here reaches the whole dialog.
         */
        val themeColors = RadioNowPlayingDialogThemeResolver.resolve(
            context = context,
            palette = palette,
            isLightTheme = isLightTheme
        )

        /**
         * The record action is bound before the other views because its returned state feeds the
         * recording hint at the end.
         */
        val actionState = RadioNowPlayingRecordActionPresenter.bind(
            context = context,
            root = root,
            stationId = snapshot.station.stationIdProperty,
            recordingActionOwnerKey = recordingActionOwnerKey,
            recordCard = views.recordCard,
            recordLabel = views.recordLabel,
            surfaceColor = themeColors.surfaceColor,
            contentColor = themeColors.contentColor,
            accentColor = themeColors.accentColor,
            onRecordToggle = onRecordToggle
        )

        RadioNowPlayingDialogSurfaceStylePresenter.apply(
            context = context,
            root = root,
            cardView = views.cardView,
            contentView = views.contentView,
            heroView = views.heroView,
            stationNameView = views.stationNameView,
            songView = views.songView,
            metaView = views.metaView,
            transportRow = views.transportRow,
            btnPrev = views.previousButton,
            playPause = views.playPauseButton,
            playPauseLoading = views.playPauseLoadingView,
            btnNext = views.nextButton,
            effectCycle = views.effectCycleButton,
            equalizer = views.equalizerButton,
            sleepTimer = views.sleepButton,
            surfaceColor = themeColors.surfaceColor,
            heroColor = themeColors.heroColor,
            contentColor = themeColors.contentColor,
            secondaryColor = themeColors.secondaryColor,
            accentColor = themeColors.accentColor
        )

        /**
         * recordingRepeatActive decides which state is shown. The content and accent colors keep
         * it in step with the transport row.
         */
        recordingRepeatController.update(
            root,
            context,
            themeColors.contentColor,
            themeColors.accentColor,
            recordingRepeatActive
        )

        /**
         * The seek controller also takes the secondary color, which the repeat controller does
         * not.
         */
        recordingSeekController.bind(
            root,
            context,
            themeColors.contentColor,
            themeColors.secondaryColor,
            themeColors.accentColor
        )

        /**
         * The record card, icon and label are handled here as well as by the record action
         * presenter above. This call runs after that one.
         */
        RadioNowPlayingActionCardTintPresenter.apply(
            context = context,
            lyricsCard = views.lyricsCard,
            lyricsIcon = views.lyricsIcon,
            lyricsLabel = views.lyricsLabel,
            favoriteCard = views.favoriteCard,
            favoriteIcon = views.favoriteIcon,
            favoriteLabel = views.favoriteLabel,
            playlistCard = views.playlistCard,
            playlistIcon = views.playlistIcon,
            playlistLabel = views.playlistLabel,
            recordCard = views.recordCard,
            recordIcon = views.recordIcon,
            recordLabel = views.recordLabel,
            shareCard = views.shareCard,
            shareIcon = views.shareIcon,
            shareLabel = views.shareLabel,
            favorite = snapshot.isFavorite,
            surfaceColor = themeColors.surfaceColor,
            contentColor = themeColors.contentColor,
            accentColor = themeColors.accentColor,
            selectedColor = themeColors.selectedActionColor
        )

        RadioNowPlayingDialogContentRenderer.tintQueuePeek(
            context = context,
            queuePeek = views.queuePeek,
            queuePeekTitle = views.queuePeekTitle,
            queuePeekPosition = views.queuePeekPosition,
            queuePeekArrow = views.queuePeekArrow,
            surfaceColor = themeColors.surfaceColor,
            contentColor = themeColors.contentColor,
            secondaryContentColor = themeColors.secondaryColor
        )

        RadioNowPlayingArtworkMenuButtonPresenter.apply(
            context = context,
            button = views.artworkMenuButton
        )

        /**
         * The hint comes last, after every view is styled. It takes its visibility, recording and
         * preparing flags from actionState. The bound isAdded reference lets the hint check
         * whether the dialog is attached at the moment it decides, not now.
         */
        recordingHintController.maybeShow(
            root = root,
            recordAction = views.recordCard,
            showRecordAction = actionState.recordActionVisible,
            actionLooksRecording = actionState.recordingThisStation,
            actionLooksPreparing = actionState.preparingThisStation,
            hostReadyProvider = RadioRecordingHintHostReadyProvider(recordingHintHostReadyProvider::isAdded)
        )

        /**
         * Only three of the resolved colors are returned. The hero, secondary and selected-action
         * colors are used only inside this method.
         */
        return Result(
            surfaceColor = themeColors.surfaceColor,
            contentColor = themeColors.contentColor,
            accentColor = themeColors.accentColor
        )
    }
}
