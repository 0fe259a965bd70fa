package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;

/**
 * Runs an accepted play/pause click of the radio transport. A snapshot restored from the podcast
 * mini player ends the click. Without a bound service the play request waits for the bind. A
 * playing (or asked to play) service is paused by the user; otherwise playback is resumed.
 */
public final class RadioPlayPauseActionExecutor {
    /** Restores the shared radio snapshot when the click came from the podcast mini player. */
    public interface SnapshotRestorer {
        boolean restore(View miniPlayer) throws Exception;
    }

    private RadioPlayPauseActionExecutor() {
    }

    public static void execute(String tag, RadioPlaybackService service, View miniPlayer, SnapshotRestorer restoreSnapshot,
                               Runnable markPlayPending, Runnable clearSharedMini, RadioBooleanStateSetter setTransportLoading,
                               RadioBooleanStateSetter setMiniPlayPause, RadioBooleanStateSetter setDialogPlayPause,
                               RadioBooleanStateSetter setPendingPlayRequestAfterBind, Runnable prepareServiceAndPlayer,
                               Runnable ensureServiceReady) {
        try {
            if (restoreSnapshot.restore(miniPlayer)) {
                AppLog.d(tag, "PLAY_PAUSE -> restored shared radio snapshot");
                return;
            }
        } catch (Exception e) {
            AppLog.w(tag, "PLAY_PAUSE -> snapshot restore failed", e);
        }
        if (service == null) {
            AppLog.d(tag, "PLAY_PAUSE -> no service, play after bind");
            clearSharedMini.run();
            markPlayPending.run();
            setPendingPlayRequestAfterBind.set(true);
            prepareServiceAndPlayer.run();
            ensureServiceReady.run();
            return;
        }
        if (service.isPlaybackRequestedOrPlaying()) {
            AppLog.d(tag, "PLAY_PAUSE -> pause");
            service.pauseFromUser();
            setTransportLoading.set(false);
            setMiniPlayPause.set(false);
            setDialogPlayPause.set(false);
            return;
        }
        AppLog.d(tag, "PLAY_PAUSE -> play");
        clearSharedMini.run();
        markPlayPending.run();
        ensureServiceReady.run();
        service.resumeFromUser();
        setMiniPlayPause.set(true);
        setDialogPlayPause.set(true);
    }
}
