package unnamed;

import kotlinx.coroutines.Job;

/**
 * The one collection a screen keeps running (the mini player's sleep-timer collection): the
 * screen cancels activeJob before it launches the next one and when its view goes.
 */
public final class SubscriptionGroup {
    public Job activeJob;
}
