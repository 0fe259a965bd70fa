/*
 * Runnable that calls one of RadioFragmentBaseLegacy's static runQueuedAction methods on the
 * fragment it was built with. The method is chosen by the integer id given at construction. The
 * same class therefore serves every queued action of that fragment, and the id is the only thing
 * that tells the posted tasks apart.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;

public final class RadioFragmentTask implements Runnable {
    /**
     * Ids 0 through 22 select the action with the matching number. Any other value, negatives
     * included, runs runQueuedActionDefault.
     */
    public final int taskId;

    /**
     * Passed as the only argument to the chosen action, and held for as long as this task is
     * referenced.
     */
    public final RadioFragmentBaseLegacy fragment;

    public RadioFragmentTask(RadioFragmentBaseLegacy fragmentBase, int taskId) {
        this.taskId = taskId;
        this.fragment = fragmentBase;
    }

    @Override
    public final void run() {
        // The pairing of ids and actions must stay in step with the ids that callers pass when
        // they create tasks. Renumbering a case silently changes what existing call sites run.
        switch (taskId) {
            case 0:
                RadioFragmentBaseLegacy.runQueuedAction0(fragment);
                return;
            case 1:
                RadioFragmentBaseLegacy.runQueuedAction1(fragment);
                return;
            case 2:
                RadioFragmentBaseLegacy.runQueuedAction2(fragment);
                return;
            case 3:
                RadioFragmentBaseLegacy.runQueuedAction3(fragment);
                return;
            case 4:
                RadioFragmentBaseLegacy.runQueuedAction4(fragment);
                return;
            case 5:
                RadioFragmentBaseLegacy.runQueuedAction5(fragment);
                return;
            case 6:
                RadioFragmentBaseLegacy.runQueuedAction6(fragment);
                return;
            case 7:
                RadioFragmentBaseLegacy.runQueuedAction7(fragment);
                return;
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
            case 19:
                RadioFragmentBaseLegacy.runQueuedAction19(fragment);
                return;
            case 20:
                RadioFragmentBaseLegacy.runQueuedAction20(fragment);
                return;
            case 21:
                RadioFragmentBaseLegacy.runQueuedAction21(fragment);
                return;
            case 22:
                RadioFragmentBaseLegacy.runQueuedAction22(fragment);
                return;
            default:
                RadioFragmentBaseLegacy.runQueuedActionDefault(fragment);
                return;
        }
    }
}
