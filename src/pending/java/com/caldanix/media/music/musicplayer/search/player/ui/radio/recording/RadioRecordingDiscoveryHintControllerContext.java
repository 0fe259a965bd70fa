package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import org.jetbrains.annotations.NotNull;

import unnamed.b41;
import unnamed.g51;
import unnamed.ov0;

public final class RadioRecordingDiscoveryHintControllerContext {

	private final int maxShows;
	@NotNull
	private final ov0 ioDispatcher;

	/**
	 * Passes key 3 with both bits set, so the 0 and null are ignored. The result is maxShows 1 and
	 * the default dispatcher.
	 */
	public RadioRecordingDiscoveryHintControllerContext() {
		this(0, null, 3, null);
	}

	// Default-argument constructor: bit 1 selects the default max shows, bit 2 the default dispatcher.
	public RadioRecordingDiscoveryHintControllerContext(int maxShows, ov0 ioDispatcher, int key, b41 defaultConstructorMarker) {
		this((key & 1) != 0 ? 1 : maxShows, (key & 2) != 0 ? g51.q : ioDispatcher);
	}

	public RadioRecordingDiscoveryHintControllerContext(int maxShows, @NotNull ov0 ioDispatcher) {
		this.maxShows = maxShows;
		this.ioDispatcher = ioDispatcher;
	}

	@NotNull
	public final ov0 getIoDispatcher() {
		return ioDispatcher;
	}

	public final int getMaxShows() {
		return maxShows;
	}
}
