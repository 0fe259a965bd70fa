/*
 * Implemented by anything that can locate the NavigationController responsible for it.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.navigation;

public interface NavigationControllerOwner {

    NavigationController getNavigationController();

}
