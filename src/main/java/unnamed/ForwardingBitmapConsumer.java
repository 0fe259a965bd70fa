/*
 * Passes each bitmap it receives unchanged to the wrapped artwork consumer.
 */
package unnamed;

import android.graphics.Bitmap;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioArtworkBitmapConsumer;

public final class ForwardingBitmapConsumer implements RadioArtworkBitmapConsumer {
	public final RadioArtworkBitmapConsumer delegate;

	@Override
	public final void accept(final Bitmap bitmap) {
		// A null bitmap throws NullPointerException here, before the delegate is called.
		bitmap.getClass();
		this.delegate.accept(bitmap);
	}

	public ForwardingBitmapConsumer(RadioArtworkBitmapConsumer delegate) {
		this.delegate = delegate;
	}

}
