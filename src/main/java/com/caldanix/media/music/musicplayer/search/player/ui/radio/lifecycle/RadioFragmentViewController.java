/*
 * Builds the radio fragment's root view. It inflates the radio layout without attaching it to the
 * container, then hands the view, host, state and actions to RadioCreateViewCoordinator for
 * binding.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/** Owns radio {@code onCreateView} orchestration after XML inflate. */
public final class RadioFragmentViewController {

    private final RadioFragment host;
    private final RadioViewStateContext state;
    private final RadioViewActions actions;

    public RadioFragmentViewController(@NotNull RadioFragment host,
                                       @NotNull RadioViewStateContext state,
                                       @NotNull RadioViewActions actions) {
        this.host = host;
        this.state = state;
        this.actions = actions;
    }

    @NotNull
    public final View create(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_radio, container, false);
        // A non-null saved bundle marks this view as recreated from saved state, and the
        // coordinator gets that flag.
        boolean viewRecreated = savedInstanceState != null;
        RadioCreateViewCoordinator.bind(rootView, host, state, actions, viewRecreated);
        return rootView;

    }

    /**
     * Convenience constructor that takes the host, state and actions from a context bundle.
     */
    public RadioFragmentViewController(@NotNull RadioFragmentViewControllerContext context) {
        this(context.getHost(), context.getState(), context.getActions());
    }

}
