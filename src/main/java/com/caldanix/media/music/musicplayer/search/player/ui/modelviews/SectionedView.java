package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

/**
 * An interface to provide the title of the section managed by the module
 */
public interface SectionedView {

    /**
     * @return The name of the section managed by the module
     */
    String getSectionName();
}
