/*
 * Serves as the top-level state bundle for the radio view, holding five sub-contexts by reference.
 * Each is null-checked at construction and exposed unchanged, so code that reaches state through
 * this object shares the same sub-context instances as anyone else holding them.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

import java.util.Objects;

/** Nested identity, pager, chrome, content and config contexts for the radio view. */
public final class RadioViewStateContext {
    private final RadioViewIdentityContext identity;
    private final RadioViewPagerStateContext pager;
    private final RadioViewChromeStateContext chrome;
    private final RadioViewContentStateContext content;
    private final RadioViewConfigContext config;

    /**
     * A null argument throws NullPointerException, so getters such as getPager never return null
     * and callers may chain into them directly.
     */
    public RadioViewStateContext(RadioViewIdentityContext identity,
                                 RadioViewPagerStateContext pager,
                                 RadioViewChromeStateContext chrome,
                                 RadioViewContentStateContext content,
                                 RadioViewConfigContext config) {
        this.identity = Objects.requireNonNull(identity);
        this.pager = Objects.requireNonNull(pager);
        this.chrome = Objects.requireNonNull(chrome);
        this.content = Objects.requireNonNull(content);
        this.config = Objects.requireNonNull(config);
    }

    public RadioViewIdentityContext getIdentity() {
        return identity;
    }

    public RadioViewPagerStateContext getPager() {
        return pager;
    }

    public RadioViewChromeStateContext getChrome() {
        return chrome;
    }

    public RadioViewContentStateContext getContent() {
        return content;
    }

    public RadioViewConfigContext getConfig() {
        return config;
    }
}
