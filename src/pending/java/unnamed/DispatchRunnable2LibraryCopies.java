package unnamed;

import java.util.List;

/**
 * DispatchRunnable2's kind 24: a decompiled copy of WorkManager's constraint controller listener (each tracker state
 * change sent to the controllers' channels as met / not met). Its only creator is ConstraintTracker.setState, a
 * WorkManager tracker copy no code of the program instantiates (the served WorkManager tracks constraints itself),
 * so it stays out of the build, unchanged; the kind falls to the switch's default.
 */
public final class DispatchRunnable2LibraryCopies implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public DispatchRunnable2LibraryCopies(Object target, Object argument, int type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 24: {
                List holders = (List) this.target;
                ConstraintTracker tracker = (ConstraintTracker) this.argument;
                // tracker.state is read again on every iteration, so each holder gets the state
                // current at that moment.
                for (ConstraintHolder constraintHolder : (List<ConstraintHolder>) holders) {
                    Object state = tracker.currentState;
                    ConstraintCheck check = constraintHolder.controller;
                    ConstraintResult result = check.isConstrained(state)
                            ? new UnmetConstraintResult(check.reason())
                            : ConstraintsMetResult.MET;
                    EventBus eventBus = constraintHolder.eventBus;
                    eventBus.publish(result);
                }
                return;
            }
            default:
                return;
        }
    }
}
