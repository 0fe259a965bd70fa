/*
 * Fans host fragment events out to the fragments in the host's child fragment manager. Playback
 * and theme notifications reach RadioGenreFragment children; playback goes only to children that
 * are added, have a view, are visible and are at least STARTED. Market notifications reach
 * ThemeListener fragments at every nesting depth. Most entry points first require the host to be
 * added with a view, but notifyBrowseMarketChanged and notifyBrowseDebugModeChanged do not check
 * this.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import androidx.lifecycle.Lifecycle;
import java.util.List;

import androidx.fragment.app.Fragment;
import unnamed.RadioLibraryAdapter;
import unnamed.RadioGenreFragment;
import unnamed.ThemeListener;
import unnamed.TopStationsAdapter;

public final class RadioChildTabNotifier {
    public static final RadioChildTabNotifier INSTANCE = new RadioChildTabNotifier();

    private RadioChildTabNotifier() {
    }

    /**
     * Depth-first walk: each fragment is notified if it is a ThemeListener, then its own child
     * fragments are visited recursively, so nested tabs are reached too. The recursion ends at
     * fragments with no children.
     */
    private final void notifyBrowseMarketChanged(List<? extends Fragment> children) {
        for (Fragment next : children) {
            if (next instanceof ThemeListener) {
                ((ThemeListener) next).onMarketChanged();
            }
            RadioChildTabNotifier radioChildTabNotifier = INSTANCE;
            List<Fragment> fragments = next.getChildFragmentManager().getFragments();
            radioChildTabNotifier.notifyBrowseMarketChanged(fragments);
        }
    }

    /**
     * All five conditions must hold; a null fragment, or one below STARTED, yields false.
     */
    private final boolean isStartedVisibleChild(Fragment fragment) {
        return fragment != null && fragment.isAdded() && fragment.getView() != null && fragment.isVisible() && fragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    public static final void notifyBottomInsetChanged(Fragment host) {
        if (host.isAdded() && host.getView() != null) {
            List<Fragment> fragments = host.getChildFragmentManager().getFragments();
            // Child tabs currently take no action on this notification.
            for (Fragment baseFragment2 : fragments) {
            }
        }
    }

    public static final void notifyBrowseDebugModeChanged(Fragment host) {
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof RadioGenreFragment) {
                ((RadioGenreFragment) fragment).isAdded();
            }
        }
    }

    /**
     * Reads the host's child fragment manager without checking that the host is added or has a
     * view, then starts the recursive walk.
     */
    public static final void notifyBrowseMarketChanged(Fragment host) {
        RadioChildTabNotifier radioChildTabNotifier = INSTANCE;
        List<Fragment> fragments = host.getChildFragmentManager().getFragments();
        radioChildTabNotifier.notifyBrowseMarketChanged(fragments);
    }

    public static final void notifyCurrentStationChanged(Fragment host) {
        if (host.isAdded() && host.getView() != null) {
            List<Fragment> fragments = host.getChildFragmentManager().getFragments();
            // Child tabs currently take no action on this notification.
            for (Fragment baseFragment2 : fragments) {
            }
        }
    }

    public static final void notifyPlaybackChanged(Fragment host) {
        if (host.isAdded() && host.getView() != null) {
            List<Fragment> fragments = host.getChildFragmentManager().getFragments();
            for (Fragment baseFragment2 : fragments) {
                // Children that are hidden, detached or not yet started are skipped, so only
                // on-screen genre tabs refresh their playback state.
                if (INSTANCE.isStartedVisibleChild(baseFragment2)) {
                    if (baseFragment2 instanceof RadioGenreFragment) {
                        RadioGenreFragment radioGenreFragment = (RadioGenreFragment) baseFragment2;
                        // Each adapter may be null and is refreshed only when present,
                        // independently of the other.
                        TopStationsAdapter topStationsAdapter = radioGenreFragment.topAdapter;
                        if (topStationsAdapter != null) {
                            topStationsAdapter.refreshPlaybackState();
                        }
                        RadioLibraryAdapter libraryAdapter = radioGenreFragment.favoritesAdapter;
                        if (libraryAdapter != null) {
                            libraryAdapter.refreshPlaybackState();
                        }
                    }
                }
            }
        }
    }

    /**
     * Theme changes reach every RadioGenreFragment child regardless of its visibility or lifecycle
     * state, unlike playback changes.
     */
    public static final void notifyThemeChanged(Fragment host) {
        if (host.isAdded() && host.getView() != null) {
            List<Fragment> fragments = host.getChildFragmentManager().getFragments();
            for (Fragment baseFragment2 : fragments) {
                if (baseFragment2 instanceof RadioGenreFragment) {
                    ((RadioGenreFragment) baseFragment2).applyTheme();
                }
            }
        }
    }
}
