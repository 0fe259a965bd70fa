package com.caldanix.media.music.musicplayer.search.player.ui.activities;

import androidx.appcompat.widget.Toolbar;

/**
 * The listener receives the toolbar instance after it has been attached.
 */
public interface ToolbarListener {
	/** @param toolbar Toolbar that was attached */
	void toolbarAttached(final Toolbar toolbar);
}
