/*
 * Performs one queue action on a PodcastRadioQueue, chosen by taskId. 0 moves to the next station
 * and 4 to the previous one. 1 and 5 fire stateChangeHandler, and 2 and 6 fire queueEndHandler. 3
 * and every other value only set playbackFlags. Next and previous replay the current index when
 * repeating a track, wrap when repeatMode is 1, and otherwise report the end of the queue.
 */
package unnamed;

public final class TrackNavigationTask implements Runnable {
    public final int taskId;
    public final PodcastRadioQueue queue;

    public TrackNavigationTask(PodcastRadioQueue controller, int i) {
        this.taskId = i;
        this.queue = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int nextIndex;
        // -1 means no target index was found, which later routes to queueEndHandler.
        int startIndex = -1;
        switch (this.taskId) {
            case 0:
                PodcastRadioQueue controller = this.queue;
                int size = controller.stations.size();
                int invoke = ((Number) controller.currentIndexProvider.invoke()).intValue();
                RepeatState repeatShuffleSettings = controller.repeatShuffleSettings;
                // An empty queue ends at once, before repeat settings are looked at.
                if (size == 0) {
                    controller.queueEndHandler.invoke();
                    return;
                }
                // When repeating a track the current index is replayed as given, with no bounds
                // check here.
                if (!repeatShuffleSettings.isRepeatingTrack()) {
                    nextIndex = invoke + 1;
                    // With size 3 and current 2, nextIndex is 3 and out of range. repeatMode 1
                    // wraps it to 0; any other mode leaves -1 and ends the queue.
                    if (nextIndex >= 0 && nextIndex < size) {
                        startIndex = nextIndex;
                    } else if (repeatShuffleSettings.repeatMode == 1) {
                        startIndex = 0;
                    }
                    if (startIndex < 0) {
                        controller.queueEndHandler.invoke();
                        return;
                    } else {
                        // The flag is set before playIndex, and playStationHandler runs only after
                        // the index has been played.
                        controller.playbackFlags.value = true;
                        controller.playIndex(startIndex);
                        controller.playStationHandler.invoke();
                        return;
                    }
                } else {
                    controller.replayIndex(invoke);
                    return;
                }
            case 1:
                this.queue.stateChangeHandler.invoke();
                return;
            case 2:
                this.queue.queueEndHandler.invoke();
                return;
            case 3:
                this.queue.playbackFlags.value = true;
                return;
            case 4:
                PodcastRadioQueue controller2 = this.queue;
                int size2 = controller2.stations.size();
                int invoke2 = ((Number) controller2.currentIndexProvider.invoke()).intValue();
                RepeatState repeatShuffleSettings3 = controller2.repeatShuffleSettings;
                if (size2 == 0) {
                    controller2.queueEndHandler.invoke();
                    return;
                }
                if (!repeatShuffleSettings3.isRepeatingTrack()) {
                    nextIndex = invoke2 - 1;
                    if (nextIndex >= 0 && nextIndex < size2) {
                        startIndex = nextIndex;
                    } else if (repeatShuffleSettings3.repeatMode == 1) {
                        // Going back from index 0 with size 3 gives -1, which wraps to 2 under
                        // repeatMode 1.
                        startIndex = size2 - 1;
                    }
                    if (startIndex < 0) {
                        controller2.queueEndHandler.invoke();
                        return;
                    } else {
                        controller2.playbackFlags.value = true;
                        controller2.playIndex(startIndex);
                        controller2.playStationHandler.invoke();
                        return;
                    }
                } else {
                    controller2.replayIndex(invoke2);
                    return;
                }
            case 5:
                this.queue.stateChangeHandler.invoke();
                return;
            case 6:
                this.queue.queueEndHandler.invoke();
                return;
            // Covers 3 and any unlisted id, doing exactly what case 3 does.
            default:
                this.queue.playbackFlags.value = true;
                return;
        }
    }
}
