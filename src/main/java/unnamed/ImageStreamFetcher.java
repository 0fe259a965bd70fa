/*
 * Supplies an artwork input stream for an ArtworkRequest, choosing the source by kind. Kind 0
 * reads MediaStore artwork, kind 1 opens a raw app resource, and any other value reads embedded
 * tag artwork. getSourceName returns the matching label, which is null for kind 1.
 */
package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.io.InputStream;

public final class ImageStreamFetcher extends ArtworkInputFetcher
{
	public final int kind;

	public ImageStreamFetcher(final int i, final ArtworkRequest as) {
		super(as);
		this.kind = i;
	}

	/**
	 * The boolean argument is not stored; only the request and kind are kept.
	 */
	public ImageStreamFetcher(final ArtworkRequest as, final boolean b, final int i) {
		super(as);
		this.kind = i;
	}

	@Override
	public final InputStream openStream() {
		switch (kind) {
			case 0: {
				return this.request.getMediaStoreArtwork();
			}
			case 1: {
				final Context applicationContext = MusicPlayerApplication.getInstance().getApplicationContext();
				InputStream openRawResource = null;
				// Any exception while opening the resource makes this return null instead of
				// passing the error on.
				try {
					openRawResource = applicationContext.getResources().openRawResource(0);
					return openRawResource;
				}
				catch (Exception ex) {
					return openRawResource;
				}
			}
			default: {
				return this.request.getEmbeddedArtwork();
			}
		}
	}

	@Override
	public final String getSourceName() {
		switch (kind) {
			case 0: {
				return "MediaStoreFetcher";
			}
			case 1: {
				return null;
			}
			default: {
				return "TagFetcher";
			}
		}
	}
}
