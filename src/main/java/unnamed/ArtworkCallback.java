package unnamed;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The radio notification's artwork steps, bound to its controller and chosen by kind, for a
 * notification artwork load (SingleTokenCallback) started by RadioHandoffTask2: kind 0 posts the
 * notification again with the loaded bitmap, kind 1 keeps the bitmap in the notification's
 * artwork holder, kind 2 forgets a URL whose load failed so that a later refresh loads it again,
 * and kind 3 gives the play state the notification shows.
 */
public final class ArtworkCallback implements Function1, Function2 {
    public final RadioNotificationController controller;
    public final int kind;

    public ArtworkCallback(RadioNotificationController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    /** Kind 3: whether playback is requested, as the notification's play/pause button shows it. */
    public final boolean get() {
        return controller.playbackState.playWhenReady;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationArtwork holder = controller.notificationArtworkHolder;
        switch (kind) {
            case 1:
                holder.bitmap = (Bitmap) obj;
                break;
            default:
                // Only the holder's own URL is forgotten; a newer URL stays.
                if (holder.url.equals(obj)) {
                    holder.url = "";
                    holder.bitmap = null;
                }
                break;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object bitmap, Object playing) {
        // Kind 0: the same title and text as the controller's own showNotification().
        CachedStrings trackInfo = controller.trackInfo;
        String title = trackInfo.title == null ? "" : trackInfo.title;
        String text = trackInfo.path != null && trackInfo.path.length() > 0 ? trackInfo.path : trackInfo.artist;
        controller.showNotification(title, text, (Boolean) playing, (Bitmap) bitmap);
        return Unit.INSTANCE;
    }
}
