package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.app.ActivityManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.BaseNavigationController;
import com.caldanix.media.music.musicplayer.search.player.ui.navigation.FragmentDestination;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AudioUtil;
import unnamed.BrowseTarget;
import unnamed.FragmentTransactions;
import unnamed.a44;
import unnamed.jx1;
import unnamed.mx1;
import unnamed.nw1;
import unnamed.yq;

public class MainController extends BaseNavigationController {
    private static final String TAG = "MainController";
    MainNavigationEffectRelay mainNavigationEffects;

    /** -1 = never synced; compared with the child back stack count. */
    private int lastPromoBackStackCount = -1;

    private jx1 promoBackStackChangedListener;

    /**
     * Returns the topmost added, visible fragment in {@code mainContainer}, or null.
     */
    private nw1 findTopMainContainerFragment() {
        // Scans from the end of the list and then falls back to a lookup by container id. Hidden
        // or unadded fragments are never returned.
        List<nw1> fragments = getChildFragmentManager().c.s();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            nw1 fragment = fragments.get(i);
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (fragment.getId() == R.id.mainContainer) {
                return fragment;
            }
        }
        nw1 byContainerId = getChildFragmentManager().A(R.id.mainContainer);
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
        // Must be set here, because onViewCreated observes it right away.
        mainNavigationEffects = MusicPlayerApplication.getInstance().getMainNavigationEffects();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (promoBackStackChangedListener == null) {
            promoBackStackChangedListener = this::handlePromoBackStackChanged;
        }
        // The baseline is taken before the listener is registered, so the first callback compares
        // against the count at resume. The same listener instance is reused, so onPause removes
        // exactly the one that was added.
        lastPromoBackStackCount = getChildFragmentManager().D();
        mx1 fragmentManager = getChildFragmentManager();
        if (fragmentManager.l == null) {
            fragmentManager.l = new ArrayList<>();
        }
        fragmentManager.l.add(promoBackStackChangedListener);
    }

    @Override
    public void onPause() {
        if (promoBackStackChangedListener != null) {
            ArrayList<jx1> listeners = getChildFragmentManager().l;
            if (listeners != null) {
                listeners.remove(promoBackStackChangedListener);
            }
        }
        // Reset to -1 so a callback after pause is never treated as a pop.
        lastPromoBackStackCount = -1;
        super.onPause();
    }

    private void handlePromoBackStackChanged() {
        int count = getChildFragmentManager().D();
        int previous = lastPromoBackStackCount;
        // Rotates only when the stack shrank, e.g. from 2 to 1. Growth, or an unsynced -1
        // baseline, only records the count.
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
        if (effect instanceof MainNavigationEffect.Open) {
            MainNavigationDestination destination = ((MainNavigationEffect.Open) effect).getDestination();
            if (destination instanceof MainNavigationDestination.LocalMusic) {
                MainNavigationDestination.LocalMusic localMusic = (MainNavigationDestination.LocalMusic) destination;
                // Pops to root first, so the local music screen is pushed straight above the root.
                popToRootViewController();
                openLocalMusic(localMusic.getDestination(), localMusic.getSearchQuery());
            }
        }
    }

    private void openLocalMusic(BrowseTarget destination, String searchQuery) {
        // A null destination or query throws NullPointerException.
        Objects.requireNonNull(destination);
        Objects.requireNonNull(searchQuery);
        LibrarySectionHostFragment viewController = LibrarySectionHostFragment.newBrowse3Instance(destination, searchQuery);
        Objects.requireNonNull(viewController);
        pushViewController(viewController, "Browse3LocalMusicHost");
    }

    public boolean hasNavigationBackStack() {
        return getChildFragmentManager().D() > 0;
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
            nw1 viewController,
            String accessibilityLabel,
            List<a44> sharedElements) {
        mx1 fragmentManager = getChildFragmentManager();
        yq transaction = FragmentTransactions.begin(fragmentManager, fragmentManager);
        transaction.p = true;

        nw1 oldVC = findTopMainContainerFragment();
        // The previous screen is kept only when this fragment is attached and memory is not low.
        // With it kept, the old top fragment goes to m and the new one is added with e; otherwise
        // g is used.
        boolean keepPreviousAlive = isAdded()
                && getContext() != null
                && !isRunningLowOnMemory(requireContext().getApplicationContext());

        if (sharedElements != null) {
            for (a44 sharedElement : sharedElements) {
                try {
                    // An element that throws IllegalArgumentException is logged and skipped, and
                    // the push still goes ahead.
                    transaction.c((View) sharedElement.a, (String) sharedElement.b);
                } catch (IllegalArgumentException e) {
                    AudioUtil.logError(
                            TAG,
                            String.format(
                                    "Error adding shared element transition.. key: %s, value: %s",
                                    sharedElement.a, sharedElement.b),
                            e);
                }
            }
        }

        if (keepPreviousAlive && oldVC != null) {
            transaction.m(oldVC);
        }
        transaction.d(null);

        if (keepPreviousAlive) {
            transaction.e(R.id.mainContainer, viewController, accessibilityLabel, 1);
        } else {
            transaction.g(viewController, accessibilityLabel, R.id.mainContainer);
        }
        transaction.i(false);
    }

    /**
     * Memory counts as low on a low-RAM device or when the last trim level is at least
     * TRIM_MEMORY_RUNNING_LOW. Without an ActivityManager it counts as not low.
     */
    private static boolean isRunningLowOnMemory(Context appContext) {
        Object service = appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager activityManager = service instanceof ActivityManager ? (ActivityManager) service : null;
        if (activityManager == null) {
            return false;
        }
        if (activityManager.isLowRamDevice()) {
            return true;
        }
        ActivityManager.RunningAppProcessInfo memoryInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(memoryInfo);
        return memoryInfo.lastTrimLevel >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
    }

    /** Rotates the promo of the first added home root fragment. */
    public void rotateCurrentPromoForNavigationEvent() {
        // Only the first added HomeRootFragment found is rotated.
        for (nw1 frag : (List<nw1>) getChildFragmentManager().c.s()) {
            if (frag instanceof HomeRootFragment && frag.isAdded()) {
                ((HomeRootFragment) frag).rotateCurrentPromoForDeeperNavigation();
                break;
            }
        }
    }

}
