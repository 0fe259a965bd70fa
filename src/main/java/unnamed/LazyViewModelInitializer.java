/*
 * Lazily produces a dependency for a podcast episode fragment, with the index picking what invoke
 * builds: a library repository on the application context, or a settings view model taken from the
 * fragment's own ViewModelStore. Both paths call require methods, so invoke must run while the
 * fragment is attached, or those calls throw IllegalStateException.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import android.app.Application;

import java.util.Objects;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class LazyViewModelInitializer implements ZeroArgAction {
    public final int index;
    public final PodcastEpisodeFragment fragment;

    public LazyViewModelInitializer(PodcastEpisodeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        PodcastEpisodeFragment fragment = this.fragment;
        switch (index) {
            case 0:
                return new PodcastLibraryRepository(Objects.requireNonNull(fragment.requireContext().getApplicationContext()));
            default:
                {
                    Application application = fragment.requireActivity().getApplication();
                    // These getClass calls only dereference their values, throwing
                    // NullPointerException early if one is null; their results are unused.
                    application.getClass();
                    StoreOwner owner = PlaybackHelpers.getInstance(application);
                    ViewModelStore viewModelStore = fragment.getViewModelStore();
                    CreationExtras creationExtras = fragment.getDefaultViewModelCreationExtras();
                    viewModelStore.getClass();
                    creationExtras.getClass();
                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, owner, creationExtras);
                    KClass kClass = Reflection.getOrCreateKotlinClass(PodcastSettings.class);
                    String key = kClass.getQualifiedName();
                    PodcastSettings settings;
                    if (key != null) {
                        // The key matches the default key ViewModelProvider builds for a class, so
                        // this lookup shares one PodcastSettings instance with any plain get of
                        // that class on the same store.
                        settings = (PodcastSettings) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), kClass);
                    } else {
                        // Only local or anonymous classes lack a qualified name; in that case
                        // invoke returns null.
                        Logger2.error("Local and anonymous classes can not be ViewModels");
                        settings = null;
                    }
                    return settings;
                }
        }
    }
}
