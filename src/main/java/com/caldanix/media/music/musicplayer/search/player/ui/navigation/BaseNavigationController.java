/*
 * Fragment that hosts a stack of child fragments in R.id.mainContainer using its child
 * FragmentManager. A root fragment is added once without a back-stack entry, and each push
 * replaces the container and records an entry. Back presses go first to the current child if it is
 * a BackPressConsumer, then pop entries, and at the root fall through to the activity's other
 * callbacks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.Subscription;

public abstract class BaseNavigationController extends BaseController implements NavigationController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as lifecycle owner, so the callback is active
        // only while this controller is resumed.
        BackPressCallbacks.register(
                this,
                this,
                this::consumeBackPress
        );
    }
    
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.navigation_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On restore, the child FragmentManager brings back its own fragments, so adding the root
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            addRootFragment();
        }
    }

    public void addRootFragment() {
        FragmentDestination destination = getRootDestination();
        Fragment fragment = destination.instantiate(getChildFragmentManager().getFragmentFactory(), requireContext().getClassLoader());

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.add(R.id.mainContainer, fragment, destination.getTag());
        fragmentTransaction.commit();
    }

    @Override
    public void popViewController() {
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void popToRootViewController() {
        FragmentManager fm = getChildFragmentManager();
        // Popping to the first entry inclusive clears every entry; the root was never on the back
        // stack, so it stays.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void pushViewController(Fragment fragment, String tag) {
        pushViewController(fragment, tag, null);
    }

    public abstract FragmentDestination getRootDestination();

    @Override
    public void pushViewController(Fragment fragment, String tag, List<Subscription> subSubscriptions) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        // Each Subscription supplies a view and a transition name for a shared-element transition;
        // a null list adds none.
        if (subSubscriptions != null) {
            for (Subscription subSubscription : subSubscriptions) {
                ft.addSharedElement((View) subSubscription.view, (String) subSubscription.transitionName);
            }
        }


        ft.addToBackStack(null);
        ft.replace(R.id.mainContainer, fragment, tag);
        ft.commit();
    }

    @Override
    public final void pushDestination(StackDestination destination) {
        pushViewController(destination.createFragment(), destination.getTag());
    }

    @Override
    public final void pushDestination(StackDestination destination, List<Subscription> list) {
        pushViewController(destination.createFragment(), destination.getTag(), list);
    }

    public boolean consumeBackPress() {
        Fragment currentFragment = getChildFragmentManager().findFragmentById(R.id.mainContainer);
        // Example: a root plus two pushes gives a count of 2, so the top is popped immediately and
        // true is returned. At the root the count is 0, and false lets DelegatingCallback pass the
        // press on.
        return (currentFragment instanceof BackPressConsumer && ((BackPressConsumer) currentFragment).consumeBackPress())
                || (getChildFragmentManager().getBackStackEntryCount() > 0 && getChildFragmentManager().popBackStackImmediate());
    }

}
