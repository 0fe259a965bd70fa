/*
 * Connects theme studio state to Android views and fragment transactions. bindViews finds the
 * studio views by id in an inflated root, stores them in RadioThemeStudioState, and gives the
 * fragment container a newly generated id, which open later uses as the transaction target. open
 * and close add or remove an embedded SkinFragment under a tag and let
 * RadioThemeStudioHostPresenter show or hide the overlay; the other methods pass their arguments
 * straight to the presenter.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.HomeRootFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.SkinFragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class RadioThemeStudioHostCoordinator {
    @NotNull
    public static final RadioThemeStudioHostCoordinator INSTANCE = new RadioThemeStudioHostCoordinator();

    private RadioThemeStudioHostCoordinator() {
    }

    public static final boolean isOpen(@Nullable ViewGroup overlay) {
        return RadioThemeStudioHostPresenter.isOpen(overlay);
    }

    @Nullable
    public static final HomeRootFragment findHomeRootAncestor(@NotNull Fragment host) {
        Intrinsics.checkNotNullParameter(host, "host");
        // The search starts at the parent, so a host that is itself a HomeRootFragment is not
        // returned; the nearest matching ancestor wins.
        Fragment current = host.getParentFragment();
        while (current != null) {
            if (current instanceof HomeRootFragment) {
                return (HomeRootFragment) current;
            }
            current = current.getParentFragment();
        }
        return null;
    }

    public static final void bindViews(@NotNull View root, @NotNull RadioThemeStudioState state) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(state, "state");
        FrameLayout fragmentContainer = root.findViewById(R.id.themeStudioFragmentContainer);
        state.updateHostViews(
                root.findViewById(R.id.themeStudioContentHost),
                root.findViewById(R.id.themeStudioOverlay),
                root.findViewById(R.id.themeStudioHeader),
                fragmentContainer,
                root.findViewById(R.id.themeStudioCollapseAction)
        );
        if (fragmentContainer != null) {
            // View.generateViewId gives an id that does not clash with resource ids. It is stored
            // in the state before being set on the view, so open targets the same container.
            state.setFragmentContainerId(View.generateViewId());
            fragmentContainer.setId(state.getFragmentContainerId());
        }
    }

    public static final void updateLayout(@NotNull Fragment host, boolean collapsed, @Nullable ViewGroup overlay, @Nullable FrameLayout fragmentContainer, @Nullable ImageView collapseAction, @Nullable ViewGroup contentHost, boolean accentControlsVisible) {
        Intrinsics.checkNotNullParameter(host, "host");
        RadioThemeStudioHostPresenter.updateLayout(host, collapsed, overlay, fragmentContainer, collapseAction, contentHost, accentControlsVisible);
    }

    public static final void applySurface(@NotNull Fragment host, @Nullable ViewGroup overlay, @Nullable ImageView collapseAction) {
        Intrinsics.checkNotNullParameter(host, "host");
        RadioThemeStudioHostPresenter.applySurface(host, overlay, collapseAction);
    }

    public static final void bindHostActions(@Nullable ViewGroup overlay, @Nullable View headerButton, @Nullable ImageView collapseAction, @Nullable View closeAction, @NotNull Runnable onClose, @NotNull Runnable onToggleCollapsed) {
        Intrinsics.checkNotNullParameter(onClose, "onClose");
        Intrinsics.checkNotNullParameter(onToggleCollapsed, "onToggleCollapsed");
        RadioThemeStudioHostPresenter.bindHostActions(overlay, headerButton, collapseAction, closeAction, onToggleCollapsed, onClose);
    }

    public static final boolean open(@NotNull Fragment host, @NotNull FragmentManager childFragmentManager, int fragmentContainerId, @NotNull String title, @NotNull String tag, @Nullable ViewGroup overlay, @Nullable FrameLayout fragmentContainer) {
        Intrinsics.checkNotNullParameter(host, "host");
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!host.isAdded() || overlay == null || fragmentContainer == null) {
            return false;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // commit schedules the transaction, so the fragment attaches later, while the overlay is
        // shown straight away by the presenter call below.
        transaction.add(fragmentContainerId, SkinFragment.newEmbeddedInstance(title), tag);
        transaction.commit();
        return RadioThemeStudioHostPresenter.open(overlay, fragmentContainer);
    }

    public static final boolean close(@NotNull FragmentManager childFragmentManager, @NotNull String tag, @Nullable ViewGroup overlay, @Nullable ViewGroup contentHost) {
        Intrinsics.checkNotNullParameter(childFragmentManager, "childFragmentManager");
        Intrinsics.checkNotNullParameter(tag, "tag");
        // Without an overlay nothing is removed, and false tells the caller to skip its restore
        // steps.
        if (overlay == null) {
            return false;
        }
        Fragment fragment = childFragmentManager.findFragmentByTag(tag);
        // A missing tagged fragment only skips the removal; the overlay is still closed.
        if (fragment != null) {
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
        RadioThemeStudioHostPresenter.close(overlay, contentHost);
        // Returns true whenever an overlay exists, whether or not a fragment was removed.
        return true;
    }
}
