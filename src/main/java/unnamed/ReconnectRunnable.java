package unnamed;

import com.privelor.jukebox.car.AndroidAutoMediaService;

/**
 * The Android Auto service's main-thread tasks. Kind 0 (reconnectTask) asks local playback again
 * for its state, posted while the local queue is not playable yet. Kind 1 (snapshotRefreshTask),
 * posted once the session exists, attaches to the radio service and mirrors the radio and local
 * state into the session.
 */
public final class ReconnectRunnable implements Runnable {
    public final AndroidAutoMediaService service;
    public final int kind;

    public ReconnectRunnable(AndroidAutoMediaService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        AndroidAutoMediaService service = this.service;
        if (kind != 0) {
            service.syncRadioService();
            service.syncFromService();
        }
        if (AutoPermissionChecker.hasAudioPermission(service)) {
            service.runWithLocalClient(new MediaServiceCallback(service, 1));
        }
    }
}
