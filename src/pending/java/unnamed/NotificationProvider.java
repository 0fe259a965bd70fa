/*
 * Contract for building a player session's media notification and for handling custom commands
 * sent to it.
 */
package unnamed;

import android.os.Bundle;

public interface NotificationProvider {
    BitmapResult createNotification(PlayerSession playerSession, BundleListFactory bundleListFactory, NotificationActionFactory notificationActionFactory, BitmapConsumer bitmapConsumer);

    boolean handleCustomCommand(PlayerSession playerSession, String str, Bundle bundle);
}
