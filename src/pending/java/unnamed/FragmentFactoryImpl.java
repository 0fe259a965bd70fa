package unnamed;

public final class FragmentFactoryImpl extends BaseFragmentFactory {
    public final DebugLogger host;

    public FragmentFactoryImpl(DebugLogger host) {
        this.host = host;
    }

    @Override
    public final BaseFragment2 create(String className) {
        // Instantiates the fragment by class name with the host's context and null arguments.
        return BaseFragment2.instantiate(host.fragmentHost.context, className, null);
    }
}
