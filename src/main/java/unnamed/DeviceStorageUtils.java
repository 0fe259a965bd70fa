/*
 * Reports whether the given context stores its data in device-protected storage.
 */
package unnamed;

import android.content.Context;

public abstract class DeviceStorageUtils {

   public static boolean isDeviceProtectedStorage(Context context) {
      return context.isDeviceProtectedStorage();
   }
}
