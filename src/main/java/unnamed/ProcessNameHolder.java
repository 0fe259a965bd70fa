/*
 * A singleton that returns the current process name from Application.getProcessName, which exists
 * from API 28.
 */
package unnamed;

import android.app.Application;

public final class ProcessNameHolder {
   public static final ProcessNameHolder INSTANCE = new ProcessNameHolder();

   public final String currentProcessName() {
      return Application.getProcessName();
   }
}
