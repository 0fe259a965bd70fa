package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstaller;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executor;

import kotlinx.serialization.MissingFieldException;

/**
 * The base that several small classes share, each subclass with its own kind: the callback of a
 * list diff (sizes and item comparisons), a kind of serial descriptor, a view compat helper. It
 * also holds shared static checks and small jobs: the paywall's plan variant, station checks, an
 * artwork download and the baseline profile write.
 */
public abstract class DrawableToBitmapConverter {
    public final int kind;

    public DrawableToBitmapConverter(int kind) {
        this.kind = kind;
    }

    // List diff callback

    public int getOldListSize() {
        throw new UnsupportedOperationException();
    }

    public int getNewListSize() {
        throw new UnsupportedOperationException();
    }

    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        throw new UnsupportedOperationException();
    }

    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        throw new UnsupportedOperationException();
    }

    /** What changed between two items that are the same item; null when nothing is told. */
    public Object getChangePayload(int oldPosition, int newPosition) {
        return null;
    }

    // Shared checks

    /** The row links of a local song: its album and its artist, each when the song has its key. */
    public static LocalMusicRowLinks toLinks(Song song) {
        ArtistGroup album = song.album != null && song.album.key != null ? new ArtistGroup(song.album.key) : null;
        ArtistRef artist = song.artist != null && song.artist.key != null ? new ArtistRef(song.artist.key) : null;
        return new LocalMusicRowLinks(album, artist);
    }

    /** Whether text is empty or only whitespace. */
    public static boolean isBlankText(String text) {
        return text.trim().isEmpty();
    }

    /**
     * Throws MissingFieldException naming each field that goldenMask requires and seen lacks;
     * bit i stands for the descriptor's element i.
     */
    public static void throwMissingField(int seen, int goldenMask, SerialDescriptor descriptor) {
        ArrayList<String> missing = new ArrayList<>();
        int lacking = goldenMask & ~seen;
        for (int i = 0; i < 32; i++) {
            if ((lacking & (1 << i)) != 0) {
                missing.add(descriptor.getElementName(i));
            }
        }
        throw new MissingFieldException(missing, descriptor.getSerialName());
    }

    /** Whether a station has no stream address to compare by. */
    public static boolean isUnusable(Station station) {
        return station.uriString == null || isBlankText(station.uriString);
    }

    /** Whether a station is a recording: by its id's prefix or its stored type. */
    public static boolean isSpecialStation(Station station) {
        return StationPlaybackUtils.isRecording(station);
    }

    /** Whether a station is named by the query, ignoring case. */
    public static boolean matchesName(Station station, String query) {
        return station.name != null && query != null && station.name.trim().equalsIgnoreCase(query.trim());
    }

    // Paywall

    /**
     * This install's plan variant: each install draws a bucket from 0 to 99 once and keeps it, and
     * buckets below exposurePercent see every plan; the others see subscriptions only.
     */
    public static PlanScope resolvePlanVariant(Context context, int exposurePercent) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("paywall_variant", Context.MODE_PRIVATE);
        int bucket = prefs.getInt("bucket", -1);
        if (bucket < 0) {
            bucket = new Random().nextInt(100);
            prefs.edit().putInt("bucket", bucket).apply();
        }
        return bucket < exposurePercent ? PlanScope.ALL_PLANS : PlanScope.SUBSCRIPTIONS_ONLY;
    }

    // Artwork

    /**
     * Downloads the image at imageUrl and hands it to callback under imageUrl, or marks imageUrl
     * failed and hands on the failure (what ArtworkThemeTarget kind 1 does for a load).
     */
    public static void loadBitmap(Context context, String imageUrl, ArtworkThemeCallback callback) {
        Context appContext = context.getApplicationContext();
        // Glide starts loads on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> Glide.with(appContext).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                callback.onArtworkTheme(bitmap, imageUrl);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ArtworkUrlFilter.markFailed(imageUrl);
                callback.onThemeError(imageUrl);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        }));
    }

    // Baseline profile

    /** Tells nothing of the profile write. */
    public static final ProfileInstaller.DiagnosticsCallback defaultListener = new ProfileInstaller.DiagnosticsCallback() {
        @Override
        public void onDiagnosticReceived(int code, Object data) {
        }

        @Override
        public void onResultReceived(int code, Object data) {
        }
    };

    /** Writes the app's baseline profile for the runtime, on executor, telling listener. */
    public static void startConversion(Context context, Executor executor, ProfileInstaller.DiagnosticsCallback listener,
            boolean force) {
        ProfileInstaller.writeProfile(context, executor, listener);
    }
}
