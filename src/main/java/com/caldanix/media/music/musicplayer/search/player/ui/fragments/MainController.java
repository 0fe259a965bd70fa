/*
 * Navigation container fragment that puts a HomeRootFragment at the root and pushes secondary
 * screens into mainContainer on its child back stack. It observes the application's navigation
 * effect relay while its view lives and answers a LocalMusic open by popping to root and pushing a
 * library browse host. While resumed, a back stack listener compares each new entry count with the
 * last one seen, and every pop rotates the home root's promo. A push keeps the previous screen
 * alive and hidden unless memory is low, in which case it replaces it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import unnamed.Subscription;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseNavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.FragmentDestination;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AudioUtil;
import unnamed.BrowseTarget;

public class MainController extends BaseNavigationController {
    private static final String TAG = "MainController";
    /**
     * Taken from the application instance in onCreateView and observed from onViewCreated with the
     * view lifecycle, so effects stop arriving once the view is destroyed.
     */
    MainNavigationEffectRelay mainNavigationEffects;

    /** -1 = never synced; compared with the child back stack count. */
    private int lastPromoBackStackCount = -1;

    /**
     * Created once and reused, so onPause removes the same instance that onResume added.
     */
    private FragmentManager.OnBackStackChangedListener promoBackStackChangedListener;

    /**
     * Returns the topmost added, visible fragment in {@code mainContainer}, or null.
     */
    private Fragment findTopMainContainerFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Scans from the end of the list and returns the first visible, added fragment whose
        // container is mainContainer; findFragmentById is the fallback.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (fragment.getId() == R.id.mainContainer) {
                return fragment;
            }
        }
        Fragment byContainerId = getChildFragmentManager().findFragmentById(R.id.mainContainer);
        if (byContainerId != null && byContainerId.isAdded() && !byContainerId.isHidden()) {
            return byContainerId;
        }
        return null;
    }

    public static MainController newInstance() {
        Bundle args = new Bundle();

        MainController fragment = new MainController();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public FragmentDestination getRootDestination() {
        return HomeRootFragment.fragmentInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main, container, false);
        mainNavigationEffects = MusicPlayerApplication.getInstance().getMainNavigationEffects();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (promoBackStackChangedListener == null) {
            promoBackStackChangedListener = this::handlePromoBackStackChanged;
        }
        // The count is synced before the listener is added, so the first change after resuming is
        // compared against the current stack and not a stale one.
        lastPromoBackStackCount = getChildFragmentManager().getBackStackEntryCount();
        getChildFragmentManager().addOnBackStackChangedListener(promoBackStackChangedListener);
    }

    @Override
    public void onPause() {
        if (promoBackStackChangedListener != null) {
            getChildFragmentManager().removeOnBackStackChangedListener(promoBackStackChangedListener);
        }
        // Back to the unsynced value, so a change that arrives before the next resume cannot count
        // as a pop.
        lastPromoBackStackCount = -1;
        super.onPause();
    }

    private void handlePromoBackStackChanged() {
        int count = getChildFragmentManager().getBackStackEntryCount();
        int previous = lastPromoBackStackCount;
        // Only a shrinking stack counts as back navigation: previous 3 and count 2 rotates the
        // promo, while 2 to 3 or a previous of -1 does not.
        if (previous >= 0 && count < previous) {
            rotateCurrentPromoForNavigationEvent();
        }
        lastPromoBackStackCount = count;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainNavigationEffects.observe(getViewLifecycleOwner(), this::handleNavigationEffect);
    }

    private void handleNavigationEffect(MainNavigationEffect effect) {
        // Effects other than Open with a LocalMusic destination are ignored.
        if (effect instanceof MainNavigationEffect.Open) {
            MainNavigationDestination destination = ((MainNavigationEffect.Open) effect).getDestination();
            if (destination instanceof MainNavigationDestination.LocalMusic) {
                MainNavigationDestination.LocalMusic localMusic = (MainNavigationDestination.LocalMusic) destination;
                // Clearing the stack first leaves the library screen directly above the root,
                // however deep the user was.
                popToRootViewController();
                openLocalMusic(localMusic.getDestination(), localMusic.getSearchQuery());
            }
        }
    }

    private void openLocalMusic(BrowseTarget destination, String searchQuery) {
        // Both arguments must be non-null; a null destination or query throws NullPointerException
        // before anything is pushed.
        Objects.requireNonNull(destination);
        Objects.requireNonNull(searchQuery);
        LibrarySectionHostFragment viewController = LibrarySectionHostFragment.newBrowse3Instance(destination, searchQuery);
        Objects.requireNonNull(viewController);
        pushViewController(viewController, "Browse3LocalMusicHost");
    }

    public boolean hasNavigationBackStack() {
        return getChildFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Pops a stacked secondary screen. Returns false when nothing is stacked.
     */
    public boolean popNavigationBackStackForUnifiedRoot() {
        if (!hasNavigationBackStack()) {
            return false;
        }
        popViewController();
        return true;
    }

    @Override
    public void pushViewController(
            Fragment viewController,
            String accessibilityLabel,
            List<Subscription> sharedElements) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Lets the fragment manager reorder and merge the hide, add and replace operations of this
        // transaction.
        transaction.setReorderingAllowed(true);

        Fragment oldVC = findTopMainContainerFragment();
        // Keeping the previous screen needs an attached fragment with a context and enough memory;
        // otherwise it is replaced and its view is destroyed.
        boolean keepPreviousAlive = isAdded()
                && getContext() != null
                && !isRunningLowOnMemory(requireContext().getApplicationContext());

        if (sharedElements != null) {
            for (Subscription sharedElement : sharedElements) {
                try {
                    transaction.addSharedElement((View) sharedElement.first, (String) sharedElement.second);
                } catch (IllegalArgumentException e) {
                    AudioUtil.logError(
                            TAG,
                            String.format(
                                    "Error adding shared element transition.. key: %s, value: %s",
                                    sharedElement.first, sharedElement.second),
                            e);
                }
            }
        }

        if (keepPreviousAlive && oldVC != null) {
            transaction.hide(oldVC);
        }
        // Every push adds a back stack entry, so popping restores the hidden or replaced screen
        // and the back stack listener sees the count drop.
        transaction.addToBackStack(null);

        if (keepPreviousAlive) {
            transaction.add(R.id.mainContainer, viewController, accessibilityLabel);
        } else {
            transaction.replace(R.id.mainContainer, viewController, accessibilityLabel);
        }
        transaction.commit();
    }

    private static boolean isRunningLowOnMemory(Context appContext) {
        Object service = appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Without an ActivityManager the device is treated as not low on memory.
        ActivityManager activityManager = service instanceof ActivityManager ? (ActivityManager) service : null;
        if (activityManager == null) {
            return false;
        }
        if (activityManager.isLowRamDevice()) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo memoryInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(memoryInfo);
        // Any trim level at or above TRIM_MEMORY_RUNNING_LOW counts as low memory, on top of
        // devices that report low RAM.
        return memoryInfo.lastTrimLevel >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
    }

    /** Rotates the promo of the first added home root fragment. */
    public void rotateCurrentPromoForNavigationEvent() {
        // The loop stops at the first match, so only one home root rotates even if several are
        // present.
        for (Fragment frag : (List<Fragment>) getChildFragmentManager().getFragments()) {
            if (frag instanceof HomeRootFragment && frag.isAdded()) {
                ((HomeRootFragment) frag).rotateCurrentPromoForDeeperNavigation();
                break;
            }
        }
    }

}
