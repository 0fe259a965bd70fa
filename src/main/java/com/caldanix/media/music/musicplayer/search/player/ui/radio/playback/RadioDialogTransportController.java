package com.caldanix.media.music.musicplayer.search.player.ui.radio.playback;

import com.privelor.jukebox.RadioPlaybackService;

import java.util.function.IntConsumer;

/**
 * Steps the now-playing dialog to the previous or next station. When the queue context has just
 * been synced, the queue head is started instead. Otherwise the target station is previewed in
 * the dialog, the step is marked loading and the service moves; in podcast mode the dialog is
 * then scheduled to close.
 */
public final class RadioDialogTransportController {
    private RadioDialogTransportController() {
    }

    public static void handle(RadioPlaybackService service, RadioDialogTransportDirection direction, boolean syncQueueContext,
                              RadioDialogNavigationLoadingSetter setNavigationLoading, IntConsumer previewTarget,
                              Runnable schedulePodcastDismiss) {
        boolean next = direction == RadioDialogTransportDirection.NEXT;
        if (syncQueueContext) {
            setNavigationLoading.set(direction, true);
            service.forceStartCurrentStation();
            return;
        }
        if (next ? !service.canPlayNext() : !service.canPlayPrevious()) {
            return;
        }
        int size = service.getCurrentQueueSnapshot().size();
        if (size > 0) {
            int target = service.getQueueIndex() + (next ? 1 : -1);
            previewTarget.accept(((target % size) + size) % size);
        }
        setNavigationLoading.set(direction, true);
        if (next) {
            service.playNext();
        } else {
            service.playPrevious();
        }
        if (service.isPodcastMode()) {
            schedulePodcastDismiss.run();
        }
    }
}
