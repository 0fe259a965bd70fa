package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Makes a fragment from its class name.
 */
public abstract class BaseFragmentFactory {
    public abstract Fragment create(String className);
}
