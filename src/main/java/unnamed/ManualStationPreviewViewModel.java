/*
 * Holds the application context and a DownloadDeps repository built on its own new SharedEventBus;
 * the callback Job is left unset by the constructor.
 */
package unnamed;

import kotlinx.coroutines.Job;

import android.app.Application;
import android.content.Context;

public final class ManualStationPreviewViewModel extends AppViewModel {
   public final Context appContext;
   public final DownloadDeps repository;
   public Job callback;

   public ManualStationPreviewViewModel(Application application) {
      super(application);
      SharedEventBus sharedEventBus = new SharedEventBus();

      this.appContext = application.getApplicationContext();
      this.repository = new DownloadDeps(sharedEventBus);
   }
}
