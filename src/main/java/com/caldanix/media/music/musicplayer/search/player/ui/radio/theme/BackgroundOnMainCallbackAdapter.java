/*
 * Adapts a background-on-main change callback to RadioThemeRefreshState: each onChanged value goes
 * to updateBackgroundOnMainEnabled on the wrapped state. Equality and hashing use a Kotlin
 * function reference to that same method on that same state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import kotlin.Function;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;

import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;

final class BackgroundOnMainCallbackAdapter
        implements RadioFragmentReactiveSubscriptions.BackgroundOnMainCallback, HasFunctionDelegate {
    final RadioThemeRefreshState themeRefreshState;

    @Override
    public Function getFunctionDelegate() {
        // A new reference is built on every call, so equals and hashCode always derive from the
        // wrapped state and the method name and signature given here.
        return new FunctionReferenceImpl(1, themeRefreshState, RadioThemeRefreshState.class, "updateBackgroundOnMainEnabled", "updateBackgroundOnMainEnabled(Ljava/lang/Boolean;)V", 0);
    }

    @Override
    public void onChanged(Boolean bool) {
        themeRefreshState.updateBackgroundOnMainEnabled(bool);
    }

    public BackgroundOnMainCallbackAdapter(RadioThemeRefreshState refreshState) {
        themeRefreshState = refreshState;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof RadioFragmentReactiveSubscriptions.BackgroundOnMainCallback
                && other instanceof HasFunctionDelegate) {
            // Only an object that is both a BackgroundOnMainCallback and a HasFunctionDelegate can
            // match; the two delegates are compared with PlaybackUtils.areEqual.
            return PlaybackUtils.areEqual(getFunctionDelegate(), ((HasFunctionDelegate) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same delegate that equals compares, which keeps the two consistent.
        return getFunctionDelegate().hashCode();
    }
}
