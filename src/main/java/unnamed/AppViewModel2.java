package unnamed;

import kotlinx.coroutines.Job;

import android.app.Application;
import android.content.Context;

public final class AppViewModel2 extends AppViewModel {
   public final Context appContext;
   public final DownloadDeps repository;
   public Job callback;

   public AppViewModel2(Application application) {
      super(application);
      SharedEventBus sharedEventBus = new SharedEventBus();

      this.appContext = application.getApplicationContext();
      this.repository = new DownloadDeps(sharedEventBus);
   }
}
