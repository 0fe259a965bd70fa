package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentFactoryImpl extends BaseFragmentFactory {
    public final DebugLogger host;

    public FragmentFactoryImpl(DebugLogger host) {
        this.host = host;
    }

    @Override
    public final Fragment create(String className) {
        // Instantiates the fragment by class name with the host's context and null arguments.
        return Fragment.instantiate(host.fragmentHost.context, className, null);
    }
}
