package unnamed;

import android.app.PendingIntent;

/**
 * A notification action as the media style draws it: its icon, its description and the intent a
 * tap sends (null for an action without one).
 */
public final class MediaActionInfo {
    public final int icon;
    public final CharSequence contentDescription;
    public final PendingIntent intent;

    public MediaActionInfo(int icon, CharSequence contentDescription, PendingIntent intent) {
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.intent = intent;
    }
}
