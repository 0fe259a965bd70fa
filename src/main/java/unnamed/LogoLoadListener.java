/*
 * Handles the outcome of a Glide load of a station logo into an ImageView. A failure marks the URL
 * in ArtworkUrlFilter. If an https URL failed because of a TLS handshake error, a retry over plain
 * http is posted; any other failure posts a fallback task. A success clears that mark, removes the
 * view's color filter and stores the loaded URL as the station's logo. Retry and fallback tasks
 * get the same adapter, view, station, size and extras, so the next attempt targets the same slot.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;

public final class LogoLoadListener implements RequestListener {
    public final String url;
    public final StationListAdapter listener;
    public final ImageView imageView;
    public final Station station;
    public final int targetWidth;
    public final int targetHeight;
    public final List extras;

    public LogoLoadListener(int targetWidth, int targetHeight, StationListAdapter listener, ImageView imageView, Station station, String url, List extras) {
        this.url = url;
        this.listener = listener;
        this.imageView = imageView;
        this.station = station;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
        this.extras = extras;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        Throwable isSslFailure;
        // Throws NullPointerException if Glide passes a null target.
        target.getClass();
        String url = this.url;
        ArtworkUrlFilter.markFailed(url);
        // Only https URLs can take the http retry. Other URLs and a null exception go straight to
        // the fallback task.
        if (IntParser.startsWith(url, "https://", true)) {
            if (exception != null) {
                ArrayList list = new ArrayList(exception.getRootCauses());
                // The collected causes are searched first. If none is an SSLHandshakeException,
                // the exception's own cause chain is walked until it ends in null.
                // Look for a TLS handshake failure among the root causes first, then along the cause chain.
                isSslFailure = null;
                for (int index = 0; index < list.size(); index++) {
                    if (list.get(index) instanceof SSLHandshakeException) {
                        isSslFailure = (Throwable) list.get(index);
                        break;
                    }
                }
                if (isSslFailure == null) {
                    isSslFailure = exception;
                    while (true) {
                        if (isSslFailure == null) {
                            isSslFailure = null;
                            break;
                        } else if (isSslFailure instanceof SSLHandshakeException) {
                            break;
                        } else {
                            isSslFailure = isSslFailure.getCause();
                        }
                    }
                }
                if (isSslFailure != null) {
                    String httpUrl = "http://".concat(StringUtils.removePrefix(url, "https://"));
                    AppLog.w("RADIO_CONTEXT", "LOGO_SSL_FALLBACK_HTTP | from=" + url + " | to=" + httpUrl);
                    int targetWidth = this.targetWidth;
                    int targetHeight = this.targetHeight;
                    ImageView imageView = this.imageView;
                    // Posting to the view defers the retry to the UI thread, after this callback
                    // has returned.
                    imageView.post(new LogoRetryTask(targetWidth, targetHeight, this.listener, imageView, this.station, httpUrl, this.extras));
                    // Returning true tells Glide the failure is handled, so it does not set its
                    // own error drawable on the target.
                    return true;
                }
            }
        }
        ImageView imageView2 = this.imageView;
        int targetWidth2 = this.targetWidth;
        int targetHeight2 = this.targetHeight;
        imageView2.post(new LogoFallbackTask(this.listener, imageView2, this.station, targetWidth2, targetHeight2, this.extras));
        return true;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFromCache) {
        Drawable drawable = (Drawable) resource;
        model.getClass();
        dataSource.getClass();
        this.imageView.clearColorFilter();
        String logo = this.station.logo;
        String url = this.url;
        // The logo is rewritten when it is null, blank or differs from this listener's URL, so the
        // station ends up holding exactly the URL that loaded.
        if (logo == null || StringUtils.isBlank(logo) || !PlaybackUtils.objectsEqual(this.station.logo, url)) {
            this.station.logo = url;
        }
        ArtworkUrlFilter.clearFailed(url);
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false;
    }
}
