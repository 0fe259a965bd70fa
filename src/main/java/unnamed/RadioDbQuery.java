/*
 * Applies one of many small operations to a single input object, with the operation chosen by a
 * numeric case id and driven by one string key, both fixed when the object is built. Some cases
 * are pure checks or transforms on in-memory objects, such as matching a station's country or
 * city, matching an id, or copying a podcast record under a new name. Others take a database
 * connection, bind the key as the only SQL parameter, and either delete matching rows or map the
 * first (or every) matching row into an entity object. Cases 19 and 20 take a Context, open the
 * favorites DAO and run case 8 or case 9 as a new instance inside a blocking transaction. The
 * input must have the type the chosen case casts to; otherwise the cast fails and the exception
 * leaves through the catch-all rethrow.
 */
package unnamed;

import kotlin.Unit;
import android.content.Context;
import android.content.SharedPreferences;

import com.caldanix.media.music.musicplayer.search.player.playback.LocalNamedQueueStore;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.BackupRestoreAutoBackupManager;
import com.privelor.jukebox.data.room.RadioMigrationDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Both fields are final and invoke only reads them, so an instance can be applied to any number of
 * inputs and always runs the same case with the same key.
 */
public final class RadioDbQuery implements OneArgFunction {
    /**
     * The one parameter every case works from: the bound SQL argument, an id to compare, a filter
     * value, or the starting text for the default case. Cases 6 and 7 treat a null key as "match
     * everything".
     */
    public final String key;
    /**
     * Selects the branch in invoke; 0 to 21 each have their own case, and any other value falls
     * through to the default string-accumulating case.
     */
    public final int caseId;

    /**
     * General constructor; the caller is responsible for pairing the case id with the input type
     * that case casts to, because nothing checks the pairing until invoke runs.
     */
    public RadioDbQuery(String key, int caseId) {
        this.caseId = caseId;
        this.key = key;
    }

    /**
     * Always selects case 7, the city filter, which uses the static
     * RadioDirectoryRepository.normalizeCity helper rather than any instance.
     */
    public RadioDbQuery(String key, RadioDirectoryRepository repository) {
        this.caseId = 7;
        this.key = key;
    }

    /**
     * Dispatches on caseId, casts the input to the type that case needs and returns the case's
     * result: a Boolean for filters, Unit.INSTANCE for writes, an entity, list or Long for
     * queries, or null when a single-row query finds nothing.
     */
    @Override
    public final Object invoke(Object input) {
        // The whole switch sits in one try so that any Throwable, checked or not, reaches the
        // caller unchanged through sneakyThrow rather than being wrapped.
        try {
            // A local copy of the field, so the default case can reassign it while building its
            // result without changing the instance.
            String key = this.key;
            // Only case 6 uses this; it stays null when the station has no country code, which
            // then fails to equal any non-null key.
            String upperCountryCode = null;
            switch (this.caseId) {
                // Turns a curated entry into a station tagged with a cache key derived from this
                // key.
                case 0:
                    CuratedStationEntry entry = (CuratedStationEntry) input;
                    // Calling getClass on the input throws NullPointerException at once when it is
                    // null, before any field is read; every case below that does this uses it the
                    // same way.
                    entry.getClass();
                    // Two keys that normalize to the same text get the same cache key, for example
                    // any key K becomes "curated_search_" plus normalizeKey(K).
                    String cacheKey = "curated_search_" + SearchKeyUtils.normalizeKey(key);
                    return entry.toStation(cacheKey);
                case 1:
                    // True only when the named queue's id equals the key exactly; a null id
                    // throws, while a null key simply gives false.
                    return Boolean.valueOf(((LocalNamedQueueStore.NamedQueue) input).getId().equals(key));
                case 2:
                    // Returns a copy of the podcast record whose localized name has the key placed
                    // in its first slot, while the existing display and original names are carried
                    // over unchanged.
                    PodcastRecord record = (PodcastRecord) input;
                    record.getClass();
                    LocalizedName localizedName = record.localizedName;
                    String displayName = localizedName.displayName;
                    String originalName = localizedName.originalName;
                    // Every other argument is passed as null or false along with the fixed mask
                    // 1023, so the copy helper decides which fields come from the record; only the
                    // LocalizedName argument is built here.
                    return PodcastRecord.copy(record, null, null, false, null, null, null, null, null, null, null, new LocalizedName(key, displayName, originalName), 1023);
                case 3:
                    BrowseItem item = (BrowseItem) input;
                    item.getClass();
                    // Delegates to AudioUtil.matchesAllKeywords, so the result is whatever that
                    // helper returns for this browse item and the raw key.
                    return AudioUtil.matchesAllKeywords(item, key);
                case 4:
                    // Stores the key as the podcast language code in the editor it is given; like
                    // any SharedPreferences.Editor change, it only takes effect once the caller
                    // applies or commits the editor.
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) input;
                    editor.getClass();
                    editor.putString("podcast_language_code", key);
                    return Unit.INSTANCE;
                case 5:
                    // Looks up one cached category row whose categoryKey equals the key and maps
                    // it to a RadioCategoryCacheEntity, or returns null when there is none.
                    DatabaseConnection _connection = (DatabaseConnection) input;
                    _connection.getClass();
                    final String _sql = "SELECT * FROM radio_category_cache WHERE categoryKey = ? LIMIT 1";
                    // The prepared statement must be closed on every path, which the finally below
                    // guarantees even when binding, column lookup or reading throws.
                    final SqlStatement _stmt = _connection.prepare(_sql);
                    try {
                        int _argIndex = 1;
                        // SQL parameter indexes start at 1, so the single placeholder in the query
                        // takes index 1.
                        _stmt.bindText(_argIndex, key);
                        // Column positions are resolved by name once, before stepping; if the
                        // table lacks any of these columns the lookup throws instead of reading a
                        // wrong column.
                        final int _cursorIndexOfCategoryKey = CursorUtils.getColumnIndexOrThrow(_stmt, "categoryKey");
                        final int _cursorIndexOfLastUpdatedAt = CursorUtils.getColumnIndexOrThrow(_stmt, "lastUpdatedAt");
                        final int _cursorIndexOfJsonData = CursorUtils.getColumnIndexOrThrow(_stmt, "jsonData");
                        final RadioCategoryCacheEntity _result;
                        // step returns false when no row matches, which is the only way this case
                        // returns null.
                        if (_stmt.step()) {
                            _result = new RadioCategoryCacheEntity();
                            final String _tmpCategoryKey;
                            // categoryKey and lastUpdatedAt are read without a null check, unlike
                            // jsonData below, so they are mapped as if always present.
                            _tmpCategoryKey = _stmt.getText(_cursorIndexOfCategoryKey);
                            _result.categoryKey = _tmpCategoryKey;
                            final long _tmpLastUpdatedAt;
                            _tmpLastUpdatedAt = _stmt.getLong(_cursorIndexOfLastUpdatedAt);
                            _result.lastUpdatedAt = _tmpLastUpdatedAt;
                            final String _tmpJsonData;
                            // A SQL NULL in jsonData is kept as a Java null rather than read as
                            // text.
                            if (_stmt.isNull(_cursorIndexOfJsonData)) {
                                _tmpJsonData = null;
                            } else {
                                _tmpJsonData = _stmt.getText(_cursorIndexOfJsonData);
                            }
                            _result.jsonData = _tmpJsonData;
                        } else {
                            _result = null;
                        }
                        // Returning inside try still runs the finally, so the statement is closed
                        // after the result is built.
                        return _result;
                    } finally {
                        _stmt.close();
                    }
                case 6:
                    // Keeps stations whose country code, trimmed and upper-cased, equals the key.
                    RadioStation stationByCountry = (RadioStation) input;
                    stationByCountry.getClass();
                    // A null key turns the filter off, so every station passes.
                    if (key == null) {
                        return true;
                    }
                    String cc = stationByCountry.countryCode;
                    if (cc != null) {
                        // Trimming and upper-casing with Locale.ROOT make the comparison
                        // independent of the device locale; for example " de " becomes "DE" and
                        // matches key "DE", but a lower-case key "de" would never match.
                        String trimmed = StringUtils.trim(cc).toString();
                        upperCountryCode = trimmed != null ? trimmed.toUpperCase(Locale.ROOT) : null;
                    }
                    // objectsEqual compares two possibly-null values, so a station with no country
                    // code yields null here and is rejected for any non-null key.
                    return PlaybackUtils.objectsEqual(upperCountryCode, key);
                case 7:
                    // Keeps stations whose normalized, lower-cased state field equals the key; the
                    // key must already be lower case to match.
                    RadioStation stationByCity = (RadioStation) input;
                    stationByCity.getClass();
                    // As in case 6, a null key lets every station through.
                    if (key == null) {
                        return true;
                    }
                    // The station's state field, not any other location field, is what gets
                    // normalized and compared.
                    String n = RadioDirectoryRepository.normalizeCity(stationByCity.state);
                    // Lower-casing uses Locale.ROOT so the result does not change with the device
                    // language; a null from normalizeCity compares as unequal to any non-null key.
                    return PlaybackUtils.objectsEqual(n != null ? n.toLowerCase(Locale.ROOT) : null, key);
                case 8:
                    // Deletes every radio_search row whose stationId equals the key; no row
                    // matching is not an error.
                    DatabaseConnection _connection2 = (DatabaseConnection) input;
                    _connection2.getClass();
                    final String _sql2 = "DELETE FROM radio_search WHERE stationId = ?";
                    final SqlStatement _stmt2 = _connection2.prepare(_sql2);
                    try {
                        int _argIndex2 = 1;
                        _stmt2.bindText(_argIndex2, key);
                        // A DELETE produces no result rows, so a single step runs it to
                        // completion.
                        _stmt2.step();
                    } finally {
                        _stmt2.close();
                    }
                    return Unit.INSTANCE;
                case 9:
                    // Deletes the favorites row for the station id in the key; case 20 is the path
                    // that runs this inside a transaction.
                    DatabaseConnection _connection3 = (DatabaseConnection) input;
                    _connection3.getClass();
                    final String _sql3 = "DELETE FROM radio_favorites WHERE stationId = ?";
                    final SqlStatement _stmt3 = _connection3.prepare(_sql3);
                    try {
                        int _argIndex3 = 1;
                        _stmt3.bindText(_argIndex3, key);
                        _stmt3.step();
                    } finally {
                        _stmt3.close();
                    }
                    return Unit.INSTANCE;
                case 10:
                    DatabaseConnection _connection4 = (DatabaseConnection) input;
                    _connection4.getClass();
                    // Fetches one stored search result by station id and maps all thirteen columns
                    // into a RadioSearchEntity, or returns null when nothing matches.
                    final String _sql4 = "SELECT * FROM radio_search WHERE stationId = ? LIMIT 1";
                    final SqlStatement _stmt4 = _connection4.prepare(_sql4);
                    try {
                        int _argIndex4 = 1;
                        _stmt4.bindText(_argIndex4, key);
                        // Each name here must match a column of radio_search exactly, including
                        // the short names such as brbitrate, ctquerystring, lc, mt and ml, or the
                        // lookup throws.
                        final int _cursorIndexOfStationId = CursorUtils.getColumnIndexOrThrow(_stmt4, "stationId");
                        final int _cursorIndexOfName = CursorUtils.getColumnIndexOrThrow(_stmt4, "name");
                        final int _cursorIndexOfBitrate = CursorUtils.getColumnIndexOrThrow(_stmt4, "brbitrate");
                        final int _cursorIndexOfQueryString = CursorUtils.getColumnIndexOrThrow(_stmt4, "ctquerystring");
                        final int _cursorIndexOfGenre = CursorUtils.getColumnIndexOrThrow(_stmt4, "genre");
                        final int _cursorIndexOfLanguageCode = CursorUtils.getColumnIndexOrThrow(_stmt4, "lc");
                        final int _cursorIndexOfMediaType = CursorUtils.getColumnIndexOrThrow(_stmt4, "mt");
                        final int _cursorIndexOfLogoUrl = CursorUtils.getColumnIndexOrThrow(_stmt4, "logo");
                        final int _cursorIndexOfMaxListeners = CursorUtils.getColumnIndexOrThrow(_stmt4, "ml");
                        final int _cursorIndexOfGenre2 = CursorUtils.getColumnIndexOrThrow(_stmt4, "genre2");
                        final int _cursorIndexOfGenre3 = CursorUtils.getColumnIndexOrThrow(_stmt4, "genre3");
                        final int _cursorIndexOfCst = CursorUtils.getColumnIndexOrThrow(_stmt4, "cst");
                        final int _cursorIndexOfUriString = CursorUtils.getColumnIndexOrThrow(_stmt4, "uriString");
                        final RadioSearchEntity _result2;
                        // With LIMIT 1 at most one row comes back, so a single step is enough to
                        // decide between a mapped entity and null.
                        if (_stmt4.step()) {
                            _result2 = new RadioSearchEntity();
                            final String _tmpStationId;
                            // stationId is read without a null check, while every other column
                            // below keeps SQL NULL as Java null.
                            _tmpStationId = _stmt4.getText(_cursorIndexOfStationId);
                            _result2.stationId = _tmpStationId;
                            final String _tmpName;
                            // Each nullable text column follows the same pattern: isNull decides
                            // first, because reading text from a NULL column is not used as a way
                            // to get null here.
                            if (_stmt4.isNull(_cursorIndexOfName)) {
                                _tmpName = null;
                            } else {
                                _tmpName = _stmt4.getText(_cursorIndexOfName);
                            }
                            _result2.name = _tmpName;
                            final String _tmpBitrate;
                            if (_stmt4.isNull(_cursorIndexOfBitrate)) {
                                _tmpBitrate = null;
                            } else {
                                _tmpBitrate = _stmt4.getText(_cursorIndexOfBitrate);
                            }
                            _result2.brbitrate = _tmpBitrate;
                            final String _tmpQueryString;
                            if (_stmt4.isNull(_cursorIndexOfQueryString)) {
                                _tmpQueryString = null;
                            } else {
                                _tmpQueryString = _stmt4.getText(_cursorIndexOfQueryString);
                            }
                            _result2.ctquerystring = _tmpQueryString;
                            final String _tmpGenre;
                            if (_stmt4.isNull(_cursorIndexOfGenre)) {
                                _tmpGenre = null;
                            } else {
                                _tmpGenre = _stmt4.getText(_cursorIndexOfGenre);
                            }
                            _result2.genre = _tmpGenre;
                            final String _tmpLanguageCode;
                            if (_stmt4.isNull(_cursorIndexOfLanguageCode)) {
                                _tmpLanguageCode = null;
                            } else {
                                _tmpLanguageCode = _stmt4.getText(_cursorIndexOfLanguageCode);
                            }
                            _result2.lc = _tmpLanguageCode;
                            final String _tmpMediaType;
                            if (_stmt4.isNull(_cursorIndexOfMediaType)) {
                                _tmpMediaType = null;
                            } else {
                                _tmpMediaType = _stmt4.getText(_cursorIndexOfMediaType);
                            }
                            _result2.mt = _tmpMediaType;
                            final String _tmpLogoUrl;
                            if (_stmt4.isNull(_cursorIndexOfLogoUrl)) {
                                _tmpLogoUrl = null;
                            } else {
                                _tmpLogoUrl = _stmt4.getText(_cursorIndexOfLogoUrl);
                            }
                            _result2.logo = _tmpLogoUrl;
                            final String _tmpMaxListeners;
                            if (_stmt4.isNull(_cursorIndexOfMaxListeners)) {
                                _tmpMaxListeners = null;
                            } else {
                                _tmpMaxListeners = _stmt4.getText(_cursorIndexOfMaxListeners);
                            }
                            _result2.ml = _tmpMaxListeners;
                            final String _tmpGenre2;
                            if (_stmt4.isNull(_cursorIndexOfGenre2)) {
                                _tmpGenre2 = null;
                            } else {
                                _tmpGenre2 = _stmt4.getText(_cursorIndexOfGenre2);
                            }
                            _result2.genre2 = _tmpGenre2;
                            final String _tmpGenre3;
                            if (_stmt4.isNull(_cursorIndexOfGenre3)) {
                                _tmpGenre3 = null;
                            } else {
                                _tmpGenre3 = _stmt4.getText(_cursorIndexOfGenre3);
                            }
                            _result2.genre3 = _tmpGenre3;
                            final String _tmpCst;
                            if (_stmt4.isNull(_cursorIndexOfCst)) {
                                _tmpCst = null;
                            } else {
                                _tmpCst = _stmt4.getText(_cursorIndexOfCst);
                            }
                            _result2.cst = _tmpCst;
                            final String _tmpUriString;
                            if (_stmt4.isNull(_cursorIndexOfUriString)) {
                                _tmpUriString = null;
                            } else {
                                _tmpUriString = _stmt4.getText(_cursorIndexOfUriString);
                            }
                            _result2.uriString = _tmpUriString;
                        } else {
                            _result2 = null;
                        }
                        return _result2;
                    } finally {
                        _stmt4.close();
                    }
                case 11:
                    DatabaseConnection _connection5 = (DatabaseConnection) input;
                    _connection5.getClass();
                    // Fetches one favorite by station id and maps it to a FavoriteRecord, with the
                    // same columns as radio_search plus isManual and urlstation.
                    final String _sql5 = "SELECT * FROM radio_favorites WHERE stationId = ? LIMIT 1";
                    final SqlStatement _stmt5 = _connection5.prepare(_sql5);
                    try {
                        int _argIndex5 = 1;
                        _stmt5.bindText(_argIndex5, key);
                        final int _cursorIndexOfStationId2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "stationId");
                        final int _cursorIndexOfName2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "name");
                        final int _cursorIndexOfBitrate2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "brbitrate");
                        final int _cursorIndexOfQueryString2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "ctquerystring");
                        final int _cursorIndexOfGenre4 = CursorUtils.getColumnIndexOrThrow(_stmt5, "genre");
                        final int _cursorIndexOfLanguageCode2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "lc");
                        final int _cursorIndexOfMediaType2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "mt");
                        final int _cursorIndexOfLogoUrl2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "logo");
                        final int _cursorIndexOfMaxListeners2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "ml");
                        final int _cursorIndexOfGenre5 = CursorUtils.getColumnIndexOrThrow(_stmt5, "genre2");
                        final int _cursorIndexOfGenre6 = CursorUtils.getColumnIndexOrThrow(_stmt5, "genre3");
                        final int _cursorIndexOfCst2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "cst");
                        final int _cursorIndexOfUriString2 = CursorUtils.getColumnIndexOrThrow(_stmt5, "uriString");
                        // isManual and urlstation exist only in radio_favorites, so this lookup
                        // throws if used on a table without them.
                        final int _cursorIndexOfIsManual = CursorUtils.getColumnIndexOrThrow(_stmt5, "isManual");
                        final int _cursorIndexOfUrlStation = CursorUtils.getColumnIndexOrThrow(_stmt5, "urlstation");
                        final FavoriteRecord _result3;
                        if (_stmt5.step()) {
                            _result3 = new FavoriteRecord();
                            final String _tmpStationId2;
                            _tmpStationId2 = _stmt5.getText(_cursorIndexOfStationId2);
                            _result3.stationId = _tmpStationId2;
                            final String _tmpName2;
                            if (_stmt5.isNull(_cursorIndexOfName2)) {
                                _tmpName2 = null;
                            } else {
                                _tmpName2 = _stmt5.getText(_cursorIndexOfName2);
                            }
                            _result3.name = _tmpName2;
                            final String _tmpBitrate2;
                            if (_stmt5.isNull(_cursorIndexOfBitrate2)) {
                                _tmpBitrate2 = null;
                            } else {
                                _tmpBitrate2 = _stmt5.getText(_cursorIndexOfBitrate2);
                            }
                            _result3.brbitrate = _tmpBitrate2;
                            final String _tmpQueryString2;
                            if (_stmt5.isNull(_cursorIndexOfQueryString2)) {
                                _tmpQueryString2 = null;
                            } else {
                                _tmpQueryString2 = _stmt5.getText(_cursorIndexOfQueryString2);
                            }
                            _result3.ctquerystring = _tmpQueryString2;
                            final String _tmpGenre7;
                            if (_stmt5.isNull(_cursorIndexOfGenre4)) {
                                _tmpGenre7 = null;
                            } else {
                                _tmpGenre7 = _stmt5.getText(_cursorIndexOfGenre4);
                            }
                            _result3.genre = _tmpGenre7;
                            final String _tmpLanguageCode2;
                            if (_stmt5.isNull(_cursorIndexOfLanguageCode2)) {
                                _tmpLanguageCode2 = null;
                            } else {
                                _tmpLanguageCode2 = _stmt5.getText(_cursorIndexOfLanguageCode2);
                            }
                            _result3.lc = _tmpLanguageCode2;
                            final String _tmpMediaType2;
                            if (_stmt5.isNull(_cursorIndexOfMediaType2)) {
                                _tmpMediaType2 = null;
                            } else {
                                _tmpMediaType2 = _stmt5.getText(_cursorIndexOfMediaType2);
                            }
                            _result3.mt = _tmpMediaType2;
                            final String _tmpLogoUrl2;
                            if (_stmt5.isNull(_cursorIndexOfLogoUrl2)) {
                                _tmpLogoUrl2 = null;
                            } else {
                                _tmpLogoUrl2 = _stmt5.getText(_cursorIndexOfLogoUrl2);
                            }
                            _result3.logo = _tmpLogoUrl2;
                            final String _tmpMaxListeners2;
                            if (_stmt5.isNull(_cursorIndexOfMaxListeners2)) {
                                _tmpMaxListeners2 = null;
                            } else {
                                _tmpMaxListeners2 = _stmt5.getText(_cursorIndexOfMaxListeners2);
                            }
                            _result3.ml = _tmpMaxListeners2;
                            final String _tmpGenre8;
                            if (_stmt5.isNull(_cursorIndexOfGenre5)) {
                                _tmpGenre8 = null;
                            } else {
                                _tmpGenre8 = _stmt5.getText(_cursorIndexOfGenre5);
                            }
                            _result3.genre2 = _tmpGenre8;
                            final String _tmpGenre9;
                            if (_stmt5.isNull(_cursorIndexOfGenre6)) {
                                _tmpGenre9 = null;
                            } else {
                                _tmpGenre9 = _stmt5.getText(_cursorIndexOfGenre6);
                            }
                            _result3.genre3 = _tmpGenre9;
                            final String _tmpCst2;
                            if (_stmt5.isNull(_cursorIndexOfCst2)) {
                                _tmpCst2 = null;
                            } else {
                                _tmpCst2 = _stmt5.getText(_cursorIndexOfCst2);
                            }
                            _result3.cst = _tmpCst2;
                            final String _tmpUriString2;
                            if (_stmt5.isNull(_cursorIndexOfUriString2)) {
                                _tmpUriString2 = null;
                            } else {
                                _tmpUriString2 = _stmt5.getText(_cursorIndexOfUriString2);
                            }
                            _result3.uriString = _tmpUriString2;
                            final int _tmpIsManual;
                            // isManual is read without a null check and narrowed from long to int;
                            // case 20 relies on this value being exactly 1 for manually added
                            // favorites.
                            _tmpIsManual = (int) (_stmt5.getLong(_cursorIndexOfIsManual));
                            _result3.isManual = _tmpIsManual;
                            final String _tmpUrlStation;
                            if (_stmt5.isNull(_cursorIndexOfUrlStation)) {
                                _tmpUrlStation = null;
                            } else {
                                _tmpUrlStation = _stmt5.getText(_cursorIndexOfUrlStation);
                            }
                            _result3.urlstation = _tmpUrlStation;
                        } else {
                            _result3 = null;
                        }
                        return _result3;
                    } finally {
                        _stmt5.close();
                    }
                case 12:
                    // Delegates the genre check to RadioMusicRanker.isAllowedForGenre; there is no
                    // null check on the station here, so null handling is whatever that helper
                    // does.
                    return Boolean.valueOf(RadioMusicRanker.isAllowedForGenre((RadioStation) input, key));
                case 13:
                    DatabaseConnection _connection6 = (DatabaseConnection) input;
                    _connection6.getClass();
                    // Removes the station with this id from the recently played table; runs the
                    // statement once and always returns Unit.
                    final String _sql6 = "DELETE FROM radio_recently_played WHERE stationId = ?";
                    final SqlStatement _stmt6 = _connection6.prepare(_sql6);
                    try {
                        int _argIndex6 = 1;
                        _stmt6.bindText(_argIndex6, key);
                        _stmt6.step();
                    } finally {
                        _stmt6.close();
                    }
                    return Unit.INSTANCE;
                case 14:
                    DatabaseConnection _connection7 = (DatabaseConnection) input;
                    _connection7.getClass();
                    // Finds a playlist by name ignoring case, by lower-casing both the stored name
                    // and the key; for example key "Rock" matches a row named "rock".
                    final String _sql7 = "SELECT * FROM radio_playlist WHERE LOWER(name) = LOWER(?) LIMIT 1";
                    final SqlStatement _stmt7 = _connection7.prepare(_sql7);
                    try {
                        int _argIndex7 = 1;
                        _stmt7.bindText(_argIndex7, key);
                        // If several playlists differ only in case, LIMIT 1 returns just one of
                        // them, and no ORDER BY fixes which.
                        final int _cursorIndexOfId = CursorUtils.getColumnIndexOrThrow(_stmt7, "id");
                        final int _cursorIndexOfName3 = CursorUtils.getColumnIndexOrThrow(_stmt7, "name");
                        final int _cursorIndexOfCreatedAt = CursorUtils.getColumnIndexOrThrow(_stmt7, "createdAt");
                        final PlaylistItem _result4;
                        if (_stmt7.step()) {
                            _result4 = new PlaylistItem();
                            final long _tmpId;
                            // id and createdAt are read as plain longs without a null check; only
                            // name may come back null.
                            _tmpId = _stmt7.getLong(_cursorIndexOfId);
                            _result4.id = _tmpId;
                            final String _tmpName3;
                            if (_stmt7.isNull(_cursorIndexOfName3)) {
                                _tmpName3 = null;
                            } else {
                                _tmpName3 = _stmt7.getText(_cursorIndexOfName3);
                            }
                            _result4.name = _tmpName3;
                            final long _tmpCreatedAt;
                            _tmpCreatedAt = _stmt7.getLong(_cursorIndexOfCreatedAt);
                            _result4.createdAt = _tmpCreatedAt;
                        } else {
                            _result4 = null;
                        }
                        return _result4;
                    } finally {
                        _stmt7.close();
                    }
                case 15:
                    DatabaseConnection _connection8 = (DatabaseConnection) input;
                    _connection8.getClass();
                    // Ordering by lastUpdatedAt descending before LIMIT 1 returns the most
                    // recently updated cache row for the station when it was cached under several
                    // source keys.
                    final String _sql8 = "SELECT * FROM radio_station_cache WHERE stationId = ? ORDER BY lastUpdatedAt DESC LIMIT 1";
                    final SqlStatement _stmt8 = _connection8.prepare(_sql8);
                    try {
                        int _argIndex8 = 1;
                        _stmt8.bindText(_argIndex8, key);
                        // Same column set as radio_search plus sourceKey, lastUpdatedAt and the
                        // three nullable integer counters.
                        final int _cursorIndexOfStationId3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "stationId");
                        final int _cursorIndexOfSourceKey = CursorUtils.getColumnIndexOrThrow(_stmt8, "sourceKey");
                        final int _cursorIndexOfLastUpdatedAt2 = CursorUtils.getColumnIndexOrThrow(_stmt8, "lastUpdatedAt");
                        final int _cursorIndexOfName4 = CursorUtils.getColumnIndexOrThrow(_stmt8, "name");
                        final int _cursorIndexOfBitrate3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "brbitrate");
                        final int _cursorIndexOfQueryString3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "ctquerystring");
                        final int _cursorIndexOfGenre10 = CursorUtils.getColumnIndexOrThrow(_stmt8, "genre");
                        final int _cursorIndexOfLanguageCode3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "lc");
                        final int _cursorIndexOfMediaType3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "mt");
                        final int _cursorIndexOfLogoUrl3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "logo");
                        final int _cursorIndexOfMaxListeners3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "ml");
                        final int _cursorIndexOfVoteCount = CursorUtils.getColumnIndexOrThrow(_stmt8, "voteCount");
                        final int _cursorIndexOfClickCount = CursorUtils.getColumnIndexOrThrow(_stmt8, "clickCount");
                        final int _cursorIndexOfClickTrend = CursorUtils.getColumnIndexOrThrow(_stmt8, "clickTrend");
                        final int _cursorIndexOfGenre22 = CursorUtils.getColumnIndexOrThrow(_stmt8, "genre2");
                        final int _cursorIndexOfGenre32 = CursorUtils.getColumnIndexOrThrow(_stmt8, "genre3");
                        final int _cursorIndexOfCst3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "cst");
                        final int _cursorIndexOfUriString3 = CursorUtils.getColumnIndexOrThrow(_stmt8, "uriString");
                        final CachedPlaylistEntry _result5;
                        // One step is enough because LIMIT 1 allows at most one row; no row gives
                        // null.
                        if (_stmt8.step()) {
                            _result5 = new CachedPlaylistEntry();
                            final String _tmpStationId3;
                            _tmpStationId3 = _stmt8.getText(_cursorIndexOfStationId3);
                            _result5.stationId = _tmpStationId3;
                            final String _tmpSourceKey;
                            // sourceKey and lastUpdatedAt, like stationId, are read without null
                            // checks.
                            _tmpSourceKey = _stmt8.getText(_cursorIndexOfSourceKey);
                            _result5.sourceKey = _tmpSourceKey;
                            final long _tmpLastUpdatedAt2;
                            _tmpLastUpdatedAt2 = _stmt8.getLong(_cursorIndexOfLastUpdatedAt2);
                            _result5.lastUpdatedAt = _tmpLastUpdatedAt2;
                            final String _tmpName4;
                            if (_stmt8.isNull(_cursorIndexOfName4)) {
                                _tmpName4 = null;
                            } else {
                                _tmpName4 = _stmt8.getText(_cursorIndexOfName4);
                            }
                            _result5.name = _tmpName4;
                            final String _tmpBitrate3;
                            if (_stmt8.isNull(_cursorIndexOfBitrate3)) {
                                _tmpBitrate3 = null;
                            } else {
                                _tmpBitrate3 = _stmt8.getText(_cursorIndexOfBitrate3);
                            }
                            _result5.brbitrate = _tmpBitrate3;
                            final String _tmpQueryString3;
                            if (_stmt8.isNull(_cursorIndexOfQueryString3)) {
                                _tmpQueryString3 = null;
                            } else {
                                _tmpQueryString3 = _stmt8.getText(_cursorIndexOfQueryString3);
                            }
                            _result5.ctquerystring = _tmpQueryString3;
                            final String _tmpGenre11;
                            if (_stmt8.isNull(_cursorIndexOfGenre10)) {
                                _tmpGenre11 = null;
                            } else {
                                _tmpGenre11 = _stmt8.getText(_cursorIndexOfGenre10);
                            }
                            _result5.genre = _tmpGenre11;
                            final String _tmpLanguageCode3;
                            if (_stmt8.isNull(_cursorIndexOfLanguageCode3)) {
                                _tmpLanguageCode3 = null;
                            } else {
                                _tmpLanguageCode3 = _stmt8.getText(_cursorIndexOfLanguageCode3);
                            }
                            _result5.lc = _tmpLanguageCode3;
                            final String _tmpMediaType3;
                            if (_stmt8.isNull(_cursorIndexOfMediaType3)) {
                                _tmpMediaType3 = null;
                            } else {
                                _tmpMediaType3 = _stmt8.getText(_cursorIndexOfMediaType3);
                            }
                            _result5.mt = _tmpMediaType3;
                            final String _tmpLogoUrl3;
                            if (_stmt8.isNull(_cursorIndexOfLogoUrl3)) {
                                _tmpLogoUrl3 = null;
                            } else {
                                _tmpLogoUrl3 = _stmt8.getText(_cursorIndexOfLogoUrl3);
                            }
                            _result5.logo = _tmpLogoUrl3;
                            final String _tmpMaxListeners3;
                            if (_stmt8.isNull(_cursorIndexOfMaxListeners3)) {
                                _tmpMaxListeners3 = null;
                            } else {
                                _tmpMaxListeners3 = _stmt8.getText(_cursorIndexOfMaxListeners3);
                            }
                            _result5.ml = _tmpMaxListeners3;
                            final Integer _tmpVoteCount;
                            if (_stmt8.isNull(_cursorIndexOfVoteCount)) {
                                _tmpVoteCount = null;
                            } else {
                                // The counters are stored as SQL integers and narrowed to int; a
                                // NULL stays null rather than becoming 0, and a stored value
                                // outside the int range would wrap when cast.
                                _tmpVoteCount = (int) (_stmt8.getLong(_cursorIndexOfVoteCount));
                            }
                            _result5.voteCount = _tmpVoteCount;
                            final Integer _tmpClickCount;
                            if (_stmt8.isNull(_cursorIndexOfClickCount)) {
                                _tmpClickCount = null;
                            } else {
                                _tmpClickCount = (int) (_stmt8.getLong(_cursorIndexOfClickCount));
                            }
                            _result5.clickCount = _tmpClickCount;
                            final Integer _tmpClickTrend;
                            if (_stmt8.isNull(_cursorIndexOfClickTrend)) {
                                _tmpClickTrend = null;
                            } else {
                                _tmpClickTrend = (int) (_stmt8.getLong(_cursorIndexOfClickTrend));
                            }
                            _result5.clickTrend = _tmpClickTrend;
                            final String _tmpGenre23;
                            if (_stmt8.isNull(_cursorIndexOfGenre22)) {
                                _tmpGenre23 = null;
                            } else {
                                _tmpGenre23 = _stmt8.getText(_cursorIndexOfGenre22);
                            }
                            _result5.genre2 = _tmpGenre23;
                            final String _tmpGenre33;
                            if (_stmt8.isNull(_cursorIndexOfGenre32)) {
                                _tmpGenre33 = null;
                            } else {
                                _tmpGenre33 = _stmt8.getText(_cursorIndexOfGenre32);
                            }
                            _result5.genre3 = _tmpGenre33;
                            final String _tmpCst3;
                            if (_stmt8.isNull(_cursorIndexOfCst3)) {
                                _tmpCst3 = null;
                            } else {
                                _tmpCst3 = _stmt8.getText(_cursorIndexOfCst3);
                            }
                            _result5.cst = _tmpCst3;
                            final String _tmpUriString3;
                            if (_stmt8.isNull(_cursorIndexOfUriString3)) {
                                _tmpUriString3 = null;
                            } else {
                                _tmpUriString3 = _stmt8.getText(_cursorIndexOfUriString3);
                            }
                            _result5.uriString = _tmpUriString3;
                        } else {
                            _result5 = null;
                        }
                        return _result5;
                    } finally {
                        _stmt8.close();
                    }
                case 16:
                    DatabaseConnection _connection9 = (DatabaseConnection) input;
                    _connection9.getClass();
                    // Returns the newest lastUpdatedAt among cache rows for this source key, or
                    // null when there are none.
                    final String _sql9 = "SELECT MAX(lastUpdatedAt) FROM radio_station_cache WHERE sourceKey = ?";
                    final SqlStatement _stmt9 = _connection9.prepare(_sql9);
                    try {
                        int _argIndex9 = 1;
                        _stmt9.bindText(_argIndex9, key);
                        final Long _result6;
                        // An aggregate query always yields one row, so step succeeds even with no
                        // matching rows; the else branch is a fallback only.
                        if (_stmt9.step()) {
                            final Long _tmp;
                            // MAX over zero rows gives SQL NULL, which becomes a Java null here,
                            // so callers can tell "never cached" apart from a timestamp of 0.
                            if (_stmt9.isNull(0)) {
                                _tmp = null;
                            } else {
                                _tmp = _stmt9.getLong(0);
                            }
                            _result6 = _tmp;
                        } else {
                            _result6 = null;
                        }
                        return _result6;
                    } finally {
                        _stmt9.close();
                    }
                case 17:
                    DatabaseConnection _connection10 = (DatabaseConnection) input;
                    _connection10.getClass();
                    // Loads every cached station stored under this source key, in whatever order
                    // the database returns them.
                    final String _sql10 = "SELECT * FROM radio_station_cache WHERE sourceKey = ?";
                    final SqlStatement _stmt10 = _connection10.prepare(_sql10);
                    try {
                        int _argIndex10 = 1;
                        _stmt10.bindText(_argIndex10, key);
                        final int _cursorIndexOfStationId4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "stationId");
                        final int _cursorIndexOfSourceKey2 = CursorUtils.getColumnIndexOrThrow(_stmt10, "sourceKey");
                        final int _cursorIndexOfLastUpdatedAt3 = CursorUtils.getColumnIndexOrThrow(_stmt10, "lastUpdatedAt");
                        final int _cursorIndexOfName5 = CursorUtils.getColumnIndexOrThrow(_stmt10, "name");
                        final int _cursorIndexOfBitrate4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "brbitrate");
                        final int _cursorIndexOfQueryString4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "ctquerystring");
                        final int _cursorIndexOfGenre12 = CursorUtils.getColumnIndexOrThrow(_stmt10, "genre");
                        final int _cursorIndexOfLanguageCode4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "lc");
                        final int _cursorIndexOfMediaType4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "mt");
                        final int _cursorIndexOfLogoUrl4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "logo");
                        final int _cursorIndexOfMaxListeners4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "ml");
                        final int _cursorIndexOfVoteCount2 = CursorUtils.getColumnIndexOrThrow(_stmt10, "voteCount");
                        final int _cursorIndexOfClickCount2 = CursorUtils.getColumnIndexOrThrow(_stmt10, "clickCount");
                        final int _cursorIndexOfClickTrend2 = CursorUtils.getColumnIndexOrThrow(_stmt10, "clickTrend");
                        final int _cursorIndexOfGenre24 = CursorUtils.getColumnIndexOrThrow(_stmt10, "genre2");
                        final int _cursorIndexOfGenre34 = CursorUtils.getColumnIndexOrThrow(_stmt10, "genre3");
                        final int _cursorIndexOfCst4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "cst");
                        final int _cursorIndexOfUriString4 = CursorUtils.getColumnIndexOrThrow(_stmt10, "uriString");
                        // The list starts empty and is returned empty, not null, when no row
                        // matches.
                        final List<CachedPlaylistEntry> _result7 = new ArrayList<CachedPlaylistEntry>();
                        // Unlike the single-row cases, this loops step until it returns false so
                        // each matching row is mapped.
                        while (_stmt10.step()) {
                            final CachedPlaylistEntry _item;
                            _item = new CachedPlaylistEntry();
                            final String _tmpStationId4;
                            _tmpStationId4 = _stmt10.getText(_cursorIndexOfStationId4);
                            _item.stationId = _tmpStationId4;
                            final String _tmpSourceKey2;
                            _tmpSourceKey2 = _stmt10.getText(_cursorIndexOfSourceKey2);
                            _item.sourceKey = _tmpSourceKey2;
                            final long _tmpLastUpdatedAt3;
                            _tmpLastUpdatedAt3 = _stmt10.getLong(_cursorIndexOfLastUpdatedAt3);
                            _item.lastUpdatedAt = _tmpLastUpdatedAt3;
                            final String _tmpName5;
                            if (_stmt10.isNull(_cursorIndexOfName5)) {
                                _tmpName5 = null;
                            } else {
                                _tmpName5 = _stmt10.getText(_cursorIndexOfName5);
                            }
                            _item.name = _tmpName5;
                            final String _tmpBitrate4;
                            if (_stmt10.isNull(_cursorIndexOfBitrate4)) {
                                _tmpBitrate4 = null;
                            } else {
                                _tmpBitrate4 = _stmt10.getText(_cursorIndexOfBitrate4);
                            }
                            _item.brbitrate = _tmpBitrate4;
                            final String _tmpQueryString4;
                            if (_stmt10.isNull(_cursorIndexOfQueryString4)) {
                                _tmpQueryString4 = null;
                            } else {
                                _tmpQueryString4 = _stmt10.getText(_cursorIndexOfQueryString4);
                            }
                            _item.ctquerystring = _tmpQueryString4;
                            final String _tmpGenre13;
                            if (_stmt10.isNull(_cursorIndexOfGenre12)) {
                                _tmpGenre13 = null;
                            } else {
                                _tmpGenre13 = _stmt10.getText(_cursorIndexOfGenre12);
                            }
                            _item.genre = _tmpGenre13;
                            final String _tmpLanguageCode4;
                            if (_stmt10.isNull(_cursorIndexOfLanguageCode4)) {
                                _tmpLanguageCode4 = null;
                            } else {
                                _tmpLanguageCode4 = _stmt10.getText(_cursorIndexOfLanguageCode4);
                            }
                            _item.lc = _tmpLanguageCode4;
                            final String _tmpMediaType4;
                            if (_stmt10.isNull(_cursorIndexOfMediaType4)) {
                                _tmpMediaType4 = null;
                            } else {
                                _tmpMediaType4 = _stmt10.getText(_cursorIndexOfMediaType4);
                            }
                            _item.mt = _tmpMediaType4;
                            final String _tmpLogoUrl4;
                            if (_stmt10.isNull(_cursorIndexOfLogoUrl4)) {
                                _tmpLogoUrl4 = null;
                            } else {
                                _tmpLogoUrl4 = _stmt10.getText(_cursorIndexOfLogoUrl4);
                            }
                            _item.logo = _tmpLogoUrl4;
                            final String _tmpMaxListeners4;
                            if (_stmt10.isNull(_cursorIndexOfMaxListeners4)) {
                                _tmpMaxListeners4 = null;
                            } else {
                                _tmpMaxListeners4 = _stmt10.getText(_cursorIndexOfMaxListeners4);
                            }
                            _item.ml = _tmpMaxListeners4;
                            final Integer _tmpVoteCount2;
                            if (_stmt10.isNull(_cursorIndexOfVoteCount2)) {
                                _tmpVoteCount2 = null;
                            } else {
                                _tmpVoteCount2 = (int) (_stmt10.getLong(_cursorIndexOfVoteCount2));
                            }
                            _item.voteCount = _tmpVoteCount2;
                            final Integer _tmpClickCount2;
                            if (_stmt10.isNull(_cursorIndexOfClickCount2)) {
                                _tmpClickCount2 = null;
                            } else {
                                _tmpClickCount2 = (int) (_stmt10.getLong(_cursorIndexOfClickCount2));
                            }
                            _item.clickCount = _tmpClickCount2;
                            final Integer _tmpClickTrend2;
                            if (_stmt10.isNull(_cursorIndexOfClickTrend2)) {
                                _tmpClickTrend2 = null;
                            } else {
                                _tmpClickTrend2 = (int) (_stmt10.getLong(_cursorIndexOfClickTrend2));
                            }
                            _item.clickTrend = _tmpClickTrend2;
                            final String _tmpGenre25;
                            if (_stmt10.isNull(_cursorIndexOfGenre24)) {
                                _tmpGenre25 = null;
                            } else {
                                _tmpGenre25 = _stmt10.getText(_cursorIndexOfGenre24);
                            }
                            _item.genre2 = _tmpGenre25;
                            final String _tmpGenre35;
                            if (_stmt10.isNull(_cursorIndexOfGenre34)) {
                                _tmpGenre35 = null;
                            } else {
                                _tmpGenre35 = _stmt10.getText(_cursorIndexOfGenre34);
                            }
                            _item.genre3 = _tmpGenre35;
                            final String _tmpCst4;
                            if (_stmt10.isNull(_cursorIndexOfCst4)) {
                                _tmpCst4 = null;
                            } else {
                                _tmpCst4 = _stmt10.getText(_cursorIndexOfCst4);
                            }
                            _item.cst = _tmpCst4;
                            final String _tmpUriString4;
                            if (_stmt10.isNull(_cursorIndexOfUriString4)) {
                                _tmpUriString4 = null;
                            } else {
                                _tmpUriString4 = _stmt10.getText(_cursorIndexOfUriString4);
                            }
                            _item.uriString = _tmpUriString4;
                            // A new entity is built per row before adding it, so list items never
                            // share state.
                            _result7.add(_item);
                        }
                        return _result7;
                    } finally {
                        _stmt10.close();
                    }
                case 18:
                    DatabaseConnection _connection11 = (DatabaseConnection) input;
                    _connection11.getClass();
                    // Clears every cached station stored under this source key; case 17 would then
                    // return an empty list and case 16 null for the same key.
                    final String _sql11 = "DELETE FROM radio_station_cache WHERE sourceKey = ?";
                    final SqlStatement _stmt11 = _connection11.prepare(_sql11);
                    try {
                        int _argIndex11 = 1;
                        _stmt11.bindText(_argIndex11, key);
                        _stmt11.step();
                    } finally {
                        _stmt11.close();
                    }
                    return Unit.INSTANCE;
                case 19:
                    // Removes the station from stored search results by running case 8 inside a
                    // blocking database transaction on the favorites DAO's database.
                    Context searchContext = (Context) input;
                    searchContext.getClass();
                    // The database instance comes from RadioMigrationDatabase's holder using the
                    // given context; only the DAO's database field is used afterwards.
                    final RadioStationDao _this = RadioMigrationDatabase.databaseHolder.getInstance(searchContext).favoritesDao();
                    _this.getClass();
                    // A new instance with case 8 carries the same key into the transaction, so the
                    // delete runs with the connection the transaction supplies.
                    RoomTransactionRunner.performBlocking(_this.database, false, true, new RadioDbQuery(key, 8));
                    return Unit.INSTANCE;
                case 20:
                    // Removes a favorite unless it was added by hand, and then marks backup data
                    // as changed.
                    Context favoritesContext = (Context) input;
                    favoritesContext.getClass();
                    final RadioStationDao radioStationDao = RadioMigrationDatabase.databaseHolder.getInstance(favoritesContext).favoritesDao();
                    // The favorite is read before the delete decision; a missing favorite still
                    // goes on to run the delete, which then removes nothing.
                    FavoriteRecord favorite = radioStationDao.getFavorite(key);
                    // Manually added favorites are kept
                    if (favorite == null || favorite.isManual != 1) {
                        RoomTransactionRunner.performBlocking(radioStationDao.database, false, true, new RadioDbQuery(key, 9));
                        // Backup data is flagged as changed only when the delete branch runs, so
                        // keeping a manual favorite leaves the backup state untouched.
                        BackupRestoreAutoBackupManager.recordBackupDataChanged(favoritesContext);
                    }
                    return Unit.INSTANCE;
                case 21:
                    // Matches a NamedValue by id; a null id on the entry throws, and a null key
                    // just gives false.
                    NamedValue namedValue = (NamedValue) input;
                    namedValue.getClass();
                    // Matches the entry whose id is the key.
                    return namedValue.id.equals(key);
                default:
                    // Any case id above 21, or below 0, treats the input as a text fragment and
                    // combines it with the key into the returned string.
                    String str = (String) input;
                    str.getClass();
                    // When the fragment counts as complete text, it replaces the key only if it is
                    // at least as long; for example key "Hel" with complete "Hello" returns
                    // "Hello", but complete "Hi" with key "Hello" returns "Hello".
                    if (StringUtils.isCompleteText(str)) {
                        if (str.length() >= key.length()) {
                            key = str;
                        }
                    } else {
                        // An incomplete fragment is appended to the key, so key "Hel" with
                        // fragment "lo" returns "Hello".
                        StringBuilder sb = new StringBuilder(key);
                        sb.append(str);
                        key = sb.toString();
                    }
                    // Only the local copy was changed, so the field key keeps its value and each
                    // call starts from it again.
                    return key;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword here only ends this path in
            // Java's flow analysis.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime the cast checks nothing, so the original Throwable is
        // thrown as it is, including checked exceptions the method does not declare.
        throw (T) thrown;
    }
}
