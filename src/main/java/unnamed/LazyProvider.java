package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Producers of a fragment's view-model lazy: kind 9 gives the owning activity, kind 10 the
 * view-model store of the owner that the wrapped producer gives, and kind 1 the fragment's
 * default view-model factory.
 */
public final class LazyProvider implements ZeroArgAction {
    public final int kind;
    public final Object source;

    public LazyProvider(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return ((Fragment) this.source).requireActivity();
            case 10:
                return ((ViewModelStoreOwner) ((LazyProvider) this.source).invoke()).getViewModelStore();
            default:
                return ((Fragment) this.source).getDefaultViewModelProviderFactory();
        }
    }
}
