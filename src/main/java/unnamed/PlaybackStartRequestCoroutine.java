/*
 * A coroutine body that turns a browse item into a Station. When the station has a usable URI, it
 * builds a RadioPlaybackStartRequest carrying the station list, the station's position in that
 * list and the stored source fields. create copies every captured value into a new instance bound
 * to the given continuation, and invoke runs that copy with Unit, so each launch works on its own
 * instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.privelor.jukebox.model.Station;

import java.util.List;

public final class PlaybackStartRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BrowseItem stationProvider;
    public final StationCollector repository;
    public final List stationList;
    public final String sourceKey;
    public final String sourceName;
    public final String sourceType;
    public final String sourceId;
    public final String sourceExtra;
    public final String sourceTitle;
    public final String sourceSubtitle;

    /**
     * Parameter order differs from field order: the collector comes before the browse item, the
     * continuation is third and the list is last. create passes its arguments in this order.
     */
    public PlaybackStartRequestCoroutine(StationCollector stationCollector, BrowseItem browseItem,
            Continuation continuation2, String str, String str2, String str3, String str4, String str5, String str6, String str7,
            List list) {
        super(2, continuation2);
        this.stationProvider = browseItem;
        this.repository = stationCollector;
        this.stationList = list;
        this.sourceKey = str;
        this.sourceName = str2;
        this.sourceType = str3;
        this.sourceId = str4;
        this.sourceExtra = str5;
        this.sourceTitle = str6;
        this.sourceSubtitle = str7;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        String str = this.sourceExtra;
        String str2 = this.sourceTitle;
        return new PlaybackStartRequestCoroutine(this.repository, this.stationProvider, continuation2,
                this.sourceKey, this.sourceName, this.sourceType, this.sourceId, str, str2, this.sourceSubtitle, this.stationList);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlaybackStartRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MediaUtils3.rethrowFailure(obj);
        Station station = StationLocaleUtils.toStation(this.stationProvider);
        // A null or blank URI ends the coroutine with a null result and builds no request.
        if (station.uriString == null || StringUtils.isBlank(station.uriString)) {
            return null;
        }
        // The list is filtered against the station, and the index is looked up in the filtered
        // list, not in the original one.
        List<Station> stations = StationCollector.filterStationsOrDefault(this.stationList, station);
        int indexOfStation = RadioStationUtils.indexOfStation(stations, station);
        String str = this.sourceSubtitle;
        // A null subtitle is sent as an empty string, while sourceTitle and sourceExtra are passed
        // unchanged.
        if (str == null) {
            str = "";
        }
        return new RadioPlaybackStartRequest(station, stations, indexOfStation, this.sourceKey,
                this.sourceName, this.sourceType, "source_list", this.sourceId, this.sourceExtra,
                this.sourceTitle, "", str, 4096);
    }
}
