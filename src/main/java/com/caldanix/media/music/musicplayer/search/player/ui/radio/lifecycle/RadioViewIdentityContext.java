/*
 * Holds four identifying strings for a Radio view instance. The lifecycle coordinators in this
 * package take a String tag and pass it to AppLog.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

/** Immutable identity context for Radio views. */
public final class RadioViewIdentityContext {
    private final String tag;
    private final String navTag;
    private final String insetTag;
    private final String fragmentInstanceId;

    /**
     * The strings are stored as given, with no null or empty checks.
     */
    public RadioViewIdentityContext(String tag, String navTag, String insetTag, String fragmentInstanceId) {
        this.tag = tag;
        this.navTag = navTag;
        this.insetTag = insetTag;
        this.fragmentInstanceId = fragmentInstanceId;
    }

    public final String getFragmentInstanceId() {
        return this.fragmentInstanceId;
    }

    public final String getInsetTag() {
        return this.insetTag;
    }

    public final String getNavTag() {
        return this.navTag;
    }

    public final String getTag() {
        return this.tag;
    }
};
