/*
 * Setters and direct field writes fill the builder's state, and build turns it into a platform
 * Notification. build creates a Notification.Builder (with the channel from API 26 on), copies the
 * title, text, intent, icon, priority, visibility, sound and ongoing flag, adds the actions, and
 * sets custom views from API 24 on. It stores that builder so getBuilder returns it, then lets the
 * style apply itself. Finally it places the style's views, or below API 24 the custom views, on
 * the built notification. Before the first build, getBuilder returns null.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationBuilderWithBuilderAccessor;
import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The notification builder that the app's notification styles (NotificationStyle) are set on. It
 * keeps what the styles read (title, text, custom views, actions) and builds the platform
 * notification, letting the style set its platform style and its own views while building.
 */
public final class BitmapBuffer implements NotificationBuilderWithBuilderAccessor {
    public static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    /** Holds the small icon, the sound and the flags until build. */
    public final Notification notification = new Notification();
    /** MediaActionInfo entries, in the order added. */
    public final ArrayList actions = new ArrayList();
    /**
     * Keeps the original action objects for build, while actions holds a MediaActionInfo made from
     * each action's icon, title and intent.
     */
    private final ArrayList platformActions = new ArrayList();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public int priority;
    /** The accent color; 0 leaves the default. */
    public int color;
    public int visibility;
    /**
     * The timestamp is shown unless this is cleared.
     */
    public boolean showWhen = true;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public RemoteViews headsUpContentView;
    public NotificationStyle style;
    private Notification.Builder platformBuilder;

    public BitmapBuffer(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The time of construction becomes the notification's when, and build passes it to
        // setWhen.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
    }

    /** Cuts text longer than 5120 characters; null stays null. */
    public static CharSequence limitLength(CharSequence text) {
        // Example: a 6000-character text becomes its first 5120 characters, while a text of
        // exactly 5120 is returned unchanged.
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) {
            return text;
        }
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    public BitmapBuffer setSound(Uri sound) {
        notification.sound = sound;
        // Each new sound resets the stream type to the default stream.
        notification.audioStreamType = AudioManager.USE_DEFAULT_STREAM_TYPE;
        return this;
    }

    public BitmapBuffer setStyle(NotificationStyle style) {
        this.style = style;
        // Links the style back to this builder so it reads this object's fields; a null style just
        // clears the style.
        if (style != null && style.notificationBuilder != this) {
            style.notificationBuilder = this;
        }
        return this;
    }

    public BitmapBuffer addAction(NotificationCompat.Action action) {
        // A null action is ignored, so platformActions and actions always grow together.
        if (action != null) {
            platformActions.add(action);
            actions.add(new MediaActionInfo(action.getIcon(), action.getTitle(), action.getActionIntent()));
        }
        return this;
    }

    /** Sets or clears the notification flags in mask (2 is FLAG_ONGOING_EVENT). */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            // Only the bits in mask change: flags 3 with mask 2 cleared gives 1.
            notification.flags &= ~mask;
        }
    }

    public BitmapBuffer setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    @Override
    public Notification.Builder getBuilder() {
        return platformBuilder;
    }

    public Notification build() {
        // The channel id is passed only from API 26 on; older builders have no channels.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setShowWhen(showWhen)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .setPriority(priority)
                .setVisibility(visibility)
                .setSound(notification.sound, notification.audioStreamType)
                .setOngoing((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // A color of 0 is skipped so the platform default stays.
        if (color != 0) {
            builder.setColor(color);
        }
        for (Object item : platformActions) {
            NotificationCompat.Action action = (NotificationCompat.Action) item;
            // Each stored action is rebuilt as a platform action from its icon, title and intent,
            // in the order added.
            builder.addAction(new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent()).build());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (contentView != null) {
                builder.setCustomContentView(contentView);
            }
            if (bigContentView != null) {
                builder.setCustomBigContentView(bigContentView);
            }
            if (headsUpContentView != null) {
                builder.setCustomHeadsUpContentView(headsUpContentView);
            }
        }
        // Stored before applyToBuilder so getBuilder returns this builder while the style is
        // applied; the style runs last, so its settings come after everything set above.
        platformBuilder = builder;
        if (style != null) {
            style.applyToBuilder(this);
        }
        // Below API 24 the style draws its own views; from 24 on it returns null and the
        // platform style and the custom views above apply.
        RemoteViews styleContent = style != null ? style.makeContentView() : null;
        RemoteViews styleBig = style != null ? style.makeBigContentView() : null;
        RemoteViews styleHeadsUp = style != null ? style.createBigContentView2() : null;
        Notification built = builder.build();
        if (styleContent != null) {
            built.contentView = styleContent;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && contentView != null) {
            built.contentView = contentView;
        }
        if (styleBig != null) {
            built.bigContentView = styleBig;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && bigContentView != null) {
            built.bigContentView = bigContentView;
        }
        // The heads-up view from the style is applied at any API level whenever it is non-null.
        if (styleHeadsUp != null) {
            built.headsUpContentView = styleHeadsUp;
        }
        return built;
    }
}
