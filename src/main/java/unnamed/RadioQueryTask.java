/*
 * Holds many unrelated one-argument functions behind a single OneArgFunction, and the kind value
 * chosen at construction decides which one invoke runs. Each branch casts its argument to the type
 * it expects (station, browse item, byte, XML node, bundle or database connection) and returns
 * that branch's value, boxed where it is a primitive. The database branches prepare SQL on the
 * connection they are given, copy rows of radio_search, radio_favorites or radio_current_station
 * into record objects, and close the statement in a finally block. The remaining branches test,
 * format or convert model objects, often by handing them to helper classes. Any throwable raised
 * inside a branch leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBase;
import com.privelor.jukebox.model.Station;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class RadioQueryTask implements OneArgFunction {

    /**
     * Branch selector read by invoke on every call. Values 0 through 28 each have their own case,
     * and any other value falls through to the default byte-to-hex branch.
     */
    public final int kind;

    public RadioQueryTask(RadioGenreFragment fragment) {
        this.kind = 15;
    }

    /**
     * Stores the selector as given, with no range check, so an unrecognised kind quietly runs the
     * default branch instead of failing.
     */
    public RadioQueryTask(int kind) {
        this.kind = kind;
    }

    /**
     * Returns one RadioStationRecord built from the radio_current_station row with the fixed key,
     * or null when no such row exists. The parameter must be a DatabaseConnection, and the cast
     * fails on anything else.
     */
    private final Object loadCurrentStation(Object conn) throws Exception {
        DatabaseConnection _connection = (DatabaseConnection) conn;
        // The key value is a literal in the SQL, so nothing is bound. LIMIT 1 caps the result at
        // one row, and that is why a single step is enough.
        SqlStatement _stmt = _connection.prepare("SELECT * FROM radio_current_station WHERE `key` = '121' LIMIT 1");
        try {
            // All column positions are looked up once, before the first step, and the row reads
            // below reuse them. This keeps the mapping independent of the table's column order.
            int _columnIndexOfKey = CursorUtils.getColumnIndexOrThrow(_stmt, "key");
            int _columnIndexOfName = CursorUtils.getColumnIndexOrThrow(_stmt, "name");
            int _columnIndexOfBitrate = CursorUtils.getColumnIndexOrThrow(_stmt, "brbitrate");
            int _columnIndexOfQueryString = CursorUtils.getColumnIndexOrThrow(_stmt, "ctquerystring");
            int _columnIndexOfGenre = CursorUtils.getColumnIndexOrThrow(_stmt, "genre");
            int _columnIndexOfStationId = CursorUtils.getColumnIndexOrThrow(_stmt, "stationid");
            int _columnIndexOfLanguageCode = CursorUtils.getColumnIndexOrThrow(_stmt, "lc");
            int _columnIndexOfMediaType = CursorUtils.getColumnIndexOrThrow(_stmt, "mt");
            int _columnIndexOfLogo = CursorUtils.getColumnIndexOrThrow(_stmt, "logo");
            int _columnIndexOfMaxListeners = CursorUtils.getColumnIndexOrThrow(_stmt, "ml");
            int _columnIndexOfGenre2 = CursorUtils.getColumnIndexOrThrow(_stmt, "genre2");
            int _columnIndexOfGenre3 = CursorUtils.getColumnIndexOrThrow(_stmt, "genre3");
            int _columnIndexOfCst = CursorUtils.getColumnIndexOrThrow(_stmt, "cst");
            int _columnIndexOfUriString = CursorUtils.getColumnIndexOrThrow(_stmt, "uriString");
            RadioStationRecord _result;
            // step reports whether a row was produced. A false result takes the else branch and
            // the method returns null instead of an empty record.
            if (_stmt.step()) {
                _result = new RadioStationRecord();
                String tmpKey;
                // The key column is copied directly, without the isNull test that every later
                // column gets.
                tmpKey = _stmt.getText(_columnIndexOfKey);
                _result.key = tmpKey;
                // Each nullable text column is tested with isNull before getText, so a SQL NULL
                // becomes a null field. The same pattern repeats for name through uriString.
                if (_stmt.isNull(_columnIndexOfName)) {
                    _result.name = null;
                } else {
                    _result.name = _stmt.getText(_columnIndexOfName);
                }
                if (_stmt.isNull(_columnIndexOfBitrate)) {
                    _result.brbitrate = null;
                } else {
                    _result.brbitrate = _stmt.getText(_columnIndexOfBitrate);
                }
                if (_stmt.isNull(_columnIndexOfQueryString)) {
                    _result.ctquerystring = null;
                } else {
                    _result.ctquerystring = _stmt.getText(_columnIndexOfQueryString);
                }
                if (_stmt.isNull(_columnIndexOfGenre)) {
                    _result.genre = null;
                } else {
                    _result.genre = _stmt.getText(_columnIndexOfGenre);
                }
                if (_stmt.isNull(_columnIndexOfStationId)) {
                    _result.stationid = null;
                } else {
                    _result.stationid = _stmt.getText(_columnIndexOfStationId);
                }
                if (_stmt.isNull(_columnIndexOfLanguageCode)) {
                    _result.lc = null;
                } else {
                    _result.lc = _stmt.getText(_columnIndexOfLanguageCode);
                }
                if (_stmt.isNull(_columnIndexOfMediaType)) {
                    _result.mt = null;
                } else {
                    _result.mt = _stmt.getText(_columnIndexOfMediaType);
                }
                if (_stmt.isNull(_columnIndexOfLogo)) {
                    _result.logo = null;
                } else {
                    _result.logo = _stmt.getText(_columnIndexOfLogo);
                }
                if (_stmt.isNull(_columnIndexOfMaxListeners)) {
                    _result.ml = null;
                } else {
                    _result.ml = _stmt.getText(_columnIndexOfMaxListeners);
                }
                if (_stmt.isNull(_columnIndexOfGenre2)) {
                    _result.genre2 = null;
                } else {
                    _result.genre2 = _stmt.getText(_columnIndexOfGenre2);
                }
                if (_stmt.isNull(_columnIndexOfGenre3)) {
                    _result.genre3 = null;
                } else {
                    _result.genre3 = _stmt.getText(_columnIndexOfGenre3);
                }
                if (_stmt.isNull(_columnIndexOfCst)) {
                    _result.cst = null;
                } else {
                    _result.cst = _stmt.getText(_columnIndexOfCst);
                }
                if (_stmt.isNull(_columnIndexOfUriString)) {
                    _result.uriString = null;
                } else {
                    _result.uriString = _stmt.getText(_columnIndexOfUriString);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case  0 : {
                    BrowseItem tmpItem;
                    // Branch 0 maps a BrowseItem to its itemId, with no null handling.
                    tmpItem = (BrowseItem) obj;
                    String tmpItemId;
                    tmpItemId = tmpItem.itemId;
                    return tmpItemId;
                }
                case  1 : {
                    Station tmpStation;
                    tmpStation = (Station) obj;
                    String tmpUriString;
                    tmpUriString = tmpStation.uriString;
                    boolean tmpResult;
                    // tmpResult is true when the station has no usable URI, meaning null or blank.
                    if (tmpUriString == null || StringChecks.isBlank(tmpUriString)) {
                        tmpResult = true;
                    } else {
                        tmpResult = false;
                    }
                    return (tmpResult ^ true);
                }
                case  2 : {
                    Station tmpStation;
                    tmpStation = (Station) obj;
                    String tmpStationId;
                    // Branch 2 prefers the station id from getStationIdProperty whenever it is
                    // non-null and not blank.
                    tmpStationId = tmpStation.getStationIdProperty();
                    if (tmpStationId != null && !StringChecks.isBlank(tmpStationId)) {
                        return tmpStationId;
                    }
                    String tmpUriString;
                    tmpUriString = tmpStation.uriString;
                    // Otherwise it falls back to the URI string, and then to "" when both are
                    // missing, so the result is never null. For example, a blank id with a null
                    // uriString yields "".
                    return (tmpUriString != null ? tmpUriString : "");
                }
                case  3 : {
                    Station tmpStation;
                    tmpStation = (Station) obj;
                    String tmpStationId;
                    // Branch 3 repeats branch 2 step for step: station id first, then uriString,
                    // then "".
                    tmpStationId = tmpStation.getStationIdProperty();
                    if (tmpStationId != null && !StringChecks.isBlank(tmpStationId)) {
                        return tmpStationId;
                    }
                    String tmpUriString;
                    tmpUriString = tmpStation.uriString;
                    return (tmpUriString != null ? tmpUriString : "");
                }
                case  4 : {
                    byte tmpByte;
                    tmpByte = ((Byte) obj).byteValue();
                    // %02x prints the byte as at least two lowercase hex digits, zero-padded.
                    // Formatter treats a negative Byte as unsigned, so 10 gives "0a" and -1 gives
                    // "ff". copyOf only wraps the value in a one-element varargs array.
                    return String.format("%02x", Arrays.copyOf(new Object[]{tmpByte}, 1));
                }
                case  5 : {
                    Station tmpStation;
                    tmpStation = (Station) obj;
                    PodcastResolverCompanion tmpCompanion;
                    tmpCompanion = PodcastStationResolver.companion;
                    int tmpScore;
                    // Branch 5 gathers the sort inputs for one station into a StationRow. This
                    // first value is the score from PodcastResolverCompanion.
                    tmpScore = PodcastResolverCompanion.score(tmpStation);
                    Integer tmpClickTrend;
                    tmpClickTrend = tmpStation.clickTrend;
                    int tmpClicks;
                    // A missing clickTrend counts as 0 clicks instead of failing the unboxing. The
                    // vote count below is treated the same way.
                    if (tmpClickTrend != null) {
                        tmpClicks = tmpClickTrend.intValue();
                    } else {
                        tmpClicks = 0;
                    }
                    int tmpB0;
                    // Quality score from StationMerger, passed as the fourth StationRow argument.
                    tmpB0 = StationMerger.qualityScore(tmpStation);
                    Integer tmpVoteCount;
                    tmpVoteCount = tmpStation.voteCount;
                    int tmpVotes;
                    if (tmpVoteCount != null) {
                        tmpVotes = tmpVoteCount.intValue();
                    } else {
                        tmpVotes = 0;
                    }
                    String tmpName;
                    tmpName = tmpStation.name;
                    if (tmpName == null) tmpName = "";
                    // A null name was first replaced with "", so the value here is never null.
                    // Lowercasing with Locale.US keeps the result the same whatever the device
                    // locale is. For example, "Radio IT" becomes "radio it".
                    tmpName = AppUtils2.toLowerCaseLocale(Locale.US, tmpName, Locale.US);
                    // Argument order is station, score, clicks, quality, votes, lowercased name.
                    // Changing it would mix up the values StationRow receives.
                    return new StationRow(tmpStation, tmpScore, tmpClicks, tmpB0, tmpVotes, tmpName);
                }
                case  6 : {
                    BrowseItem tmpItem;
                    tmpItem = (BrowseItem) obj;
                    StationType _arg0;
                    _arg0 = tmpItem.mediaType;
                    String tmpFeedUrl;
                    tmpFeedUrl = tmpItem.feedUrl;
                    boolean tmpResult;
                    if (tmpFeedUrl != null && !StringChecks.isBlank(tmpFeedUrl)) {
                        tmpResult = true;
                    } else {
                        tmpResult = false;
                    }
                    // Branch 6 is true only when the item is a PODCAST and its feedUrl is non-null
                    // and not blank. A podcast with an empty feed, or any other media type with a
                    // feed, gives false.
                    return (_arg0 == StationType.PODCAST && tmpResult);
                }
                case  7 : {
                    BrowseItem tmpItem;
                    tmpItem = (BrowseItem) obj;
                    // Branch 7 converts a BrowseItem through AppUtils.toStation and returns
                    // whatever that produces.
                    return AppUtils.toStation(tmpItem);
                }
                case  8 : {
                    BrowseItem tmpItem;
                    tmpItem = (BrowseItem) obj;
                    String tmpTitle;
                    tmpTitle = tmpItem.title;
                    boolean tmpResult;
                    // Branch 8 rejects an item at once when its title is blank, and never looks at
                    // the playable URL in that case.
                    if (StringChecks.isBlank(tmpTitle)) {
                        tmpResult = false;
                    } else {
                        String tmpPlayableUrl;
                        tmpPlayableUrl = tmpItem.playableUrl;
                        tmpResult = tmpPlayableUrl != null && !StringChecks.isBlank(tmpPlayableUrl);
                    }
                    return tmpResult;
                }
                case  9 : {
                    byte tmpByte;
                    tmpByte = ((Byte) obj).byteValue();
                    // Branch 9 formats exactly like branch 4, so -1 gives "ff".
                    return String.format("%02x", Arrays.copyOf(new Object[]{tmpByte}, 1));
                }
                case  10 : {
                    StationSourceConfig tmpConfig;
                    tmpConfig = (StationSourceConfig) obj;
                    Iterable _this;
                    // Branch 10 reads the genre nodes that the config's dialogs hold under the
                    // "genres_root" key.
                    _this = (Iterable) tmpConfig.dialogs.getGenres("genres_root");
                    ArrayList _destination;
                    // The capacity argument only sizes the backing array. It does not limit or
                    // change the list's contents.
                    _destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(_this, 10));
                    Iterator _iterator;
                    _iterator = _this.iterator();
                    while (_iterator.hasNext()) {
                        GenreNode _item;
                        _item = (GenreNode) _iterator.next();
                        // Each GenreNode becomes one station query that carries the config's
                        // source type and the same root key. The output keeps the source's
                        // iteration order and has one entry per node.
                        _destination.add(AppHelpers.toStationQuery(_item, tmpConfig.sourceType, "genres_root"));
                    }
                    List list;
                    list = (List) _destination;
                    return list;
                }
                case  11 : {
                    LazyListProvider _this;
                    _this = (LazyListProvider) obj;
                    // Branch 11 calls the provider's supplier on every invoke and returns its
                    // list, so no result is cached here.
                    return (List) _this.supplier.invoke();
                }
                case  12 : {
                    XmlNode tmpNext;
                    tmpNext = (XmlNode) obj;
                    CharSequence _arg0;
                    _arg0 = tmpNext.name;
                    // Branch 12 is a predicate that is true when the XML node's name equals
                    // "genre". The comparison goes through objectsEqual, so a null name gives
                    // false rather than throwing, provided objectsEqual is null-tolerant.
                    return PlaybackUtils.objectsEqual(_arg0, "genre");
                }
                case  13 : {
                    XmlNode tmpNext;
                    tmpNext = (XmlNode) obj;
                    CharSequence _arg0;
                    _arg0 = tmpNext.name;
                    // Branch 13 is the same predicate for nodes named "station".
                    return PlaybackUtils.objectsEqual(_arg0, "station");
                }
                // The bundle goes to the companion helper, which marks it in place.
                case  14 : {
                    Bundle tmpBundle;
                    tmpBundle = (Bundle) obj;
                    RadioFragmentBase.Companion.applyCompactHostChromeArgs(tmpBundle);
                    // The helper works by side effect on the bundle, so the branch returns
                    // Unit.INSTANCE as its only result.
                    return Unit.INSTANCE;
                }
                // No code of the program builds kind 15; its body only throws.
                case  15 : {
                    DownloadBatch tmpDownloads;
                    tmpDownloads = (DownloadBatch) obj;
                    throw null;
                }
                case  16 : {
                    IdentifiedName _destruct0;
                    _destruct0 = (IdentifiedName) obj;
                    // Branch 16 renders the pair as name(id). For example, name "Jazz" with id 7
                    // gives "Jazz(7)". A null name prints as "null".
                    return _destruct0.name + "(" + _destruct0.id + ")";
                }
                case  17 : {
                    byte tmpByte;
                    tmpByte = ((Byte) obj).byteValue();
                    // Branch 17 masks the byte to 0-255 as an Integer before formatting, so -1
                    // becomes 255, printed as "ff", and 10 prints as "0a". This matches branches 4
                    // and 9.
                    return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(tmpByte & 255)}, 1));
                }
                // Reads every row of radio_search into RadioSearchEntity objects in cursor
                // order. An empty table gives an empty list.
                case  18 : {
                    DatabaseConnection tmpConn;
                    tmpConn = (DatabaseConnection) obj;
                    SqlStatement tmpStmt;
                    // No WHERE clause or ORDER BY is used, so the row order is whatever SQLite
                    // returns.
                    tmpStmt = tmpConn.prepare("SELECT * FROM radio_search");
                    try {
                        int tmpColumnIndexOfStationId;
                        // Column lookups run once, before the loop, and every row reuses them.
                        tmpColumnIndexOfStationId = CursorUtils.getColumnIndexOrThrow(tmpStmt, "stationId");
                        int tmpColumnIndexOfName;
                        tmpColumnIndexOfName = CursorUtils.getColumnIndexOrThrow(tmpStmt, "name");
                        int tmpColumnIndexOfBitrate;
                        tmpColumnIndexOfBitrate = CursorUtils.getColumnIndexOrThrow(tmpStmt, "brbitrate");
                        int _columnIndexOfQueryString;
                        _columnIndexOfQueryString = CursorUtils.getColumnIndexOrThrow(tmpStmt, "ctquerystring");
                        int tmpColumnIndexOfGenre;
                        tmpColumnIndexOfGenre = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre");
                        int tmpColumnIndexOfLanguageCode;
                        tmpColumnIndexOfLanguageCode = CursorUtils.getColumnIndexOrThrow(tmpStmt, "lc");
                        int tmpColumnIndexOfMediaType;
                        tmpColumnIndexOfMediaType = CursorUtils.getColumnIndexOrThrow(tmpStmt, "mt");
                        int tmpColumnIndexOfLogo;
                        tmpColumnIndexOfLogo = CursorUtils.getColumnIndexOrThrow(tmpStmt, "logo");
                        int tmpColumnIndexOfMaxListeners;
                        tmpColumnIndexOfMaxListeners = CursorUtils.getColumnIndexOrThrow(tmpStmt, "ml");
                        int tmpColumnIndexOfGenre2;
                        tmpColumnIndexOfGenre2 = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre2");
                        int tmpColumnIndexOfGenre3;
                        tmpColumnIndexOfGenre3 = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre3");
                        int tmpColumnIndexOfCst;
                        tmpColumnIndexOfCst = CursorUtils.getColumnIndexOrThrow(tmpStmt, "cst");
                        int tmpColumnIndexOfUriString;
                        tmpColumnIndexOfUriString = CursorUtils.getColumnIndexOrThrow(tmpStmt, "uriString");
                        List _destination;
                        _destination = new ArrayList();
                        while (tmpStmt.step()) {
                            RadioSearchEntity _item;
                            _item = new RadioSearchEntity();
                            // stationId is read without an isNull test. The other columns map SQL
                            // NULL to a null field.
                            _item.stationId = tmpStmt.getText(tmpColumnIndexOfStationId);
                            if (tmpStmt.isNull(tmpColumnIndexOfName)) {
                                _item.name = null;
                            } else {
                                _item.name = tmpStmt.getText(tmpColumnIndexOfName);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfBitrate)) {
                                _item.brbitrate = null;
                            } else {
                                _item.brbitrate = tmpStmt.getText(tmpColumnIndexOfBitrate);
                            }
                            if (tmpStmt.isNull(_columnIndexOfQueryString)) {
                                _item.ctquerystring = null;
                            } else {
                                _item.ctquerystring = tmpStmt.getText(_columnIndexOfQueryString);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre)) {
                                _item.genre = null;
                            } else {
                                _item.genre = tmpStmt.getText(tmpColumnIndexOfGenre);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfLanguageCode)) {
                                _item.lc = null;
                            } else {
                                _item.lc = tmpStmt.getText(tmpColumnIndexOfLanguageCode);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfMediaType)) {
                                _item.mt = null;
                            } else {
                                _item.mt = tmpStmt.getText(tmpColumnIndexOfMediaType);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfLogo)) {
                                _item.logo = null;
                            } else {
                                _item.logo = tmpStmt.getText(tmpColumnIndexOfLogo);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfMaxListeners)) {
                                _item.ml = null;
                            } else {
                                _item.ml = tmpStmt.getText(tmpColumnIndexOfMaxListeners);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre2)) {
                                _item.genre2 = null;
                            } else {
                                _item.genre2 = tmpStmt.getText(tmpColumnIndexOfGenre2);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre3)) {
                                _item.genre3 = null;
                            } else {
                                _item.genre3 = tmpStmt.getText(tmpColumnIndexOfGenre3);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfCst)) {
                                _item.cst = null;
                            } else {
                                _item.cst = tmpStmt.getText(tmpColumnIndexOfCst);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfUriString)) {
                                _item.uriString = null;
                            } else {
                                _item.uriString = tmpStmt.getText(tmpColumnIndexOfUriString);
                            }
                            // A fresh entity is added for each row, so every list element is a
                            // separate object.
                            _destination.add(_item);
                        }
                        List tmpList;
                        tmpList = (List) _destination;
                        return tmpList;
                    } finally {
                        tmpStmt.close();
                    }
                }
                case  19 : {
                    DatabaseConnection tmpConn;
                    tmpConn = (DatabaseConnection) obj;
                    SqlStatement tmpStmt;
                    // Removes only automatic favorites (isManual = 0) whose stationId starts with
                    // "recording_". GLOB is case-sensitive and its * matches any suffix, so
                    // "Recording_1" or a manual "recording_1" stays.
                    tmpStmt = tmpConn.prepare("DELETE FROM radio_favorites WHERE isManual = 0 AND stationId GLOB 'recording_*'");
                    try {
                        // A single step executes the DELETE. It produces no rows to read.
                        tmpStmt.step();
                        int tmpS;
                        // The return value is the count that DatabaseUtils.getTotalChangedRows
                        // reports for this connection, boxed as an Integer.
                        tmpS = DatabaseUtils.getTotalChangedRows(tmpConn);
                        return Integer.valueOf(tmpS);
                    } finally {
                        tmpStmt.close();
                    }
                }
                case  20 : {
                    DatabaseConnection tmpConn;
                    tmpConn = (DatabaseConnection) obj;
                    SqlStatement tmpStmt;
                    // Branch 20 selects only automatic favorites, those with isManual = 0. Branch
                    // 23 reads the manual ones with the same mapping.
                    tmpStmt = tmpConn.prepare("SELECT * FROM radio_favorites WHERE isManual = 0");
                    try {
                        int tmpColumnIndexOfStationId;
                        tmpColumnIndexOfStationId = CursorUtils.getColumnIndexOrThrow(tmpStmt, "stationId");
                        int tmpColumnIndexOfName;
                        tmpColumnIndexOfName = CursorUtils.getColumnIndexOrThrow(tmpStmt, "name");
                        int tmpColumnIndexOfBitrate;
                        tmpColumnIndexOfBitrate = CursorUtils.getColumnIndexOrThrow(tmpStmt, "brbitrate");
                        int _columnIndexOfQueryString;
                        _columnIndexOfQueryString = CursorUtils.getColumnIndexOrThrow(tmpStmt, "ctquerystring");
                        int tmpColumnIndexOfGenre;
                        tmpColumnIndexOfGenre = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre");
                        int tmpColumnIndexOfLanguageCode;
                        tmpColumnIndexOfLanguageCode = CursorUtils.getColumnIndexOrThrow(tmpStmt, "lc");
                        int tmpColumnIndexOfMediaType;
                        tmpColumnIndexOfMediaType = CursorUtils.getColumnIndexOrThrow(tmpStmt, "mt");
                        int tmpColumnIndexOfLogo;
                        tmpColumnIndexOfLogo = CursorUtils.getColumnIndexOrThrow(tmpStmt, "logo");
                        int tmpColumnIndexOfMaxListeners;
                        tmpColumnIndexOfMaxListeners = CursorUtils.getColumnIndexOrThrow(tmpStmt, "ml");
                        int tmpColumnIndexOfGenre2;
                        tmpColumnIndexOfGenre2 = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre2");
                        int tmpColumnIndexOfGenre3;
                        tmpColumnIndexOfGenre3 = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre3");
                        int tmpColumnIndexOfCst;
                        tmpColumnIndexOfCst = CursorUtils.getColumnIndexOrThrow(tmpStmt, "cst");
                        int tmpColumnIndexOfUriString;
                        tmpColumnIndexOfUriString = CursorUtils.getColumnIndexOrThrow(tmpStmt, "uriString");
                        int tmpColumnIndexOfIsManual;
                        // The favorites table has two columns that radio_search lacks, isManual
                        // and urlstation, and both are mapped below.
                        tmpColumnIndexOfIsManual = CursorUtils.getColumnIndexOrThrow(tmpStmt, "isManual");
                        int _columnIndexOfUrlStation;
                        _columnIndexOfUrlStation = CursorUtils.getColumnIndexOrThrow(tmpStmt, "urlstation");
                        List _destination;
                        _destination = new ArrayList();
                        while (tmpStmt.step()) {
                            FavoriteRecord _item;
                            _item = new FavoriteRecord();
                            String tmpStationId;
                            tmpStationId = tmpStmt.getText(tmpColumnIndexOfStationId);
                            _item.stationId = tmpStationId;
                            if (tmpStmt.isNull(tmpColumnIndexOfName)) {
                                _item.name = null;
                            } else {
                                _item.name = tmpStmt.getText(tmpColumnIndexOfName);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfBitrate)) {
                                _item.brbitrate = null;
                            } else {
                                _item.brbitrate = tmpStmt.getText(tmpColumnIndexOfBitrate);
                            }
                            if (tmpStmt.isNull(_columnIndexOfQueryString)) {
                                _item.ctquerystring = null;
                            } else {
                                _item.ctquerystring = tmpStmt.getText(_columnIndexOfQueryString);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre)) {
                                _item.genre = null;
                            } else {
                                _item.genre = tmpStmt.getText(tmpColumnIndexOfGenre);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfLanguageCode)) {
                                _item.lc = null;
                            } else {
                                _item.lc = tmpStmt.getText(tmpColumnIndexOfLanguageCode);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfMediaType)) {
                                _item.mt = null;
                            } else {
                                _item.mt = tmpStmt.getText(tmpColumnIndexOfMediaType);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfLogo)) {
                                _item.logo = null;
                            } else {
                                _item.logo = tmpStmt.getText(tmpColumnIndexOfLogo);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfMaxListeners)) {
                                _item.ml = null;
                            } else {
                                _item.ml = tmpStmt.getText(tmpColumnIndexOfMaxListeners);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre2)) {
                                _item.genre2 = null;
                            } else {
                                _item.genre2 = tmpStmt.getText(tmpColumnIndexOfGenre2);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre3)) {
                                _item.genre3 = null;
                            } else {
                                _item.genre3 = tmpStmt.getText(tmpColumnIndexOfGenre3);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfCst)) {
                                _item.cst = null;
                            } else {
                                _item.cst = tmpStmt.getText(tmpColumnIndexOfCst);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfUriString)) {
                                _item.uriString = null;
                            } else {
                                _item.uriString = tmpStmt.getText(tmpColumnIndexOfUriString);
                            }
                            long _tmp;
                            // isManual is read as a long and narrowed to int. Values outside the
                            // int range would wrap, but the WHERE clause limits this query to 0.
                            _tmp = tmpStmt.getLong(tmpColumnIndexOfIsManual);
                            _item.isManual = (int) _tmp;
                            if (tmpStmt.isNull(_columnIndexOfUrlStation)) {
                                _item.urlstation = null;
                            } else {
                                _item.urlstation = tmpStmt.getText(_columnIndexOfUrlStation);
                            }
                            _destination.add(_item);
                        }
                        List tmpList;
                        tmpList = (List) _destination;
                        return tmpList;
                    } finally {
                        tmpStmt.close();
                    }
                }
                // Removes every favorite, manual and automatic alike, and returns Unit.INSTANCE.
                case  21 : {
                    DatabaseConnection tmpConn;
                    tmpConn = (DatabaseConnection) obj;
                    SqlStatement tmpStmt;
                    tmpStmt = tmpConn.prepare("DELETE FROM radio_favorites");
                    try {
                        // The single step runs the unconditional DELETE. The finally block still
                        // closes the statement if the step throws.
                        tmpStmt.step();
                    } finally {
                        tmpStmt.close();
                    }
                    Unit tmpUnit;
                    tmpUnit = Unit.INSTANCE;
                    return tmpUnit;
                }
                // Clears the whole radio_search table and returns Unit.INSTANCE.
                case  22 : {
                    DatabaseConnection tmpConn;
                    tmpConn = (DatabaseConnection) obj;
                    SqlStatement tmpStmt;
                    tmpStmt = tmpConn.prepare("DELETE FROM radio_search");
                    try {
                        // Same execute-then-close pattern as branch 21.
                        tmpStmt.step();
                    } finally {
                        tmpStmt.close();
                    }
                    Unit tmpUnit;
                    tmpUnit = Unit.INSTANCE;
                    return tmpUnit;
                }
                case  23 : {
                    DatabaseConnection tmpConn;
                    tmpConn = (DatabaseConnection) obj;
                    SqlStatement tmpStmt;
                    // Branch 23 returns manual favorites (isManual = 1) with exactly the row
                    // mapping of branch 20. An empty result gives an empty list, never null.
                    tmpStmt = tmpConn.prepare("SELECT * FROM radio_favorites WHERE isManual = 1");
                    try {
                        int tmpColumnIndexOfStationId;
                        tmpColumnIndexOfStationId = CursorUtils.getColumnIndexOrThrow(tmpStmt, "stationId");
                        int tmpColumnIndexOfName;
                        tmpColumnIndexOfName = CursorUtils.getColumnIndexOrThrow(tmpStmt, "name");
                        int tmpColumnIndexOfBitrate;
                        tmpColumnIndexOfBitrate = CursorUtils.getColumnIndexOrThrow(tmpStmt, "brbitrate");
                        int _columnIndexOfQueryString;
                        _columnIndexOfQueryString = CursorUtils.getColumnIndexOrThrow(tmpStmt, "ctquerystring");
                        int tmpColumnIndexOfGenre;
                        tmpColumnIndexOfGenre = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre");
                        int tmpColumnIndexOfLanguageCode;
                        tmpColumnIndexOfLanguageCode = CursorUtils.getColumnIndexOrThrow(tmpStmt, "lc");
                        int tmpColumnIndexOfMediaType;
                        tmpColumnIndexOfMediaType = CursorUtils.getColumnIndexOrThrow(tmpStmt, "mt");
                        int tmpColumnIndexOfLogo;
                        tmpColumnIndexOfLogo = CursorUtils.getColumnIndexOrThrow(tmpStmt, "logo");
                        int tmpColumnIndexOfMaxListeners;
                        tmpColumnIndexOfMaxListeners = CursorUtils.getColumnIndexOrThrow(tmpStmt, "ml");
                        int tmpColumnIndexOfGenre2;
                        tmpColumnIndexOfGenre2 = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre2");
                        int tmpColumnIndexOfGenre3;
                        tmpColumnIndexOfGenre3 = CursorUtils.getColumnIndexOrThrow(tmpStmt, "genre3");
                        int tmpColumnIndexOfCst;
                        tmpColumnIndexOfCst = CursorUtils.getColumnIndexOrThrow(tmpStmt, "cst");
                        int tmpColumnIndexOfUriString;
                        tmpColumnIndexOfUriString = CursorUtils.getColumnIndexOrThrow(tmpStmt, "uriString");
                        int tmpColumnIndexOfIsManual;
                        tmpColumnIndexOfIsManual = CursorUtils.getColumnIndexOrThrow(tmpStmt, "isManual");
                        int _columnIndexOfUrlStation;
                        _columnIndexOfUrlStation = CursorUtils.getColumnIndexOrThrow(tmpStmt, "urlstation");
                        List _destination;
                        _destination = new ArrayList();
                        while (tmpStmt.step()) {
                            FavoriteRecord _item;
                            _item = new FavoriteRecord();
                            String tmpStationId;
                            tmpStationId = tmpStmt.getText(tmpColumnIndexOfStationId);
                            _item.stationId = tmpStationId;
                            if (tmpStmt.isNull(tmpColumnIndexOfName)) {
                                _item.name = null;
                            } else {
                                _item.name = tmpStmt.getText(tmpColumnIndexOfName);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfBitrate)) {
                                _item.brbitrate = null;
                            } else {
                                _item.brbitrate = tmpStmt.getText(tmpColumnIndexOfBitrate);
                            }
                            if (tmpStmt.isNull(_columnIndexOfQueryString)) {
                                _item.ctquerystring = null;
                            } else {
                                _item.ctquerystring = tmpStmt.getText(_columnIndexOfQueryString);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre)) {
                                _item.genre = null;
                            } else {
                                _item.genre = tmpStmt.getText(tmpColumnIndexOfGenre);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfLanguageCode)) {
                                _item.lc = null;
                            } else {
                                _item.lc = tmpStmt.getText(tmpColumnIndexOfLanguageCode);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfMediaType)) {
                                _item.mt = null;
                            } else {
                                _item.mt = tmpStmt.getText(tmpColumnIndexOfMediaType);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfLogo)) {
                                _item.logo = null;
                            } else {
                                _item.logo = tmpStmt.getText(tmpColumnIndexOfLogo);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfMaxListeners)) {
                                _item.ml = null;
                            } else {
                                _item.ml = tmpStmt.getText(tmpColumnIndexOfMaxListeners);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre2)) {
                                _item.genre2 = null;
                            } else {
                                _item.genre2 = tmpStmt.getText(tmpColumnIndexOfGenre2);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfGenre3)) {
                                _item.genre3 = null;
                            } else {
                                _item.genre3 = tmpStmt.getText(tmpColumnIndexOfGenre3);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfCst)) {
                                _item.cst = null;
                            } else {
                                _item.cst = tmpStmt.getText(tmpColumnIndexOfCst);
                            }
                            if (tmpStmt.isNull(tmpColumnIndexOfUriString)) {
                                _item.uriString = null;
                            } else {
                                _item.uriString = tmpStmt.getText(tmpColumnIndexOfUriString);
                            }
                            long _tmp;
                            _tmp = tmpStmt.getLong(tmpColumnIndexOfIsManual);
                            // Here the WHERE clause guarantees isManual is 1 for every row read.
                            _item.isManual = (int) _tmp;
                            if (tmpStmt.isNull(_columnIndexOfUrlStation)) {
                                _item.urlstation = null;
                            } else {
                                _item.urlstation = tmpStmt.getText(_columnIndexOfUrlStation);
                            }
                            _destination.add(_item);
                        }
                        List tmpList;
                        tmpList = (List) _destination;
                        return tmpList;
                    } finally {
                        tmpStmt.close();
                    }
                }
                case  24 : {
                    Object tmpResultRecord;
                    // Branch 24 delegates to loadCurrentStation, so it may return null when the
                    // fixed-key row is absent.
                    tmpResultRecord = loadCurrentStation(obj);
                    return tmpResultRecord;
                }
                case  25 : {
                    DownloadSource tmpDownloadSource;
                    tmpDownloadSource = (DownloadSource) obj;
                    String tmpKind;
                    tmpKind = tmpDownloadSource.value;
                    // Branch 25 returns the source's value string unchanged.
                    return tmpKind;
                }
                case  26 : {
                    RadioStation tmpRadioStation;
                    tmpRadioStation = (RadioStation) obj;
                    List _arg0;
                    // Branch 26 first takes the station's RETRO_TAGS list, then passes it together
                    // with the station to COUNTRY_CODES, which builds the returned set.
                    _arg0 = RadioMusicRanker.RETRO_TAGS(tmpRadioStation);
                    Set tmpSet;
                    tmpSet = RadioMusicRanker.COUNTRY_CODES(tmpRadioStation, _arg0);
                    return tmpSet;
                }
                case  27 : {
                    RadioStation tmpRadioStation;
                    tmpRadioStation = (RadioStation) obj;
                    Set tmpSet;
                    // Branch 27 returns the tag set built by RadioRepository.collectStationTags.
                    tmpSet = RadioRepository.collectStationTags(tmpRadioStation);
                    return tmpSet;
                }
                case  28 : {
                    RadioStation tmpRadioStation;
                    tmpRadioStation = (RadioStation) obj;
                    String tmpStreamUrl;
                    tmpStreamUrl = tmpRadioStation.streamUrl;
                    String tmpName;
                    tmpName = tmpRadioStation.name;
                    boolean tmpResult;
                    // Branch 28 requires a non-null, non-blank stream URL first and only then
                    // checks the name. So a blank name, or a missing URL, gives false, and only
                    // both present gives true.
                    if (tmpStreamUrl != null && !StringChecks.isBlank(tmpStreamUrl)) {
                        if (StringChecks.isBlank(tmpName)) {
                            tmpResult = false;
                        } else {
                            tmpResult = true;
                        }
                    } else {
                        tmpResult = false;
                    }
                    return tmpResult;
                }
                default : {
                    byte tmpByte;
                    // Any kind outside 0 to 28 lands here and formats a Byte the same way as
                    // branches 4 and 9.
                    tmpByte = ((Byte) obj).byteValue();
                    return String.format("%02x", Arrays.copyOf(new Object[]{tmpByte}, 1));
                }
            }
        } catch (Throwable thrown) {
            // Catching Throwable covers cast failures, SQL errors and helper exceptions alike. The
            // original throwable is rethrown without wrapping, even a checked one. The throw
            // keyword lets the compiler see that the branch ends here.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it cannot fail and the original object is what
        // gets thrown. The RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
