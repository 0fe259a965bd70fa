/*
 * Receives the result of an artwork load for a media session and applies it only if it still
 * matches the artwork being requested. On success the bitmap is stored on the ArtworkInfo and the
 * onLoaded task runs. On error the album art bitmap is cleared in the metadata builder, and the
 * rebuilt metadata is set on the session.
 */
package unnamed;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;

public final class MetadataArtCallback implements ArtworkThemeCallback {
    public final ArtworkInfo item;
    public final Runnable onLoaded;
    public final ArtworkLookup artRequest;
    public final MediaMetadataCompat.Builder metadataBuilder;
    public final MediaSessionCompat mediaSession;

    public MetadataArtCallback(ArtworkLookup lookup, ArtworkInfo artworkInfo, Runnable task, MediaMetadataCompat.Builder builder, MediaSessionCompat mediaSessionCompat) {
        this.artRequest = lookup;
        this.item = artworkInfo;
        this.onLoaded = task;
        this.metadataBuilder = builder;
        this.mediaSession = mediaSessionCompat;
    }

    @Override // unnamed.ArtworkThemeCallback
    public final void onArtworkTheme(Bitmap bitmap, String str) {
        // Nothing happens when ItemFactory2 is disabled or the delivered key is empty.
        if (ItemFactory2.isEnabled() && !TextUtils.isEmpty(str)) {
            ArtworkLookup lookup = this.artRequest;
            ContentResolver resolver = (ContentResolver) lookup.resolver;
            ArtworkInfo requested = (ArtworkInfo) lookup.info;
            String fallbackPath = (String) lookup.fallbackPath;
            String requestedKey = requested.key;
            String resolvedKey;
            // Prefer the key resolved from the artwork itself, falling back to the secondary path
            if (!ItemFactory2.isEnabled() || (resolvedKey = ArtworkUrlFilter.getValidUrlWithResolver(requestedKey, resolver)).length() <= 0) {
                resolvedKey = ArtworkUrlFilter.getValidUrlWithResolver(fallbackPath, resolver);
            }
            // The delivered key must equal both the resolved key and the item's own key; if it
            // differs from either, the bitmap is dropped and onLoaded does not run.
            if (TextUtils.equals(str, resolvedKey)) {
                ArtworkInfo artworkInfo = this.item;
                if (!str.equals(artworkInfo.key)) {
                    return;
                }
                artworkInfo.bitmap = bitmap;
                this.onLoaded.run();
            }
        }
    }

    @Override // unnamed.ArtworkThemeCallback
    public final void onThemeError(String str) {
        MediaMetadataCompat.Builder builder = this.metadataBuilder;
        // Putting null under the album art key removes any earlier bitmap before the metadata is
        // rebuilt and set on the session.
        builder.putBitmap("android.media.metadata.ALBUM_ART", null);
        this.mediaSession.setMetadata(builder.build());
    }
}
