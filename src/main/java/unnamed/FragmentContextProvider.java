package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * The context of a fragment, or null while it is not attached.
 */
public final class FragmentContextProvider implements ContextProvider {
    public final Fragment fragment;

    public FragmentContextProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context getContext() {
        return fragment.getContext();
    }
}
