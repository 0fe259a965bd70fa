/*
 * Creates fragments by class name through Fragment.instantiate, using the context of the host
 * FragmentManager's current host and no argument bundle.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class FragmentFactoryImpl extends BaseFragmentFactory {
    public final FragmentManager host;

    public FragmentFactoryImpl(FragmentManager host) {
        this.host = host;
    }

    @Override
    public final Fragment create(String className) {
        return Fragment.instantiate(host.getHost().getContext(), className, null);
    }
}
