package unnamed;

import android.app.Application;

/**
 * The view model behind Browse3RadioFragment: the fragment's presenter, whose steps its lambda
 * classes call by name. FragmentCaseSupplier case 3 obtains it from the fragment's view model store
 * through the application view model factory, which builds it on the Application.
 */
public final class Browse3Presenter extends AppViewModel {

    public Browse3Presenter(Application application) {
        super(application);
    }
}
