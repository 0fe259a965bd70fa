package unnamed;

import android.app.Application;
import androidx.lifecycle.ViewModelProvider;

/**
 * The application's view-model factory, which builds view models through their (Application) or
 * no-argument constructors. PlaybackHelpers.get keeps the one instance in instance.
 */
public final class StoreOwner extends ViewModelProvider.AndroidViewModelFactory {
    public static StoreOwner instance;

    public StoreOwner(Application application) {
        super(application);
    }
}
