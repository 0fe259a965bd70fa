/*
 * Shows artwork for a music item in an ImageView through Glide, choosing one source among a legacy
 * download request, the user's custom artwork files and the media-store album-art URI. Each source
 * carries a cache key that goes into the Glide signature, so a change to the chosen source, the
 * item's version or the custom file's modification time loads fresh artwork. When the item is null
 * or no source is found, the view is cleared and shows a generated placeholder. The optional
 * callback gets null on those paths; otherwise it is wrapped in a listener on a bitmap request.
 */
package unnamed;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.io.File;
import java.util.Map;

public final class LocalMusicArtworkLoader {
    public static final LocalMusicArtworkLoader INSTANCE = new LocalMusicArtworkLoader();

    public static final Uri ARTWORK_URI = Uri.parse("content://media/external/audio/albumart");

    /**
     * The placeholder is built first because the no-item path, the no-source path and Glide's
     * placeholder and error slots all use it.
     */
    public void loadArtwork(ImageView imageView, Artwork item, String label, ArtworkStyle style, OneArgFunction callback) {
        ArtworkSource legacySource;
        Context context = imageView.getContext();
        // getClass() here only forces a NullPointerException when the view has no context.
        context.getClass();
        Drawable placeholder = PlaceholderFactory.create(context, PlaybackUiHelper.getSecondaryOnSurface(context), label, style.placeholderIcon, style.placeholderShape);
        if (item == null) {
            final RequestManager requests = Glide.with(imageView);
            // Clearing cancels any pending Glide load into this view so it cannot later replace
            // the placeholder.
            requests.clear(imageView);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageTintList(null);
            imageView.setImageDrawable(placeholder);
            if (callback != null) {
                callback.invoke(null);
                return;
            }
            return;
        }
        Number mediaId = item.mediaId;
        String fallbackKey = item.fallbackKey;
        String key = item.key;
        Object legacy = item.legacySource;
        MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        Map<String, CustomArtworkRecord> userSelectedArtworkMap = instance.getUserSelectedArtworkMap();
        // The legacy source is used only when the user map has an entry for key or fallbackKey;
        // that entry's file does not need to exist.
        if (userSelectedArtworkMap == null || !((key != null && userSelectedArtworkMap.containsKey(key)) || (fallbackKey != null && userSelectedArtworkMap.containsKey(fallbackKey)))) {
            legacySource = null;
        } else {
            ArtworkRequest downloadRequest;
            if (legacy instanceof SongLink) {
                downloadRequest = CodeUtils.toDownloadRequest(((SongLink) legacy).song);
            } else if (legacy instanceof AlbumArtworkSource) {
                downloadRequest = CodeUtils.buildTrackInfo(((AlbumArtworkSource) legacy).album, ((AlbumArtworkSource) legacy).songs);
            } else if (legacy instanceof ArtistArtworkSource) {
                downloadRequest = CodeUtils.buildGroup(((ArtistArtworkSource) legacy).artist, ((ArtistArtworkSource) legacy).albums, ((ArtistArtworkSource) legacy).songs);
            } else {
                // Any other legacy type goes to this helper, and the method returns without
                // changing the view.
                Assertions.throwNoWhenBranchMatched();
                return;
            }
            // The refresh version is part of the key, so bumping it changes the signature and
            // forces a reload.
            legacySource = new ArtworkSource(downloadRequest, "legacy:" + downloadRequest.getArtworkKey() + ":" + instance.getArtworkRefreshVersion());
        }
        ArtworkSource source = key != null ? customSource(key) : null;
        ArtworkSource fallbackSource = fallbackKey != null ? customSource(fallbackKey) : null;
        Number positiveId = null;
        // A null, zero or negative id gives no media-store source.
        if (mediaId != null && mediaId.longValue() > 0L) {
            positiveId = mediaId;
        }
        ArtworkSource mediaSource = null;
        if (positiveId != null) {
            Uri withAppendedId = ContentUris.withAppendedId(ARTWORK_URI, positiveId.longValue());
            if (withAppendedId != null) {
                mediaSource = new ArtworkSource(withAppendedId, "media:" + mediaId);
            }
        }
        // Takes the first of the custom keys (a collage's albums, then its songs' albums) that has an
        // existing custom file.
        ArtworkSource firstCustomSource = null;
        for (String customKey : customKeys(item)) {
            if (customKey != null && (firstCustomSource = customSource(customKey)) != null) {
                break;
            }
        }
        // Priority is legacy, then key's custom file, then fallbackKey's, then the media store,
        // then the first collage key with a file. Example: key has no file, fallbackKey is null
        // and mediaId is 5, so the source keyed "media:5" is chosen.
        if (legacySource != null) {
            source = legacySource;
        } else if (source == null) {
            source = fallbackSource != null ? fallbackSource : mediaSource != null ? mediaSource : firstCustomSource;
        }
        if (source != null) {
            Object model = source.model;
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageTintList(null);
            // Signature example: key "a", version 2 and source key "media:5" give "a:2:media:5"; a
            // null key appears as "null".
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).signature(new ObjectKey(key + ":" + item.version + ":" + source.key)).placeholder(placeholder).error(placeholder);
            if (callback == null) {
                Glide.with(imageView).load(model).apply(options).into(imageView);
            } else {
                // With a callback the load decodes to a bitmap, and ArtworkCallbackListener
                // receives the request's events.
                Glide.with(imageView).asBitmap().load(model).apply(options).listener(new ArtworkCallbackListener(callback)).into(imageView);
            }
        } else {
            final RequestManager clearRequests = Glide.with(imageView);
            clearRequests.clear(imageView);
            imageView.setPadding(0, 0, 0, 0);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageTintList(null);
            imageView.setImageDrawable(placeholder);
            if (callback != null) {
                // The callback still runs, with null, so it is told that no image was loaded.
                callback.invoke(null);
            }
        }
    }

    /**
     * Returns a source for the user's custom file under str, or null; throws NullPointerException
     * if str is null.
     */
    public static ArtworkSource customSource(String str) {
        str.getClass();
        // The user's artwork choices; a missing entry, or a path that is not a regular file, yields null.
        Map<String, CustomArtworkRecord> choices = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();
        CustomArtworkRecord record = choices != null ? choices.get(str) : null;
        String path = record != null ? record.path : null;
        File file = null;
        if (path != null) {
            File candidate = new File(path);
            if (candidate.isFile()) {
                file = candidate;
            }
        }
        if (file == null) {
            return null;
        }
        // Putting the modification time in the key means a newer file at the same path changes the
        // cache signature.
        return new ArtworkSource(file, "custom:" + str + ":" + file.lastModified());
    }

    /** The keys of a collage's albums and then of its songs' albums, in order. */
    public static java.util.List<String> customKeys(Artwork item) {
        java.util.ArrayList<String> keys = new java.util.ArrayList<>();
        // Each element is cast, so an albums entry that is not an Album, or a songs entry that is
        // not a Song, throws ClassCastException.
        for (Object album : item.albums) {
            keys.add(((Album) album).artworkKey);
        }
        for (Object song : item.songs) {
            keys.add(((Song) song).albumKey());
        }
        return keys;
    }

    /**
     * One place artwork can come from (a custom file, the media store, or a download request),
     * with the key that identifies it in Glide's cache.
     */
    public static final class ArtworkSource {
        public final Object model;
        public final String key;

        public ArtworkSource(Object model, String key) {
            this.model = model;
            this.key = key;
        }
    }
}
