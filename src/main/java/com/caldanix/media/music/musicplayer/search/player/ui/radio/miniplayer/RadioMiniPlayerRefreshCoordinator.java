/*
 * Runs one refresh of the radio mini player strip as a fixed chain of checks and callbacks, and
 * returns whether the refresh went ahead. It first checks that the host is attached and that the
 * key views exist. Then RadioMiniStripChromeCoordinator can stop the refresh in picture-in-picture
 * mode or when the activity is not ready. Past both checks, RadioMiniPlayerDisplayResolver
 * combines service, activity and pending-station data to decide what to show, and the strip is
 * either hidden or rendered. The caller supplies every UI side effect as a callback, so the
 * coordinator keeps no state of its own.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppUtils2;

public final class RadioMiniPlayerRefreshCoordinator {
    public static final RadioMiniPlayerRefreshCoordinator INSTANCE = new RadioMiniPlayerRefreshCoordinator();

    private RadioMiniPlayerRefreshCoordinator() {
    }

    /**
     * Returns false when either check stops the refresh. Once the resolver has run it returns
     * true, whether the strip was hidden or rendered.
     */
    public static final boolean refresh(
            @NotNull String tag,
            boolean isAdded,
            @Nullable Context context,
            @Nullable View view,
            @Nullable View mainStrip,
            @Nullable TextView titleView,
            @Nullable ImageView logoView,
            boolean isPictureInPictureMode,
            boolean isReady,
            @Nullable RadioPlaybackService service,
            @NotNull String activityStationName,
            @NotNull String activityMetadata,
            @NotNull String activityLogoUrl,
            @NotNull String pendingStationId,
            @Nullable Station pendingStationSnapshot,
            boolean isPlaying,
            @NotNull String currentStationId,
            @NotNull Runnable onPictureInPictureBlocked,
            @NotNull Runnable onActivityNotReady,
            @NotNull Runnable onFinished,
            @NotNull Runnable clearPendingMiniStationExtras,
            @NotNull RadioMiniPlayerDisplayRenderAction onRenderDisplay,
            @NotNull Runnable syncMiniPlayerSeekBar,
            @NotNull Runnable markMiniPlayerPreparing
    ) {
        if (!RadioMiniPlayerRefreshPolicy.canRefresh(isAdded, context, view, mainStrip, titleView, logoView)) {
            // The log message records only the tag, whether the host is attached, and whether the
            // context and the view are null.
            AppUtils2.appendBoolAndLog(
                    AppUtils2.newBuilderFlags(
                            "refreshCurrentSong skipped attached=",
                            isAdded,
                            " contextNull=",
                            context == null,
                            " viewNull="
                    ),
                    view == null,
                    tag
            );
            return false;
        }

        // Before returning false, the chrome coordinator has already run the blocked or not-ready
        // callback (and onFinished in the not-ready case), so nothing more runs here.
        if (!RadioMiniStripChromeCoordinator.prepareForContentRefresh(
                isPictureInPictureMode,
                isReady,
                onPictureInPictureBlocked,
                onActivityNotReady,
                onFinished
        )) {
            return false;
        }

        // The content resolver is read only when context is non-null, and the policy check above
        // has already made sure it is.
        RadioMiniPlayerDisplayResolver.Result resolverResult = RadioMiniPlayerDisplayResolver.resolve(
                new RadioMiniPlayerDisplayResolver.Request(
                        RadioMiniPlayerStationRenderer.serviceSnapshot(service),
                        activityStationName,
                        activityMetadata,
                        activityLogoUrl,
                        pendingStationId,
                        pendingStationSnapshot,
                        isPlaying,
                        currentStationId,
                        context != null ? context.getContentResolver() : null
                )
        );

        RadioMiniPlayerStationRenderer.Display display = resolverResult.getDisplay();
        // A null display means nothing should be shown: the strip is hidden, onFinished runs, and
        // the pending-station extras are left as they are.
        if (display == null) {
            RadioMiniPlayerStationRenderer.hide(mainStrip);
            onFinished.run();
            return true;
        }

        // The pending extras are cleared before rendering, and only when the resolver's result
        // asks for it.
        if (resolverResult.getClearPendingMiniStation()) {
            clearPendingMiniStationExtras.run();
        }

        // After rendering, the steps run in a fixed order: seek bar sync, then onFinished, then
        // the preparing mark, which the log line after it records.
        onRenderDisplay.render(display);
        syncMiniPlayerSeekBar.run();
        onFinished.run();
        markMiniPlayerPreparing.run();
        AppLog.e(tag, "State Preparing");
        return true;
    }
}
