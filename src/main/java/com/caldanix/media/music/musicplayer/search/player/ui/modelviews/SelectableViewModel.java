/*
 * The contract for list models whose selected flag can be read and set.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

public interface SelectableViewModel {

    boolean isSelected();

    void setSelected(boolean selected);
}
