package unnamed;

import java.util.List;

/**
 * The queues the car's session last showed: radio stations, podcast episodes and local songs.
 */
public final class AutoQueueState {
    public List radioQueue;
    public List podcastQueue;
    public List localQueue;
}
