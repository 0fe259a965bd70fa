/*
 * Links a radio fragment's subtitle state and mini-player views to the sleep-timer strip
 * rendering. Each render hands the current subtitle and the mini-player's subtitle and timer views
 * to RadioSleepTimerStripPresenter. A render happens on setSubtitle and on every sleep-timer
 * change reported through the reactive subscriptions that subscribe registers. All four
 * collaborators are fixed at construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.sleep;

import kotlin.Function;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.metadata.RadioStripSubtitleState;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioMiniPlayerViewState;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;

public final class RadioSleepTimerStripFragmentController {
    private final RadioFragment host;
    private final RadioMiniPlayerViewState miniPlayerViewState;
    private final RadioFragmentReactiveSubscriptions reactiveSubscriptions;
    private final RadioStripSubtitleState stripSubtitleState;

    public RadioSleepTimerStripFragmentController(RadioFragment host,
                                                  RadioFragmentReactiveSubscriptions reactiveSubscriptions,
                                                  RadioStripSubtitleState stripSubtitleState,
                                                  RadioMiniPlayerViewState miniPlayerViewState) {
        this.host = host;
        this.reactiveSubscriptions = reactiveSubscriptions;
        this.stripSubtitleState = stripSubtitleState;
        this.miniPlayerViewState = miniPlayerViewState;
    }

    /**
     * Unpacks the context with its getters, giving the same state as the four-argument
     * constructor.
     */
    public RadioSleepTimerStripFragmentController(RadioSleepTimerStripControllerContext context) {
        this(context.getHost(), context.getReactiveSubscriptions(), context.getStripSubtitleState(),
                context.getMiniPlayerViewState());
    }

    /**
     * Reads the views and subtitle again on each call, so it always shows the latest state.
     */
    public final void applyWithSleepCountdown() {
        RadioSleepTimerStripPresenter.apply(host, miniPlayerViewState.getSubtitleView(),
                miniPlayerViewState.getTimerView(), stripSubtitleState.getSubtitle());
    }

    /**
     * The state is stored first, so the render that follows already shows the new artist and tech
     * text.
     */
    public final void setSubtitle(String artist, String tech) {
        stripSubtitleState.set(artist, tech);
        applyWithSleepCountdown();
    }

    public final void subscribe() {
        // Callbacks wrapping the same controller method compare equal.
        final class SleepCountdownCallback implements RadioFragmentReactiveSubscriptions.SleepTimerCallback,
                HasFunctionDelegate {
            private final RadioSleepTimerStripFragmentController controller;

            SleepCountdownCallback(RadioSleepTimerStripFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final Function getFunctionDelegate() {
                // A new delegate is built on each call, so equality relies on the function
                // reference's equals, which compares the bound controller and the method
                // signature, not object identity.
                return new FunctionReferenceImpl(0, controller, RadioSleepTimerStripFragmentController.class,
                        "applyWithSleepCountdown", "applyWithSleepCountdown()V", 0);
            }

            @Override
            public final void onChanged() {
                controller.applyWithSleepCountdown();
            }

            @Override
            public final boolean equals(Object o) {
                // The other object must implement both interfaces; for any other object the result
                // is false.
                if (o instanceof RadioFragmentReactiveSubscriptions.SleepTimerCallback
                        && o instanceof HasFunctionDelegate) {
                    return PlaybackUtils.objectsEqual(getFunctionDelegate(),
                            ((HasFunctionDelegate) o).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public final int hashCode() {
                // The hash comes from the same delegate that equals compares, so equal callbacks
                // share a hash.
                return getFunctionDelegate().hashCode();
            }
        }
        // The fragment is passed as host together with a new callback; each change then runs
        // applyWithSleepCountdown.
        reactiveSubscriptions.subscribeSleepTimer(host, new SleepCountdownCallback(this));
    }
}
