/*
 * Packs up to nine callbacks plus shared flag and counter holders into one Runnable, so a whole
 * reset-and-notify sequence can be posted as a single task. run reads mode and walks the matching
 * chain in a fixed order: callbacks before the resets see the old flag values, callbacks after
 * them see the cleared ones. The holders are written directly, so the writes land on objects other
 * code also holds.
 */
package unnamed;

/**
 * Runs a fixed chain of callbacks and state resets. The mode field picks the chain: 0 comes from
 * the PlaybackRuntimeState constructor and 1 from the all-callback one. No step is guarded, so an exception from
 * any task skips every step after it.
 */
public final class TaskChainRunnable implements Runnable {
    public final Runnable firstTask;
    public final CancellationFlag flagHolder;
    public final RetryState counterHolder;
    public final Runnable thirdTask;
    public final StatusFlags stateHolder;
    public final UserSkipState stopFlagHolder;
    public final Runnable eighthTask;
    public final Runnable ninthTask;
    /**
     * Typed Object because mode 0 stores a PlaybackRuntimeState here and mode 1 a Runnable; run
     * casts it back according to mode.
     */
    public final Object secondTask;
    public final Runnable fourthTask;
    public final Runnable fifthTask;
    public final Runnable sixthTask;
    public final Runnable seventhTask;
    /**
     * Set only by the constructors to 0 or 1; run treats any value other than 0 as mode 1.
     */
    public final int mode;

    /**
     * Mode 0. The PlaybackRuntimeState is kept in secondTask and cast back in run, so this constructor
     * is the only way into case 0.
     */
    public TaskChainRunnable(CallbackRunnable firstTask, PlaybackRuntimeState closer, CancellationFlag flagHolder, RetryState counterHolder, CallbackRunnable thirdTask, StatusFlags stateHolder, UserSkipState stopFlagHolder, CallbackRunnable fourthTask, CallbackRunnable fifthTask, CallbackRunnable sixthTask, CallbackRunnable seventhTask, CallbackRunnable eighthTask, CallbackRunnable ninthTask) {
        this.mode = 0;
        this.firstTask = firstTask;
        this.secondTask = closer;
        this.flagHolder = flagHolder;
        this.counterHolder = counterHolder;
        this.thirdTask = thirdTask;
        this.stateHolder = stateHolder;
        this.stopFlagHolder = stopFlagHolder;
        this.fourthTask = fourthTask;
        this.fifthTask = fifthTask;
        this.sixthTask = sixthTask;
        this.seventhTask = seventhTask;
        this.eighthTask = eighthTask;
        this.ninthTask = ninthTask;
    }

    /**
     * Mode 1. Unlike the mode-0 constructor, this one takes stopFlagHolder before stateHolder and
     * a plain callback as the second task, so a caller switching between the two must reorder its
     * arguments.
     */
    public TaskChainRunnable(CallbackRunnable2 firstTask, CallbackRunnable2 secondTask, CancellationFlag flagHolder, RetryState counterHolder, UserSkipState stopFlagHolder, StatusFlags stateHolder, CallbackRunnable2 thirdTask, CallbackRunnable2 fourthTask, CallbackRunnable2 fifthTask, CallbackRunnable2 sixthTask, CallbackRunnable2 seventhTask, CallbackRunnable2 eighthTask, CallbackRunnable2 ninthTask) {
        this.mode = 1;
        this.firstTask = firstTask;
        this.secondTask = secondTask;
        this.flagHolder = flagHolder;
        this.counterHolder = counterHolder;
        this.stopFlagHolder = stopFlagHolder;
        this.stateHolder = stateHolder;
        this.thirdTask = thirdTask;
        this.fourthTask = fourthTask;
        this.fifthTask = fifthTask;
        this.sixthTask = sixthTask;
        this.seventhTask = seventhTask;
        this.eighthTask = eighthTask;
        this.ninthTask = ninthTask;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                Runnable first = this.firstTask;
                PlaybackRuntimeState closer = (PlaybackRuntimeState) this.secondTask;
                CancellationFlag cancellationFlag = this.flagHolder;
                RetryState counter = this.counterHolder;
                Runnable third = this.thirdTask;
                StatusFlags statusFlags = this.stateHolder;
                UserSkipState flag = this.stopFlagHolder;
                Runnable fourth = this.fourthTask;
                Runnable fifth = this.fifthTask;
                Runnable sixth = this.sixthTask;
                Runnable seventh = this.seventhTask;
                Runnable eighth = this.eighthTask;
                Runnable ninth = this.ninthTask;
                // Mode 0 first clears the remote owner under the radio_close_command tag, then
                // runs the first task, then resets the closer, all before any flag changes.
                PlaybackUtils.clearRemoteOwner("radio_close_command");
                first.run();
                closer.reset();
                // The cancellation flag and retry count are cleared before the third task, so that
                // task and all later ones start from a fresh state.
                cancellationFlag.cancelled = false;
                counter.attempts = 0;
                third.run();
                // Mode 0 leaves the status enabled and loaded but not selected, and clears the
                // user-skip value, before the last six tasks run.
                statusFlags.isEnabled = true;
                statusFlags.isSelected = false;
                statusFlags.isLoaded = true;
                flag.value = false;
                fourth.run();
                fifth.run();
                sixth.run();
                seventh.run();
                eighth.run();
                ninth.run();
                return;
            }
            default: {
                Runnable first = this.firstTask;
                Runnable second = (Runnable) this.secondTask;
                CancellationFlag cancellationFlag = this.flagHolder;
                RetryState counter = this.counterHolder;
                UserSkipState flag = this.stopFlagHolder;
                StatusFlags statusFlags = this.stateHolder;
                Runnable third = this.thirdTask;
                Runnable fourth = this.fourthTask;
                Runnable fifth = this.fifthTask;
                Runnable sixth = this.sixthTask;
                Runnable seventh = this.seventhTask;
                Runnable eighth = this.eighthTask;
                Runnable ninth = this.ninthTask;
                // Mode 1 runs two callbacks first, with no remote-owner call and no closer reset.
                first.run();
                second.run();
                // Same resets as mode 0, except that isEnabled and isLoaded keep their values;
                // only isSelected is cleared, and all seven remaining tasks run afterwards.
                cancellationFlag.cancelled = false;
                counter.attempts = 0;
                flag.value = false;
                statusFlags.isSelected = false;
                third.run();
                fourth.run();
                fifth.run();
                sixth.run();
                seventh.run();
                eighth.run();
                ninth.run();
                return;
            }
        }
    }
}
