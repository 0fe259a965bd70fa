package unnamed;

import android.content.Context;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;
import com.privelor.jukebox.model.CurrentStation;
import com.privelor.jukebox.model.Station;

/**
 * The persisted current station (the radio_current_station row), read blocking from the radio
 * database; call it off the main thread.
 */
public final class CurrentStationStore {
    private CurrentStationStore() {
    }

    /** The stored current station, or null when none was saved. */
    public static CurrentStation getCurrentStation() {
        Context context = MusicPlayerApplication.getInstance();
        RadioMigrationDatabase database = RadioMigrationDatabase.databaseHolder.getInstance(context);
        RadioStationRecord record = (RadioStationRecord) RoomTransactionRunner.execute(database, true, false, new RadioQueryTask(24));
        return record == null ? null : StationRepository.toCurrentStation(record);
    }

    /** A station with the stored station's fields; the URI list is shared, not copied. */
    public static Station toStation(CurrentStation current) {
        Station station = new Station();
        station.setStationId(current.stationId);
        station.setName(current.name);
        station.setBrbitrate(current.brbitrate);
        station.setCtqueryString(current.ctqueryString);
        station.setGenre(current.genre);
        station.setGenre2(current.genre2);
        station.setGenre3(current.genre3);
        station.setLc(current.lc);
        station.setMt(current.mt);
        station.setLogo(current.logo);
        station.setMl(current.ml);
        station.setCst(current.cst);
        station.setUriString(current.uriString);
        station.setUriArrayList(current.uriArrayList);
        return station;
    }
}
