package unnamed;

import androidx.fragment.app.FragmentActivity;

/**
 * The host of the fragment copy's manager (HostedFragmentManager.host): the activity its fragments live in (p).
 */
public final class FragmentHost {
    public final FragmentActivity p;

    public FragmentHost(FragmentActivity p) {
        this.p = p;
    }
}
