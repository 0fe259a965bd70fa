/*
 * Declares a one-method contract that returns a boolean each time get is called.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.common;

/**
 * Small boolean provider.
 */
public interface RadioBooleanProvider {
    boolean get();
}
