package unnamed;

import android.widget.ImageView;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a station logo again from its http URL after the https load failed its TLS handshake: the
 * logo URL at fetchIndex is replaced by httpUrl. Skipped when the view was rebound meanwhile.
 */
public final class LogoRetryTask implements Runnable {
    public final int position;
    public final int fetchIndex;
    public final StationListAdapter adapter;
    public final ImageView imageView;
    public final Station station;
    public final String httpUrl;
    public final List fetchUrls;

    public LogoRetryTask(int position, int fetchIndex, StationListAdapter adapter, ImageView imageView, Station station, String httpUrl, List fetchUrls) {
        this.position = position;
        this.fetchIndex = fetchIndex;
        this.adapter = adapter;
        this.imageView = imageView;
        this.station = station;
        this.httpUrl = httpUrl;
        this.fetchUrls = fetchUrls;
    }

    @Override
    public final void run() {
        // loadLogo tags the view with the URL it loads, so another tag means another row owns it.
        if (!fetchUrls.get(fetchIndex).equals(imageView.getTag(R.id.tag_station_logo_request_key))) {
            return;
        }
        ArrayList urls = new ArrayList(fetchUrls);
        urls.set(fetchIndex, httpUrl);
        adapter.loadLogo(imageView, station, position, fetchIndex, urls);
    }
}
