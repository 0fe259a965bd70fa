/*
 * Base view model that keeps the Application it is given and returns it cast to whatever
 * Application subtype the caller asks for.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public abstract class AppViewModel extends AndroidViewModel {

  private final Application application;

  public AppViewModel(Application application) {
    super(application);
    application.getClass();
    this.application = application;
  }

  public <T extends Application> T getApplication() {
    T application = (T) this.application;
    application.getClass();
    return application;
  }
}
