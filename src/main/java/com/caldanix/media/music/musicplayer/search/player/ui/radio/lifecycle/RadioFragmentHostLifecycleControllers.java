/*
 * Pairs the lifecycle controller with the back-press controller, so the host callback controller
 * can take both as one dependency. Both references are set once in the constructor and never
 * change afterwards.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation.RadioBackPressFragmentController;

import org.jetbrains.annotations.NotNull;

public final class RadioFragmentHostLifecycleControllers {

    @NotNull
    private final RadioFragmentLifecycleController lifecycle;
    @NotNull
    private final RadioBackPressFragmentController backPress;

    public RadioFragmentHostLifecycleControllers(@NotNull RadioFragmentLifecycleController lifecycle,
                                                 @NotNull RadioBackPressFragmentController backPress) {
        this.lifecycle = lifecycle;
        this.backPress = backPress;
    }

    @NotNull
    public final RadioFragmentLifecycleController getLifecycle() {
        return this.lifecycle;
    }

    @NotNull
    public final RadioBackPressFragmentController getBackPress() {
        return this.backPress;
    }
}
