/*
 * Carries the identifying strings of one radio fragment instance (a tag, a navigation tag and an
 * instance id) together with the Android Handler its lifecycle work can post to.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import android.os.Handler;

public final class RadioLifecycleIdentityContext {
    private final String tag;
    private final String navTag;
    private final String fragmentInstanceId;
    private final Handler handler;

    public RadioLifecycleIdentityContext(
            String tag,
            String navTag,
            String fragmentInstanceId,
            Handler handler
    ) {
        // All four values are required. Only null is rejected, so an empty string passes these
        // checks.
        if (tag == null) throw new NullPointerException("tag");
        if (navTag == null) throw new NullPointerException("navTag");
        if (fragmentInstanceId == null) throw new NullPointerException("fragmentInstanceId");
        if (handler == null) throw new NullPointerException("handler");
        this.tag = tag;
        this.navTag = navTag;
        this.fragmentInstanceId = fragmentInstanceId;
        this.handler = handler;
    }

    public String getFragmentInstanceId() { return fragmentInstanceId; }

    /**
     * Returns the shared Handler reference as given; the holder never creates, quits or clears it.
     */
    public Handler getHandler() { return handler; }

    public String getNavTag() { return navTag; }

    public String getTag() { return tag; }
}
