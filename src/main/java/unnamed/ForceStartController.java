/*
 * Wraps the callbacks a forced start needs behind named methods: the queue index, whether a
 * station snapshot exists, preparation, logging and playing at an index. Each method forwards to
 * one stored function and adds no logic of its own, so the order in which callers use these
 * methods sets the start sequence.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Starts the current queue entry again regardless of the pause and error state, as the play
 * buttons of widgets and the notification do after a stop.
 */
public final class ForceStartController {
    /** Supplies the live queue. */
    public final ServiceCommandAction serviceRef;
    /**
     * Must yield a Number; currentIndex unboxes it to an int.
     */
    public final Function0 queueIndex;
    /**
     * Must yield a Boolean; hasStationSnapshot unboxes it, so a null result throws.
     */
    public final Function0 stationSnapshot;
    public final Function0 prepare;
    public final Function2 logEvent;
    public final Function1 markMilestone;
    /**
     * Called with the index and three flags, in the order playStationAtIndex receives them.
     */
    public final Function4 playAtIndex;

    public ForceStartController(ServiceCommandAction serviceRef, Function0 queueIndex, Function0 stationSnapshot, Function0 prepare,
            Function2 logEvent, Function1 markMilestone, Function4 playAtIndex) {
        this.serviceRef = serviceRef;
        this.queueIndex = queueIndex;
        this.stationSnapshot = stationSnapshot;
        this.prepare = prepare;
        this.logEvent = logEvent;
        this.markMilestone = markMilestone;
        this.playAtIndex = playAtIndex;
    }

    public final int currentIndex() {
        return ((Number) this.queueIndex.invoke()).intValue();
    }

    public final boolean hasStationSnapshot() {
        return (Boolean) this.stationSnapshot.invoke();
    }

    public final void logEvent(String tag, String details) {
        this.logEvent.invoke(tag, details);
    }

    public final void prepareForStart() {
        this.prepare.invoke();
    }

    public final void playStationAtIndex(int index, boolean userInitiated, boolean playWhenReady, boolean replaySameStation) {
        this.playAtIndex.invoke(index, userInitiated, playWhenReady, replaySameStation);
    }
}
