/*
 * Runs one complete bind of the now-playing dialog over a root view, in a fixed order. First the
 * view holder is built, then the base layout and content are bound and interaction listeners
 * attached. After that artwork is requested, the style pass runs and its result is stored, and
 * finally the effect-cycle button is updated and effect scheduling is triggered. The singleton
 * holds no state; every input arrives as a parameter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.recording.RadioRecordingDiscoveryHintUiController;

import androidx.fragment.app.FragmentActivity;
import unnamed.MessageFormatter;
import unnamed.PaletteColors;
import unnamed.StringUtils;

public final class RadioNowPlayingDialogBindCoordinator {

    public static final RadioNowPlayingDialogBindCoordinator INSTANCE = new RadioNowPlayingDialogBindCoordinator();

    private RadioNowPlayingDialogBindCoordinator() {
    }

    /**
     * The snapshot's station must be non-null, because its id is read before any view work; a null
     * station throws before anything is bound.
     */
    public static void bind(
            final Context context,
            FragmentActivity host,
            final View root,
            RadioNowPlayingSnapshot snapshot,
            PaletteColors dialogPaletteColors,
            boolean useArtworkScreenPalette,
            String pendingStationId,
            RadioNowPlayingRecordingRepeatController recordingRepeatController,
            RadioNowPlayingRecordingSeekController recordingSeekController,
            RadioRecordingDiscoveryHintUiController discoveryHintController,
            RadioNowPlayingDialogStyleState styleState,
            RadioDialogLoadingStateProvider radioLoadingState,
            RadioDialogAttachedStateProvider attachedState,
            View.OnClickListener onCloseClicked,
            Runnable onPreviousClicked,
            View.OnClickListener onPlayPauseClicked,
            Runnable onNextClicked,
            Runnable onShowQueueMenu,
            Runnable onToggleFavorite,
            Runnable onOpenLyricsSearch,
            Runnable onAddToPlaylist,
            Runnable onShowEqualizerScreen,
            Runnable onShowSleepTimerMenu,
            Runnable onToggleRecordingRepeatMode,
            android.view.View.OnClickListener onOverflowClicked,
            RadioDialogSnapshotArtworkLoader artworkLoader,
            Runnable onStopRecordingAfterBind,
            Runnable onEffectsPrefChanged,
            int nowPlayingEffectMode) {
        // The id is trimmed and null becomes empty, so a station without an id produces
        // "stationId=" in the trace text rather than "stationId=null".
        String stationId = INSTANCE.trimToEmpty(snapshot.station.getStationIdProperty());
        int queueLength = snapshot.queueLength;
        boolean isFavorite = snapshot.isFavorite;
        boolean isLoading = snapshot.isLoading;
        // Trace text and timestamp are computed but not logged.
        String bindStartTrace = "stationId=" + stationId + " queueLength=" + queueLength
                + " favorite=" + isFavorite + " loading=" + isLoading;
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(bindStartTrace);
        // Views are looked up once here, and the same holder is shared by every later step, so all
        // binders act on one set of references.
        final RadioNowPlayingDialogViews views = RadioNowPlayingDialogViews.from(root);
        RadioNowPlayingDialogBaseBinder.bind(context, views, snapshot, onCloseClicked);
        // The colours are passed as getters rather than current values. Any call made after
        // styleState.update below therefore sees the colours from this bind, not from the previous
        // one.
        RadioNowPlayingDialogInteractionBinder.bind(
                context,
                host,
                root,
                views,
                snapshot,
                recordingRepeatController,
                styleState::getContentColor,
                styleState::getAccentColor,
                radioLoadingState,
                onPreviousClicked,
                onPlayPauseClicked,
                onNextClicked,
                onShowQueueMenu,
                onToggleFavorite,
                onOpenLyricsSearch,
                onAddToPlaylist,
                onShowEqualizerScreen,
                onShowSleepTimerMenu,
                onToggleRecordingRepeatMode,
                onOverflowClicked);
        // Artwork is requested before the style pass, using the three image views from the shared
        // holder and the same snapshot.
        artworkLoader.load(views.logoView, views.fallbackLogoView, views.fallbackIconView, snapshot);
        // The style coordinator's result replaces the stored style, and it is what the colour
        // getters passed above return from then on. The loading flag comes live from
        // radioLoadingState, not from snapshot.isLoading.
        styleState.update(
                RadioNowPlayingDialogStyleCoordinator.apply(
                        context,
                        root,
                        views,
                        snapshot,
                        dialogPaletteColors,
                        useArtworkScreenPalette,
                        pendingStationId,
                        radioLoadingState.isLoading(),
                        recordingRepeatController,
                        recordingSeekController,
                        discoveryHintController,
                        attachedState,
                        onStopRecordingAfterBind));
        // The raw int preference is mapped to an effect mode, which supplies the button's content
        // description and icon.
        RadioNowPlayingDialogEffectMode effectMode =
                RadioNowPlayingDialogEffectMode.Companion.from(nowPlayingEffectMode);
        // getBoolean is called with true as its default. When the flag is false the button is
        // hidden, and its icon and description keep whatever values they had before.
        boolean enabled = MessageFormatter.getBoolean("pref_snowfall", true);
        views.effectCycleButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            views.effectCycleButton.setContentDescription(
                    context.getString(effectMode.getContentDescription()));
            views.effectCycleButton.setImageResource(effectMode.getButtonIcon());
        }
        // Runs on every bind whether or not the button is visible, and only after the button state
        // is settled.
        onEffectsPrefChanged.run();
        String bindEndTrace = "stationId=" + INSTANCE.trimToEmpty(snapshot.station.getStationIdProperty());
        SystemClock.elapsedRealtime();
        TextUtils.isEmpty(bindEndTrace);
    }

    /**
     * Null input becomes the empty string, and non-null input goes through StringUtils.trim with
     * its text form returned. Callers can therefore concatenate the result without a null check.
     */
    private String trimToEmpty(String value) {
        String trimmed;
        if (value != null) {
            trimmed = StringUtils.trim(value).toString();
        } else {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }
}
