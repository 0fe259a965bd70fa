/*
 * Subchannel picker that answers every pick with PickOutcome.EMPTY and, on the first pick only,
 * schedules a task on the owning policy's helper executor. The constructor used sets mode, which
 * chooses the owner type and the task. The AtomicBoolean ensures a single schedule even when picks
 * race on several threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OncePicker extends SubchannelPicker {
    public final int mode;
    public final ConnectionPolicy owner;
    public final AtomicBoolean started;
    public final Object subchannel;

    public OncePicker(PolicyNode owner, PolicyNode subchannel) {
        this.mode = 0;
        this.owner = owner;
        this.started = new AtomicBoolean(false);
        this.subchannel = subchannel;
    }

    public OncePicker(SubchannelPolicy owner, AnimatorAttributes subchannel) {
        this.mode = 1;
        this.owner = owner;
        this.started = new AtomicBoolean(false);
        CodeUtils.checkNotNullMessage(subchannel, "subchannel");
        this.subchannel = subchannel;
    }

    @Override
    public final PickOutcome pick(PickArgs args) {
        switch (this.mode) {
            case 0:
                // Only the thread that flips started from false to true schedules the task.
                if (this.started.compareAndSet(false, true)) {
                    ((PolicyNode) this.owner).helper.getExecutor().execute(new TaskRunnable5(4, (PolicyNode) this.subchannel));
                }
                // EMPTY is returned on the first pick too, while the scheduled task is still
                // pending.
                return PickOutcome.EMPTY;
            default:
                // Mode 1 passes this picker itself to its task, where mode 0 passes the
                // subchannel.
                if (this.started.compareAndSet(false, true)) {
                    ((SubchannelPolicy) this.owner).helper.getExecutor().execute(new ProgressUpdateRunnableLibraryCopies(5, this));
                }
                return PickOutcome.EMPTY;
        }
    }
}
