/*
 * Holds one MediaItem and serves two roles. As a session command it adds that item to the
 * requesting controller's queue. As an invoker it reports a transition to that item to a
 * Player.Listener. kind is stored, but each branch of handle makes the same call.
 */
package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

public final class MediaItemTransitionCallback implements MediaCommand, Invoker {
    public MediaItemTransitionCallback(MediaItem mediaItem, int i) {
        this.kind = i;
        this.mediaItem = mediaItem;
    }

    public final int kind;
    public final MediaItem mediaItem;

    @Override
    public Object handle(MediaSessionServiceImpl service, ControllerRequest controller, int sequence) {
        switch (kind) {
            case 0:
                // The item goes through BundleListFactory.of before it reaches onAddQueueItems.
                return service.onAddQueueItems(controller, BundleListFactory.of(this.mediaItem));
            case 1:
                return service.onAddQueueItems(controller, BundleListFactory.of(this.mediaItem));
            default:
                return service.onAddQueueItems(controller, BundleListFactory.of(this.mediaItem));
        }
    }

    /**
     * obj must be a Player.Listener or the cast throws. The reason passed is 2, which media3
     * defines as a seek transition.
     */
    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMediaItemTransition(mediaItem, 2);
    }
}
