package unnamed;

import android.media.internal.guava_common.eventbus.EventBus;

/**
 * The values of ConstraintHolder that DispatchRunnable2 reads.
 */
public class ConstraintHolder {
    public ConstraintCheck controller;

    public EventBus eventBus;
}
