/*
 * Drives a radio mini player from four state objects: view references, a pending station cache,
 * shared mini-dialog state and artwork state. It passes their current values to static presenters,
 * renderers and loaders. The main path is refresh, which hands the pending station fields and view
 * references to a refresh coordinator, together with a callback that clears the pending station
 * and one that renders a station display. Rendering in turn starts a strip logo load, and that
 * load's callback writes the last logo URL and the palette back into artwork state. Background
 * drawing and fallback drawables read the same artwork state, so a palette set by the logo
 * callback or removed by clearPalette affects later calls.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork.RadioStationFallbackDrawableFactory;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying.RadioSnapshotStationNameResolver;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioBooleanStateSetter;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.shared.RadioSharedMiniDialogState;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import java.util.Objects;
import java.util.function.BooleanSupplier;

import unnamed.PaletteColors;

public final class RadioMiniPlayerFragmentController {
    private final RadioMiniPlayerViewState viewState;
    private final RadioMiniPlayerPendingStationStore pendingStationStore;
    private final RadioSharedMiniDialogState sharedMiniDialogState;
    private final RadioMiniArtworkState artworkState;

    /**
     * All four collaborators are required: a null one throws NullPointerException naming the
     * argument, so the methods below dereference the fields without further checks.
     */
    public RadioMiniPlayerFragmentController(
            RadioMiniPlayerViewState viewState,
            RadioMiniPlayerPendingStationStore pendingStationStore,
            RadioSharedMiniDialogState sharedMiniDialogState,
            RadioMiniArtworkState artworkState) {
        this.viewState = Objects.requireNonNull(viewState, "viewState");
        this.pendingStationStore = Objects.requireNonNull(
                pendingStationStore,
                "pendingStationStore");
        this.sharedMiniDialogState = Objects.requireNonNull(
                sharedMiniDialogState,
                "sharedMiniDialogState");
        this.artworkState = Objects.requireNonNull(artworkState, "artworkState");
    }

    /**
     * Delegates to the four-argument constructor, so the same null checks apply to what the
     * context's getters return; a null context itself throws on the first getter call.
     */
    public RadioMiniPlayerFragmentController(RadioMiniPlayerFragmentControllerContext context) {
        this(
                context.getViewState(),
                context.getPendingStationStore(),
                context.getSharedMiniDialogState(),
                context.getArtworkState());
    }

    public void applyBackground(
            @Nullable Context context,
            boolean isAttached,
            boolean sharedDialogUi,
            boolean isNightMode) {
        // Draws nothing when isAttached is false or no context is given, so a late background
        // request is silently ignored.
        if (!isAttached || context == null) {
            return;
        }
        // The palette is passed as stored, which may be empty after clearPalette or after a logo
        // load reported a null palette.
        RadioMiniPlayerBackgroundPresenter.apply(
                context,
                viewState.getPlayLayout(),
                viewState.getStripView(),
                artworkState.getPaletteColors(),
                artworkState.getFallbackSurfaceColor(),
                sharedDialogUi,
                isNightMode);
    }

    public Drawable buildStationFallbackDrawable(
            Context context,
            String stationKey,
            float strokeDp,
            int iconSizePx) {
        // Only the context is checked; stationKey goes to the factory unchanged, even if null.
        Objects.requireNonNull(context, "context");
        return RadioStationFallbackDrawableFactory.build(
                context,
                stationKey,
                artworkState.getFallbackSurfaceColor(),
                strokeDp,
                iconSizePx);
    }

    public void cachePendingStation(@NonNull Station station, @Nullable String stationSubtitle) {
        // The @NonNull annotation is only a hint, so the null check is enforced here at runtime.
        Objects.requireNonNull(station, "station");
        pendingStationStore.applyStation(station, stationSubtitle);
    }

    public void cachePendingStation(
            @Nullable String stationId,
            @Nullable String title,
            @Nullable String subtitle,
            @Nullable String logo) {
        // Unlike the Station overload, this one checks nothing: any of the four raw values may be
        // null and is stored as given.
        pendingStationStore.applyRaw(stationId, title, subtitle, logo);
    }

    public void clearPalette(Runnable onClear) {
        Objects.requireNonNull(onClear, "onClear");
        // The palette is cleared before onClear runs, so a callback that reads artworkState
        // already sees the cleared palette.
        artworkState.clearPaletteColors();
        onClear.run();
    }

    public void clearPendingStation() {
        // Also passed into refresh as a method reference, so the refresh coordinator can drop this
        // cache during a refresh.
        pendingStationStore.clear();
    }

    @Nullable
    public String currentSnapshotStationName() {
        // Pairs the cached pending title with the current title view and leaves the choice to the
        // resolver; the result may be null.
        return RadioSnapshotStationNameResolver.resolve(
                pendingStationStore.getTitle(),
                viewState.getTitleView());
    }

    public boolean refresh(
            @NonNull String source,
            boolean force,
            @Nullable Context context,
            @Nullable View rootView,
            boolean attached,
            boolean themeRefreshed,
            @Nullable RadioPlaybackService radioService,
            @NonNull String fallbackStationTitle,
            boolean stripMetadataEnabled,
            @NonNull Runnable updateBackgroundAction,
            @NonNull Runnable scheduleMarqueeRetry,
            @NonNull Runnable syncPlayState,
            @NonNull RadioMiniPlayerStationRenderer.SubtitleBinder binder,
            @NonNull Runnable onSnapshotPublished,
            @NonNull Runnable onMetadataChanged,
            @NonNull Runnable onThemeRefreshed) {
        // Nine non-null arguments are checked before any view work so a bad call fails at once;
        // context, rootView and radioService may legitimately be null and are passed through.
        Objects.requireNonNull(source, "source");
        Objects.requireNonNull(fallbackStationTitle, "fallbackStationTitle");
        Objects.requireNonNull(updateBackgroundAction, "updateBackgroundAction");
        Objects.requireNonNull(scheduleMarqueeRetry, "scheduleMarqueeRetry");
        Objects.requireNonNull(syncPlayState, "syncPlayState");
        Objects.requireNonNull(binder, "binder");
        Objects.requireNonNull(onSnapshotPublished, "onSnapshotPublished");
        Objects.requireNonNull(onMetadataChanged, "onMetadataChanged");
        Objects.requireNonNull(onThemeRefreshed, "onThemeRefreshed");
        // Pending station fields are read once at call time. The render lambda captures this
        // call's force, context, strip flag, binder and theme callback, so any render the
        // coordinator triggers uses them, and a null display throws instead of rendering.
        return RadioMiniPlayerRefreshCoordinator.refresh(
                source,
                force,
                context,
                rootView,
                viewState.getPlayLayout(),
                viewState.getTitleView(),
                viewState.getLogoView(),
                attached,
                themeRefreshed,
                radioService,
                pendingStationStore.getStationId(),
                pendingStationStore.getTitle(),
                pendingStationStore.getSubtitle(),
                pendingStationStore.getLogo(),
                pendingStationStore.getStationSnapshot(),
                sharedMiniDialogState.getOpenedFromSharedMini(),
                fallbackStationTitle,
                updateBackgroundAction,
                scheduleMarqueeRetry,
                syncPlayState,
                this::clearPendingStation,
                display -> renderStation(
                        force,
                        context,
                        Objects.requireNonNull(display, "display"),
                        stripMetadataEnabled,
                        binder,
                        onThemeRefreshed),
                onSnapshotPublished,
                onMetadataChanged);
    }

    public void syncPlayPauseFromService(
            @Nullable RadioPlaybackService radioService,
            BooleanSupplier isPlaying,
            RadioBooleanStateSetter playStateSetter) {
        // The suppliers are checked even when the method returns early. isPlaying is queried and
        // the setter called only when both a service and a play/pause button exist.
        Objects.requireNonNull(isPlaying, "isPlaying");
        Objects.requireNonNull(playStateSetter, "playStateSetter");
        if (radioService == null || viewState.getPlayPauseButton() == null) {
            return;
        }
        playStateSetter.set(isPlaying.getAsBoolean());
    }

    private void renderStation(
            boolean force,
            @Nullable Context context,
            @NonNull RadioMiniPlayerStationRenderer.Display display,
            boolean stripMetadataEnabled,
            RadioMiniPlayerStationRenderer.SubtitleBinder binder,
            Runnable onThemeRefreshed) {
        // The last argument links rendering to logo loading: the renderer calls it with a station
        // name and subtitle, and that starts loadStationLogo.
        RadioMiniPlayerStationRenderer.render(
                viewState.getPlayLayout(),
                viewState.getTitleView(),
                display,
                binder,
                (stationName, stationSubtitle) -> loadStationLogo(
                        force,
                        context,
                        stationName,
                        stationSubtitle,
                        stripMetadataEnabled,
                        onThemeRefreshed));
    }

    private void loadStationLogo(
            boolean force,
            @Nullable Context context,
            String stationName,
            @Nullable String stationSubtitle,
            boolean stripMetadataEnabled,
            Runnable onThemeRefreshed) {
        // The last strip logo URL and fallback surface color are read from artwork state here, and
        // the callback below writes new values back, so the next load sees what this one produced.
        RadioMiniPlayerStripLogoCoordinator.load(
                force,
                context,
                viewState.getLogoView(),
                stationName,
                stationSubtitle,
                artworkState.getFallbackSurfaceColor(),
                artworkState.getLastStripLogoUrl(),
                stripMetadataEnabled,
                new RadioMiniPlayerLogoLoader.Callback() {
                    @Override
                    public void onLastLogoUrlChanged(@NonNull String logoUrl) {
                        Objects.requireNonNull(logoUrl, "logoUrl");
                        artworkState.setLastStripLogoUrl(logoUrl);
                    }

                    @Override
                    public void onPaletteChanged(@Nullable PaletteColors paletteColors, boolean refreshTheme) {
                        // A null palette is stored too. The theme refresh runs only when
                        // refreshTheme is true, and it runs after the store, so it reads the new
                        // palette.
                        artworkState.setPaletteColors(paletteColors);
                        if (refreshTheme) {
                            onThemeRefreshed.run();
                        }
                    }
                });
    }
}
