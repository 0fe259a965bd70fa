/*
 * Static helpers that set a big-picture notification style's icon, content description and whether
 * the picture shows while collapsed; the value each style call returns is dropped.
 */
package unnamed;

import android.app.Notification;
import android.graphics.drawable.Icon;

public abstract class BigPictureStyleHelper2 {
   public static void setBigPicture(Notification.BigPictureStyle style, Icon icon) {
      style.bigPicture(icon);
   }

   public static void setDescription(Notification.BigPictureStyle style, CharSequence description) {
      style.setContentDescription(description);
   }

   public static void setShowWhenCollapsed(Notification.BigPictureStyle style, boolean show) {
      style.showBigPictureWhenCollapsed(show);
   }
}
