/*
 * Per-fragment controller that ties the shared mini player's podcast controls to a host, its view
 * state, a service provider and transport callbacks. Each public method reads the current service
 * and the podcast mode at call time and forwards to RadioSharedMiniPodcastCoordinator, so nothing
 * is cached between calls. Seeks and speed clicks redraw through this controller's own
 * updateControls. Skip clicks hand over a SeekAction that routes back to seekBy.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.shared;

import kotlin.Function;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer.RadioLongAction;
import com.privelor.jukebox.RadioPlaybackService;

import unnamed.FunctionReferenceBase;
import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;

public final class RadioSharedMiniPodcastFragmentController {
    private final RadioSharedMiniPodcastHostContext hostContext;
    private final RadioSharedMiniPodcastStateContext state;
    private final RadioSharedMiniPodcastProviders providers;
    private final RadioSharedMiniPodcastTransportActions transportActions;

    /**
     * Unpacks a RadioSharedMiniPodcastControllerContext into the four-argument constructor.
     */
    public RadioSharedMiniPodcastFragmentController(RadioSharedMiniPodcastControllerContext context) {
        this(context.getHost(), context.getState(), context.getProviders(), context.getTransportActions());
    }

    /**
     * Each argument is null-checked through getClass(), which throws NullPointerException on null.
     */
    public RadioSharedMiniPodcastFragmentController(RadioSharedMiniPodcastHostContext hostContext, RadioSharedMiniPodcastStateContext state, RadioSharedMiniPodcastProviders providers, RadioSharedMiniPodcastTransportActions transportActions) {
        hostContext.getClass();
        state.getClass();
        providers.getClass();
        transportActions.getClass();
        this.hostContext = hostContext;
        this.state = state;
        this.providers = providers;
        this.transportActions = transportActions;
    }

    public final boolean isSharedMiniPodcastMode() {
        // The provider's value is cast to RadioPlaybackService, so a non-null value of any other
        // type throws ClassCastException.
        return RadioSharedMiniPodcastCoordinator.isSharedMiniPodcastMode((RadioPlaybackService) this.providers.getServiceProvider().get());
    }

    public final boolean isCurrentPodcastOrAudiobookPlayback() {
        return RadioSharedMiniPodcastCoordinator.isCurrentPodcastOrAudiobookPlayback((RadioPlaybackService) this.providers.getServiceProvider().get());
    }

    /**
     * The mode is recomputed on every call, so the icons always follow the current service.
     */
    public final void updateControls() {
        RadioSharedMiniPodcastCoordinator.updateControls(this.hostContext.getHost(), this.state.getMiniPlayerViewState(), isSharedMiniPodcastMode());
    }

    public final void updateControlEnabledState() {
        RadioSharedMiniPodcastCoordinator.updateControlEnabledState(this.state.getMiniPlayerViewState(), isSharedMiniPodcastMode());
    }

    public final void seekBy(long deltaMs) {
        RadioSharedMiniPodcastCoordinator.seekBy(deltaMs, this::updateControls);
    }

    public final void handleSkip(boolean isNext) {
        // Local RadioLongAction that sends skip-driven seeks to this controller's seekBy. Its
        // function delegate describes a bound reference to seekBy(J)V on the controller. equals
        // and hashCode are both based on that delegate, so equality follows the delegates' own
        // equals.
        class SeekAction implements RadioLongAction, HasFunctionDelegate {
            final RadioSharedMiniPodcastFragmentController controller;

            SeekAction(RadioSharedMiniPodcastFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public final void run(long deltaMs) {
                controller.seekBy(deltaMs);
            }

            @Override
            public final Function getFunctionDelegate() {
                return new FunctionReferenceBase(1, 0,
                        RadioSharedMiniPodcastFragmentController.class,
                        controller,
                        "seekBy",
                        "seekBy(J)V");
            }

            @Override
            public boolean equals(Object other) {
                // Anything that is not both a RadioLongAction and a HasFunctionDelegate is
                // rejected before the delegates are compared.
                if (!(other instanceof RadioLongAction) || !(other instanceof HasFunctionDelegate)) return false;
                return PlaybackUtils.objectsEqual(
                        this.getFunctionDelegate(),
                        ((HasFunctionDelegate) other).getFunctionDelegate());
            }

            @Override
            public int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }

        // A new SeekAction is built for each click. isSharedMiniPodcastMode is passed as a method
        // reference, so the coordinator reads the mode when it runs.
        RadioSharedMiniPodcastCoordinator.handleSkip(isNext, this.transportActions.getAcceptTransportClick(), this::isSharedMiniPodcastMode,
            (RadioPlaybackService) this.providers.getServiceProvider().get(), this.transportActions.getSyncQueueContextForTransport(), this.transportActions.getSetTransportLoading(),
            new SeekAction(this));
    }

    /**
     * Next and previous share handleSkip and differ only in the isNext flag.
     */
    public final void handleNextClick() {
        handleSkip(true);
    }

    public final void handlePreviousClick() {
        handleSkip(false);
    }

    public final void handleSpeedClick() {
        // Fragment.getContext returns null when the fragment is detached, and the coordinator then
        // does nothing.
        RadioSharedMiniPodcastCoordinator.handleSpeedClick(this.hostContext.getHost().getContext(), isSharedMiniPodcastMode(), this::updateControls);
    }
}
