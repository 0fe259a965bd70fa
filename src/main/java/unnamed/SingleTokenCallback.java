package unnamed;

import android.graphics.Bitmap;

/**
 * The answer of one notification artwork load. The holder's URL is the token: a load whose URL is
 * no longer the holder's (a newer station or artwork took its place) is dropped. A loaded bitmap
 * is kept in the holder, the notification is posted with it, and then the follow-up runs; a
 * failed load has its URL forgotten.
 */
public final class SingleTokenCallback implements ArtworkThemeCallback {
    public final NotificationArtwork holder;
    public final ArtworkCallback onLoaded;
    public final ArtworkCallback onCached;
    public final ArtworkCallback onFailed;
    public final ArtworkCallback playing;
    public final Runnable afterLoad;
    public final int kind;

    public SingleTokenCallback(NotificationArtwork holder, ArtworkCallback onLoaded, ArtworkCallback onCached,
            ArtworkCallback onFailed, ArtworkCallback playing, Runnable afterLoad, int kind) {
        this.holder = holder;
        this.onLoaded = onLoaded;
        this.onCached = onCached;
        this.onFailed = onFailed;
        this.playing = playing;
        this.afterLoad = afterLoad;
        this.kind = kind;
    }

    @Override
    public final void onArtworkTheme(Bitmap bitmap, String url) {
        if (!holder.url.equals(url)) {
            return;
        }
        onCached.invoke(bitmap);
        onLoaded.invoke(bitmap, playing.get());
        afterLoad.run();
    }

    @Override
    public final void onThemeError(String url) {
        onFailed.invoke(url);
    }
}
