/*
 * Passes the given Icon straight to the big-picture style's bigLargeIcon, setting the large icon
 * that style shows.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper {
	public static void setLargeIcon(Notification.BigPictureStyle bigpicturestyle, Icon icon) {
		bigpicturestyle.bigLargeIcon(icon);
	}
}
