package unnamed;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import kotlin.jvm.functions.Function0;

/**
 * Builds one of the curated source's station lists on first access: kind 0 the curated stations
 * (station_all), any other kind the live channels (station_live_iptv).
 */
public final class StationListLoader implements Function0 {
    public final RadioStationRepository repository;
    public final int kind;

    public StationListLoader(RadioStationRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return repository.loadStationsFromRaw(kind == 0 ? R.raw.station_all : R.raw.station_live_iptv);
    }
}
