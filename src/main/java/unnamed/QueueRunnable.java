package unnamed;

/**
 * The checks a next or previous click of the radio service's queue makes (PlayerUtils2.playQueueItem):
 * 0 and 1 whether there is nothing to move through (an empty queue with no recording playing), 2 and
 * 4 whether a recording plays, so its own queue is stepped, 3 whether a next and 5 whether a previous
 * station can be played.
 */
public final class QueueRunnable implements BooleanProvider {
    public final PodcastRadioQueue owner;
    public final int kind;

    public QueueRunnable(PodcastRadioQueue owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
            case 1:
                return owner.stations.isEmpty() && !(Boolean) owner.autoplayEnabledProvider.invoke();
            case 2:
            case 4:
                return owner.autoplayEnabledProvider.invoke();
            case 3:
                return owner.hasNextProvider.invoke();
            default:
                return owner.queueEmptyHandler.invoke();
        }
    }
}
