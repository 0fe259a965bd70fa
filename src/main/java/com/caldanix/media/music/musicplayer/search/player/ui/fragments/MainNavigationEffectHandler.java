/*
 * Receives a single main navigation effect.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

public interface MainNavigationEffectHandler {

    void handle(MainNavigationEffect effect);
}
