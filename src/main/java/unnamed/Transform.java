/*
 * One function object whose behaviour is chosen by the integer given to the constructor. invoke
 * casts its argument to whatever that case expects, so each code must be paired with the right
 * input type. The cases cover logging, station and browse-item lookups, key and text formatting,
 * and SQL reads and deletes on the radio tables. Each SQL case closes its statement in a finally
 * block.
 */
package unnamed;

import java.util.Collections;

import kotlin.text.StringsKt;

import kotlin.Unit;
import android.graphics.drawable.Drawable;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueBottomSheetDialogFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.queue.RadioQueueOption;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarDebugLogger;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.RadioPlaybackService2;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Locale;

public final class Transform implements OneArgFunction {
    public final int switching_field;

    public Transform(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0: {
                RuntimeException exception = (RuntimeException) obj;
                AppLog.e("RADIO_CONTEXT", "Unable to satisfy foreground-service startup contract: " + exception);
                return Unit.INSTANCE;
            }
            case 1: {
                // The long is wrapped in a CountQuery (code 3) and run against
                // RadioPlaybackService2.activeService. When no service is active, the value is
                // dropped and Unit is still returned.
                long longValue = ((Long) obj).longValue();
                CountQuery countQuery = new CountQuery(longValue, 3);
                RadioPlaybackService2 activeService = RadioPlaybackService2.activeService;
                if (activeService != null) {
                    countQuery.invoke(activeService);
                }
                return Unit.INSTANCE;
            }
            case 2:
                AppLog.e((Exception) obj);
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 4 compute the same result.
                return Boolean.valueOf(StationPlaybackUtils.isRecordingCurrentId((String) obj));
            case 4:
                return Boolean.valueOf(StationPlaybackUtils.isRecordingCurrentId((String) obj));
            case 5: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                // Deletes every row. The finally block closes the statement even if step throws,
                // and every database case below follows the same pattern.
                SqlStatement statement = connection.prepare("DELETE FROM radio_recently_played");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                SqlStatement statement = connection.prepare("DELETE FROM radio_playlist_item");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                // SQLite GLOB is case-sensitive, so this matches only station ids that begin with
                // exactly recording_.
                SqlStatement statement = connection.prepare("DELETE FROM radio_recently_played WHERE stationId GLOB 'recording_*'");
                int changes;
                try {
                    statement.step();
                    // The changed-row count is read from the connection right after the delete and
                    // before close, then returned as an Integer.
                    changes = DatabaseUtils.getTotalChangedRows(connection);
                } finally {
                    statement.close();
                }
                return Integer.valueOf(changes);
            }
            case 8: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                SqlStatement statement = connection.prepare("SELECT * FROM radio_recently_played ORDER BY playedAt DESC LIMIT ?");
                ArrayList list;
                try {
                    // Parameter 1 is the LIMIT, so at most 500 rows come back, newest playedAt
                    // first.
                    statement.bindLong(1, 500L);
                    // Column positions are looked up once by name, before the row loop, and then
                    // reused for every row.
                    int stationIdIndex = CursorUtils.getColumnIndexOrThrow(statement, "stationId");
                    int playedAtIndex = CursorUtils.getColumnIndexOrThrow(statement, "playedAt");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        RecentStationRecord entity = new RecentStationRecord();
                        entity.stationId = statement.getText(stationIdIndex);
                        entity.playedAt = statement.getLong(playedAtIndex);
                        list.add(entity);
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 9: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                SqlStatement statement = connection.prepare("DELETE FROM radio_playlist");
                try {
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                // Keeps the 500 station ids with the latest playedAt and deletes every other row,
                // matching the 500-row cap used when reading.
                SqlStatement statement = connection.prepare("DELETE FROM radio_recently_played WHERE stationId NOT IN (SELECT stationId FROM radio_recently_played ORDER BY playedAt DESC LIMIT ?)");
                try {
                    statement.bindLong(1, 500L);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                DatabaseConnection connection = (DatabaseConnection) obj;
                SqlStatement statement = connection.prepare("SELECT * FROM radio_playlist ORDER BY createdAt DESC");
                ArrayList list;
                try {
                    int idIndex = CursorUtils.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = CursorUtils.getColumnIndexOrThrow(statement, "name");
                    int createdAtIndex = CursorUtils.getColumnIndexOrThrow(statement, "createdAt");
                    list = new ArrayList<>();
                    while (statement.step()) {
                        PlaylistItem entity = new PlaylistItem();
                        entity.id = statement.getLong(idIndex);
                        // name is the only column read with a null check, so a SQL NULL becomes a
                        // null field instead of going through getText.
                        if (statement.isNull(nameIndex)) {
                            entity.name = null;
                        } else {
                            entity.name = statement.getText(nameIndex);
                        }
                        entity.createdAt = statement.getLong(createdAtIndex);
                        list.add(entity);
                    }
                } finally {
                    statement.close();
                }
                return list;
            }
            case 12:
                // Joins id and label with a colon; an option with id 3 and label Shuffle gives
                // 3:Shuffle.
                return ((RadioQueueOption) obj).getId() + ":" + ((RadioQueueOption) obj).getLabel();
            case 13: {
                String stationIdProperty = ((Station) obj).getStationIdProperty();
                // A missing id becomes the four-character text null rather than a null reference,
                // unlike case 14.
                return stationIdProperty == null ? "null" : stationIdProperty;
            }
            case 14:
                return ((Station) obj).getStationIdProperty();
            case 15:
                return FontLoader.isPodcastStation((Station) obj);
            case 16:
                // The second argument is always an empty set here.
                return MediaUtils.isUnrecognizedEntry((BrowseItem) obj, Collections.emptySet());
            case 17:
                return ((BrowseItem) obj).itemId;
            case 19: {
                String str = (String) obj;
                // The same string is passed as both arguments of normalize.
                return CommonUtils2.normalize(str, str);
            }
            case 20: {
                FeaturedCandidate candidate = (FeaturedCandidate) obj;
                String stationIdProperty = candidate.station.getStationIdProperty();
                if (stationIdProperty == null) {
                    stationIdProperty = "na";
                }
                String country = candidate.countryCode;
                if (StringsKt.isBlank(country)) {
                    country = "xx";
                }
                String language = (String) CollectionUtils.firstOrNull(candidate.languages);
                if (language == null) {
                    language = "";
                }
                // Builds stationId/country/language with the fallbacks na, xx and zz. A station
                // with no id, country DE and languages [de] gives na/DE/de, while a blank country
                // and an empty language list give xx and zz in those places.
                return CollectionUtils.joinToString((Iterable) ListUtils.listOf(new String[]{stationIdProperty, country, StringsKt.isBlank(language) ? "zz" : language}), "/",
                        null, null, null, 62);
            }
            case 21:
                return RadioToolbarDebugLogger.describeDrawableAsText((Drawable) obj);
            case 23: {
                String str = (String) obj;
                String normalized = CommonUtils2.normalize(str, str);
                Locale locale = Locale.US;
                // Locale.US is passed for both locale arguments of the uppercase step, so the
                // device locale does not enter into it.
                return AppUtils2.toUpperCaseLocale(locale, normalized, locale);
            }
            case 24: {
                String str = (String) obj;
                // true only for exactly two letters
                boolean isTwoLetters = str.length() == 2;
                // The loop runs only while the flag is still true, so any length other than 2
                // skips it. de gives true, while d1 and abc give false.
                for (int index = 0; isTwoLetters && index < str.length(); index++) {
                    if (!Character.isLetter(str.charAt(index))) {
                        isTwoLetters = false;
                    }
                }
                return Boolean.valueOf(isTwoLetters);
            }
            case 25:
                return ((Iterable) obj).iterator();
            case 26:
                return obj;
            case 27:
                return Boolean.valueOf(obj == null);
            // Any code without its own case, including 18 and 22, treats the argument as a
            // SqlStatement and returns the boolean from a single step call.
            default:
                return Boolean.valueOf(((SqlStatement) obj).step());
        }
    }
}
