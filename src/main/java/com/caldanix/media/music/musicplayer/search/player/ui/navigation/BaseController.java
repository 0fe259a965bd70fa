/*
 * Fragment base that finds the nearest NavigationController by walking up through parent fragments
 * and then checking the activity.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import androidx.fragment.app.Fragment;
import unnamed.CoroutineErrors;

public abstract class BaseController extends Fragment implements NavigationControllerOwner {

    @Override
    public NavigationController getNavigationController() {
        return findNavigationController(this);
    }

    /**
     * A controller starts its search at its parent, never at itself. For example, a fragment
     * inside controller A, which is nested in controller B, gets A. If nothing matches,
     * CoroutineErrors.fail is called and null is returned.
     */
    public static NavigationController findNavigationController(Fragment fragment) {
        Fragment parentFragment = fragment.getParentFragment();
        if (parentFragment instanceof NavigationController) {
            return (NavigationController) parentFragment;
        }
        if (parentFragment != null) {
            return findNavigationController(parentFragment);
        }
        if (fragment.getActivity() instanceof NavigationController) {
            return ((NavigationController) fragment.getActivity());
        }
        CoroutineErrors.fail("No NavigationController found for " + fragment.getClass().getName());
        return null;
    }

}
