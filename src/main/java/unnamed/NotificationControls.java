package unnamed;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/**
 * The buttons of the radio notification: the intents they send (pause 10, play 11, next 13,
 * previous 14, favourite 15), which of them show, and the actions built for them.
 */
public final class NotificationControls {
    /** Notification texts are cut to this length, as NotificationCompat does. */
    public static final int MAX_TEXT_LENGTH = 5120;

    public final PendingIntent pauseIntent;
    public final PendingIntent playIntent;
    public final PendingIntent previousIntent;
    public final PendingIntent nextIntent;
    public final PendingIntent favoriteIntent;
    public final boolean hasPrevious;
    public final boolean hasNext;
    /** True while the pause button shows (playback requested and ready). */
    public final boolean playing;
    public final boolean favorite;
    public final NotificationCompat.Action favoriteAction;
    public final NotificationCompat.Action previousAction;
    public final NotificationCompat.Action playPauseAction;
    public final NotificationCompat.Action nextAction;

    public NotificationControls(PendingIntent pauseIntent, PendingIntent playIntent, PendingIntent previousIntent, PendingIntent nextIntent,
            PendingIntent favoriteIntent, boolean hasPrevious, boolean hasNext, boolean playing, boolean favorite,
            NotificationCompat.Action favoriteAction, NotificationCompat.Action previousAction, NotificationCompat.Action playPauseAction,
            NotificationCompat.Action nextAction) {
        this.pauseIntent = pauseIntent;
        this.playIntent = playIntent;
        this.previousIntent = previousIntent;
        this.nextIntent = nextIntent;
        this.favoriteIntent = favoriteIntent;
        this.hasPrevious = hasPrevious;
        this.hasNext = hasNext;
        this.playing = playing;
        this.favorite = favorite;
        this.favoriteAction = favoriteAction;
        this.previousAction = previousAction;
        this.playPauseAction = playPauseAction;
        this.nextAction = nextAction;
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text == null || text.length() <= MAX_TEXT_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_TEXT_LENGTH);
    }
}
