/*
 * Connects a RadioFragment host to the theme background pipeline. Theme-change callbacks and
 * refresh events both lead into requestApply. requestApply asks RadioThemeRefreshState whether to
 * schedule work and, if so, posts applyPendingRefresh to the host's Handler. The posted call
 * consumes the pending tab-notify flag and rechecks that the fragment is added and has a view. It
 * then runs apply, which unpacks the grouped contexts into RadioThemeBackgroundCoordinator.apply,
 * and notifies the radio tabs if that was requested.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import unnamed.HasFunctionDelegate;
import unnamed.PlaybackEvent;
import unnamed.PlaybackUtils;

public final class RadioThemeBackgroundFragmentController {
    private final RadioThemeBackgroundHostContext hostContext;
    private final RadioThemeBackgroundStateContext state;
    private final RadioThemeBackgroundProviders providers;
    private final RadioThemeBackgroundActions actions;

    public RadioThemeBackgroundFragmentController(
            @NonNull RadioThemeBackgroundHostContext hostContext,
            @NonNull RadioThemeBackgroundStateContext state,
            @NonNull RadioThemeBackgroundProviders providers,
            @NonNull RadioThemeBackgroundActions actions
    ) {
        this.hostContext = hostContext;
        this.state = state;
        this.providers = providers;
        this.actions = actions;
    }

    /**
     * Unpacks a combined controller context into its host, state, providers and actions parts.
     */
    public RadioThemeBackgroundFragmentController(@NonNull RadioThemeBackgroundControllerContext context) {
        this(context.getHost(), context.getState(), context.getProviders(), context.getActions());
    }

    /**
     * Every value is read from the contexts at call time, so the pager, tabs and adapter passed on
     * are whatever the state holders hold now. requireContext throws if the host is not attached
     * to a context.
     */
    public void apply() {
        RadioThemeBackgroundCoordinator.apply(
                hostContext.getTag(),
                hostContext.getHost(),
                hostContext.getHost().requireContext(),
                hostContext.getHost().getView(),
                hostContext.getHost().isAdded(),
                state.getPager().getPagerHostState().getViewPager(),
                state.getPager().getPagerTabState().getTabs(),
                state.getPager().getPagerHostState().getAdapter(),
                state.getArtwork().getMiniArtworkState(),
                state.getArtwork().getResolvedArtworkState(),
                state.getThemeRefreshState(),
                state.getChrome().getAppBarState(),
                state.getChrome().getFixedShortcutState(),
                state.getChrome().getThemeSurfaceState(),
                state.getChrome().getToolbarActionState(),
                state.getMiniPlayerViewState(),
                providers.getShouldUseArtworkMiniPalette(),
                actions.getApplyThemeStudioSurface(),
                actions.getUpdateToolbarTitle(),
                actions.getApplyMiniPlayerBackground(),
                actions.getUpdateSharedMiniPodcastControls()
        );
    }

    /**
     * Registers two callbacks with the host's reactive subscriptions: theme changes are forwarded
     * to requestApply, and background-on-main changes update the shared refresh state.
     * requireContext is evaluated here, so the host must already be attached.
     */
    public void subscribeThemeChanges() {
        // Forwards theme changes to requestApply and compares equal by the referenced function.
        final class ThemeChangeCallbackAdapter
                implements RadioFragmentReactiveSubscriptions.ThemeChangeCallback, HasFunctionDelegate {
            final RadioThemeBackgroundFragmentController controller;

            ThemeChangeCallbackAdapter(RadioThemeBackgroundFragmentController controller) {
                this.controller = controller;
            }

            @Override
            public Function getFunctionDelegate() {
                return new FunctionReferenceImpl(1, controller, RadioThemeBackgroundFragmentController.class, "requestApply", "requestApply(Z)V", 0);
            }

            @Override
            public void onThemeChanged(boolean notifyRadioTabs) {
                controller.requestApply(notifyRadioTabs);
            }

            @Override
            public boolean equals(Object other) {
                if (other instanceof RadioFragmentReactiveSubscriptions.ThemeChangeCallback
                        && other instanceof HasFunctionDelegate) {
                    return PlaybackUtils.areEqual(getFunctionDelegate(),
                            ((HasFunctionDelegate) other).getFunctionDelegate());
                }
                return false;
            }

            @Override
            public int hashCode() {
                return getFunctionDelegate().hashCode();
            }
        }

        hostContext.getReactiveSubscriptions().subscribeThemeChanges(
                hostContext.getHost(),
                hostContext.getHost().requireContext(),
                hostContext.getVerboseLogs(),
                hostContext.getTag(),
                new ThemeChangeCallbackAdapter(this),
                new BackgroundOnMainCallbackAdapter(state.getThemeRefreshState())
        );
    }

    /**
     * A null event is ignored. Any other event requests an apply that will also notify the radio
     * tabs.
     */
    public void onThemeRefresh(@Nullable PlaybackEvent event) {
        if (event == null) {
            return;
        }
        if (hostContext.getVerboseLogs()) {
            AppLog.d(hostContext.getTag(), "onThemeRefresh id=" + event.id + " reason=" + event.reason);
        }
        requestApply(true);
    }

    public void requestApply(boolean notifyRadioTabs) {
        // When the refresh state returns false, nothing is posted from here, although the notify
        // request has still been handed to that state.
        if (!state.getThemeRefreshState().requestBackgroundApply(notifyRadioTabs)) {
            return;
        }
        // The apply runs later on the Handler's thread instead of inside the caller's callback.
        hostContext.getHandler().post(() -> applyPendingRefresh());
    }

    public void applyPendingRefresh() {
        // The flag is consumed before the attachment check. If the fragment has no view at this
        // point, the pending notify is dropped along with the apply.
        boolean shouldNotify = state.getThemeRefreshState().consumePendingTabsNotify();
        if (!hostContext.getHost().isAdded() || hostContext.getHost().getView() == null) {
            return;
        }
        apply();
        // The tabs are notified only after the background has been applied.
        if (shouldNotify) {
            actions.getNotifyRadioTabsThemeChanged().run();
        }
    }
}
