/*
 * Immutable holder for what the theme background controller needs from its host. It keeps the
 * RadioFragment itself, the log tag, the verbose-logging switch, the Handler that apply requests
 * are posted to, and the reactive subscriptions object used to register theme callbacks.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.theme;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentReactiveSubscriptions;

public final class RadioThemeBackgroundHostContext {
    @NonNull private final RadioFragment host;
    @NonNull private final String tag;
    /**
     * When true, the controller logs each theme refresh event with its id and reason.
     */
    private final boolean verboseLogs;
    /**
     * Deferred applies are posted to this Handler, so they run on its Looper's thread.
     */
    @NonNull private final Handler handler;
    /**
     * Used once per subscribeThemeChanges call to register the theme and background-on-main
     * callbacks.
     */
    @NonNull private final RadioFragmentReactiveSubscriptions reactiveSubscriptions;

    public RadioThemeBackgroundHostContext(
            @NonNull RadioFragment host,
            @NonNull String tag,
            boolean verboseLogs,
            @NonNull Handler handler,
            @NonNull RadioFragmentReactiveSubscriptions reactiveSubscriptions
    ) {
        this.host = host;
        this.tag = tag;
        this.verboseLogs = verboseLogs;
        this.handler = handler;
        this.reactiveSubscriptions = reactiveSubscriptions;
    }

    @NonNull
    public RadioFragment getHost() {
        return host;
    }

    @NonNull
    public String getTag() {
        return tag;
    }

    public boolean getVerboseLogs() {
        return verboseLogs;
    }

    @NonNull
    public Handler getHandler() {
        return handler;
    }

    @NonNull
    public RadioFragmentReactiveSubscriptions getReactiveSubscriptions() {
        return reactiveSubscriptions;
    }
}
