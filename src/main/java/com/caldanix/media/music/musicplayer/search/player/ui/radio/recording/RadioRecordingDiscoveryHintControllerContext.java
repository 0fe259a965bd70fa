/*
 * Immutable pair of maxShows and ioDispatcher. The no-argument constructor passes key 3, with both
 * bits set, so it gets maxShows 1 and Dispatchers.getIO().
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.recording;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class RadioRecordingDiscoveryHintControllerContext {

	private final int maxShows;
	@NotNull
	private final CoroutineDispatcher ioDispatcher;

	public RadioRecordingDiscoveryHintControllerContext() {
		this(0, null, 3, null);
	}

	// Default-argument constructor: bit 1 selects the default max shows, bit 2 the default dispatcher.
	public RadioRecordingDiscoveryHintControllerContext(int maxShows, CoroutineDispatcher ioDispatcher, int key, DefaultConstructorMarker defaultConstructorMarker) {
		// A default replaces its argument only when its bit is set: key 2 keeps the given maxShows
		// and uses Dispatchers.getIO(), while key 0 keeps both as given.
		this((key & 1) != 0 ? 1 : maxShows, (key & 2) != 0 ? Dispatchers.getIO() : ioDispatcher);
	}

	public RadioRecordingDiscoveryHintControllerContext(int maxShows, @NotNull CoroutineDispatcher ioDispatcher) {
		this.maxShows = maxShows;
		this.ioDispatcher = ioDispatcher;
	}

	@NotNull
	public final CoroutineDispatcher getIoDispatcher() {
		return ioDispatcher;
	}

	public final int getMaxShows() {
		return maxShows;
	}
}
