/*
 * Runs the thirteen close steps in a fixed order: the constructor stores each Runnable and
 * Function0 argument in one array in parameter order, and run walks that array once, from first to
 * eighth.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Closes the radio from its notification: runs the close steps and closers in the order given.
 */
public final class CloseCommandRunnable implements Runnable {
    public final Object[] steps;

    public CloseCommandRunnable(Runnable first, Function0 playbackCloser, Function0 notificationCloser, Function0 sessionCloser,
            Runnable second, Function0 analyticsCloser, Function0 stateCloser, Runnable third, Runnable fourth, Runnable fifth,
            Runnable sixth, Runnable seventh, Runnable eighth) {
        this.steps = new Object[] {first, playbackCloser, notificationCloser, sessionCloser, second, analyticsCloser, stateCloser, third,
                fourth, fifth, sixth, seventh, eighth};
    }

    @Override
    public final void run() {
        for (Object step : this.steps) {
            // Each element that is not a Runnable is cast to Function0; the value invoke returns
            // is dropped.
            if (step instanceof Runnable) {
                ((Runnable) step).run();
            } else {
                ((Function0) step).invoke();
            }
        }
    }
}
