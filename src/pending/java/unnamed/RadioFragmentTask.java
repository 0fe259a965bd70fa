package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;

/**
 * A Runnable that defers one of the fragment's queued actions; taskId picks which one. The
 * fragment stays strongly referenced for as long as this task is held.
 */
public final class RadioFragmentTask implements Runnable {
    public final int taskId;

    public final RadioFragmentBaseLegacy fragment;

    /**
     * The fragment comes first and the id second, which is the reverse of the field order.
     */
    public RadioFragmentTask(RadioFragmentBaseLegacy fragmentBase, int taskId) {
        this.taskId = taskId;
        this.fragment = fragmentBase;
    }

    @Override
    public final void run() {
        // Ids 8–18 map to runQueuedAction8 through runQueuedAction18 with the same number, the
        // fragment's view-controller steps; other ids run nothing. Renumbering either side
        // silently changes which action runs.
        switch (taskId) {
            case 8:
                RadioFragmentBaseLegacy.runQueuedAction8(fragment);
                return;
            case 9:
                RadioFragmentBaseLegacy.runQueuedAction9(fragment);
                return;
            case 10:
                RadioFragmentBaseLegacy.runQueuedAction10(fragment);
                return;
            case 11:
                RadioFragmentBaseLegacy.runQueuedAction11(fragment);
                return;
            case 12:
                RadioFragmentBaseLegacy.runQueuedAction12(fragment);
                return;
            case 13:
                RadioFragmentBaseLegacy.runQueuedAction13(fragment);
                return;
            case 14:
                RadioFragmentBaseLegacy.runQueuedAction14(fragment);
                return;
            case 15:
                RadioFragmentBaseLegacy.runQueuedAction15(fragment);
                return;
            case 16:
                RadioFragmentBaseLegacy.runQueuedAction16(fragment);
                return;
            case 17:
                RadioFragmentBaseLegacy.runQueuedAction17(fragment);
                return;
            case 18:
                RadioFragmentBaseLegacy.runQueuedAction18(fragment);
                return;
            // Any other id, including negative ones, runs nothing, so an out-of-range id never
            // throws here.
            default:
                return;
        }
    }
}
