package unnamed;

import android.widget.ImageView;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.List;

/**
 * After a station logo failed to load, tries the next of its logo URLs; past the last one loadLogo
 * shows the fallback. Skipped when the view was rebound meanwhile.
 */
public final class LogoFallbackTask implements Runnable {
    public final StationListAdapter adapter;
    public final ImageView imageView;
    public final Station station;
    public final int position;
    public final int fetchIndex;
    public final List fetchUrls;

    public LogoFallbackTask(StationListAdapter adapter, ImageView imageView, Station station, int position, int fetchIndex, List fetchUrls) {
        this.adapter = adapter;
        this.imageView = imageView;
        this.station = station;
        this.position = position;
        this.fetchIndex = fetchIndex;
        this.fetchUrls = fetchUrls;
    }

    @Override
    public final void run() {
        // loadLogo tags the view with the URL it loads, so another tag means another row owns it.
        if (!fetchUrls.get(fetchIndex).equals(imageView.getTag(R.id.tag_station_logo_request_key))) {
            return;
        }
        adapter.loadLogo(imageView, station, position, fetchIndex + 1, fetchUrls);
    }
}
