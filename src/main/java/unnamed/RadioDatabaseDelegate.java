/*
 * Defines, creates, drops and checks the SQLite schema of a Room database with eleven tables for
 * radio stations, playlists, play history and a browse cache. onCreate runs the CREATE TABLE and
 * CREATE INDEX statements, then writes into room_master_table the same identity hash that the
 * constructor passes to the superclass. onOpen drops the same eleven tables. validateSchema
 * rebuilds each table's expected layout as a TableInfo, compares it with what TableInfo.read finds
 * on the connection, and stops at the first mismatch. The DDL in onCreate and the expectations in
 * validateSchema describe one schema, so a change to either must be copied into the other.
 */
package unnamed;

import androidx.room.util.TableInfo;

import com.privelor.jukebox.data.room.RadioMigrationDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Supplies the schema callbacks for one RadioMigrationDatabase_Impl. The class holds no state
 * besides that database, so it can be called on any connection the caller passes in.
 */
public final class RadioDatabaseDelegate extends DatabaseCallback {
    /**
     * Used only by onPostMigrate, which passes the connection to this database's
     * initInvalidationTracker.
     */
    public final RadioMigrationDatabase_Impl database;

    public RadioDatabaseDelegate(RadioMigrationDatabase_Impl database) {
        // The first string is the identity hash that onCreate also writes into room_master_table,
        // so the two literals must stay equal. The number and the second string are passed through
        // to DatabaseCallback unchanged.
        super(10, "c379a558e998d86d06bf5e087ed65fbb", "3f02adaffacf36bb916eff9fce1e8403");
        this.database = database;
    }

    // Overrides from abstract class DatabaseCallback
    @Override
    public final void onCreate(DatabaseConnection connection) {
        // Calling getClass() on a null connection throws NullPointerException, so each callback
        // fails at once on null before it runs any SQL. The returned class is discarded, and the
        // same guard opens every override below.
        connection.getClass();
        // IF NOT EXISTS leaves an existing table and its rows untouched, even when its columns
        // differ from this statement. Such a difference is caught only later, when validateSchema
        // compares the live table against its expected layout.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_favorites` (`stationId` TEXT NOT NULL, `name` TEXT, `brbitrate` TEXT, `ctquerystring` TEXT, `genre` TEXT, `lc` TEXT, `mt` TEXT, `logo` TEXT, `ml` TEXT, `genre2` TEXT, `genre3` TEXT, `cst` TEXT, `uriString` TEXT, `isManual` INTEGER NOT NULL, `urlstation` TEXT, PRIMARY KEY(`stationId`))");
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_search` (`stationId` TEXT NOT NULL, `name` TEXT, `brbitrate` TEXT, `ctquerystring` TEXT, `genre` TEXT, `lc` TEXT, `mt` TEXT, `logo` TEXT, `ml` TEXT, `genre2` TEXT, `genre3` TEXT, `cst` TEXT, `uriString` TEXT, PRIMARY KEY(`stationId`))");
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_current_station` (`key` TEXT NOT NULL, `name` TEXT, `brbitrate` TEXT, `ctquerystring` TEXT, `genre` TEXT, `stationid` TEXT, `lc` TEXT, `mt` TEXT, `logo` TEXT, `ml` TEXT, `genre2` TEXT, `genre3` TEXT, `cst` TEXT, `uriString` TEXT, PRIMARY KEY(`key`))");
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_station_cache` (`stationId` TEXT NOT NULL, `sourceKey` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `name` TEXT, `brbitrate` TEXT, `ctquerystring` TEXT, `genre` TEXT, `lc` TEXT, `mt` TEXT, `logo` TEXT, `ml` TEXT, `voteCount` INTEGER, `clickCount` INTEGER, `clickTrend` INTEGER, `genre2` TEXT, `genre3` TEXT, `cst` TEXT, `uriString` TEXT, PRIMARY KEY(`stationId`, `sourceKey`))");
        // Each index is created after the table it covers, because CREATE INDEX fails on a missing
        // table. Index names and column lists must match the TableInfo.Index entries in validateSchema
        // exactly.
        MutationFactory.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_radio_station_cache_sourceKey` ON `radio_station_cache` (`sourceKey`)");
        // Column order in a composite index matters: (sourceKey, lastUpdatedAt) serves lookups by
        // sourceKey sorted or filtered by lastUpdatedAt. validateSchema expects this same order
        // with ASC on both columns.
        MutationFactory.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_radio_station_cache_sourceKey_lastUpdatedAt` ON `radio_station_cache` (`sourceKey`, `lastUpdatedAt`)");
        // categoryKey alone is the key, so there is at most one cached row per category; jsonData
        // is the only nullable column.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_category_cache` (`categoryKey` TEXT NOT NULL, `lastUpdatedAt` INTEGER NOT NULL, `jsonData` TEXT, PRIMARY KEY(`categoryKey`))");
        // id is an INTEGER PRIMARY KEY with AUTOINCREMENT, so SQLite assigns ids when none is
        // supplied and does not reuse ids of deleted rows. validateSchema expects it as INTEGER,
        // not null, at key position 1.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_playlist` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `createdAt` INTEGER NOT NULL)");
        // The composite key (playlistId, stationId) allows each station at most once per playlist,
        // and a second row with the same pair violates the key. There is no REFERENCES clause, so
        // SQLite neither checks playlistId against radio_playlist nor deletes items along with
        // their playlist.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_playlist_item` (`playlistId` INTEGER NOT NULL, `stationId` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`playlistId`, `stationId`))");
        // The key already starts with playlistId, but this separate index is declared here and
        // expected by validateSchema, so it has to stay unless both places change.
        MutationFactory.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_radio_playlist_item_playlistId` ON `radio_playlist_item` (`playlistId`)");
        // stationId is the sole key, so each station keeps one row; recording a later play must
        // update playedAt rather than add a row.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `radio_recently_played` (`stationId` TEXT NOT NULL, `playedAt` INTEGER NOT NULL, PRIMARY KEY(`stationId`))");
        // Indexes playedAt so that rows can be ordered or trimmed by time without a full scan.
        MutationFactory.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_radio_recently_played_playedAt` ON `radio_recently_played` (`playedAt`)");
        // Only itemId, mediaType, title, moodConfidence, updatedAt and version are NOT NULL.
        // Writing a null into any of them fails the insert.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `browse3_items` (`itemId` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT, `artworkUrl` TEXT, `playableUrl` TEXT, `feedUrl` TEXT, `country` TEXT, `language` TEXT, `primaryGenre` TEXT, `secondaryGenres` TEXT, `sourceType` TEXT, `sourceStationId` TEXT, `episodeCount` INTEGER, `rawJson` TEXT, `moodTags` TEXT, `moodScores` TEXT, `moodConfidence` REAL NOT NULL, `updatedAt` INTEGER NOT NULL, `version` TEXT NOT NULL, PRIMARY KEY(`itemId`))");
        // A row links one item to one source. The key (canonicalSourceKey, itemId) lets an item
        // appear once per source but under many sources.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `browse3_source_items` (`canonicalSourceKey` TEXT NOT NULL, `itemId` TEXT NOT NULL, `rank` INTEGER NOT NULL, `score` REAL NOT NULL, `sourcePosition` INTEGER NOT NULL, `page` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`canonicalSourceKey`, `itemId`))");
        // Lets rows of one source be read in (rank, sourcePosition) order from the index.
        MutationFactory.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_browse3_source_items_canonicalSourceKey_rank_sourcePosition` ON `browse3_source_items` (`canonicalSourceKey`, `rank`, `sourcePosition`)");
        // Supports finding every source that lists a given itemId, a lookup the composite key
        // cannot serve because it starts with canonicalSourceKey.
        MutationFactory.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_browse3_source_items_itemId` ON `browse3_source_items` (`itemId`)");
        // One state row per source key: refresh time, time-to-live in milliseconds, an endReached
        // flag stored as INTEGER, an optional lastError and a cooldownUntil time.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS `browse3_source_states` (`canonicalSourceKey` TEXT NOT NULL, `refreshedAt` INTEGER NOT NULL, `ttlMs` INTEGER NOT NULL, `endReached` INTEGER NOT NULL, `version` TEXT NOT NULL, `lastError` TEXT, `cooldownUntil` INTEGER NOT NULL, PRIMARY KEY(`canonicalSourceKey`))");
        // room_master_table is neither dropped by onOpen nor checked by validateSchema; only this
        // method touches it.
        MutationFactory.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with the fixed id keeps a single row, so running onCreate again
        // overwrites the stored hash rather than adding a second one.
        MutationFactory.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c379a558e998d86d06bf5e087ed65fbb')");
    }

    // Drops every table of this schema.
    @Override
    public final void onOpen(DatabaseConnection connection) {
        // Same null guard as in onCreate.
        connection.getClass();
        // No table declares a foreign key, so the order of these drops does not matter. SQLite
        // removes each table's indexes along with it, so no DROP INDEX is needed.
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_favorites`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_search`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_current_station`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_station_cache`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_category_cache`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_playlist`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_playlist_item`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `radio_recently_played`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `browse3_items`");
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `browse3_source_items`");
        // room_master_table is left in place, so its stored identity hash survives these drops.
        MutationFactory.execSQL(connection, "DROP TABLE IF EXISTS `browse3_source_states`");
    }

    /**
     * Performs only the null guard and runs no SQL.
     */
    @Override
    public final void onPreMigrate(DatabaseConnection connection) {
        connection.getClass();
    }

    /**
     * Runs after migration and hands the connection to the owning database's
     * initInvalidationTracker, so the database field must be set before this is called.
     */
    @Override
    public final void onPostMigrate(DatabaseConnection connection) {
        connection.getClass();
        // This is the only use of the database field in this class.
        database.initInvalidationTracker(connection);
    }

    /**
     * Performs only the null guard and configures nothing on the connection.
     */
    @Override
    public final void onConfigure(DatabaseConnection connection) {
        connection.getClass();
    }

    /**
     * Performs no schema work itself; the connection is passed to CursorUtils.prepareForMigration.
     */
    @Override
    public final void onUpgrade(DatabaseConnection connection) {
        connection.getClass();
        CursorUtils.prepareForMigration(connection);
    }

    /**
     * Checks the eleven tables one at a time, in the same order as onCreate creates them. For each
     * table it builds the expected columns, foreign keys and indexes, reads the live table and
     * returns as soon as one differs, so only the first mismatching table is reported. It reads
     * the schema and never alters it.
     */
    @Override
    public final StringFlagPair validateSchema(DatabaseConnection connection) {
        // Same null guard as in onCreate.
        connection.getClass();
        // LinkedHashMap keeps the columns in insertion order, so the Expected text in a failure
        // message lists them in the same order as the CREATE TABLE statement.
        Map favoritesColumns = new LinkedHashMap();
        // The arguments are the column name, the declared type, notNull, the position in the
        // primary key (0 when the column is not part of it), the default value (none here) and a
        // final 1 shared by every column in this method. stationId is TEXT NOT NULL and the whole
        // primary key, so its position is 1.
        favoritesColumns.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
        favoritesColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        favoritesColumns.put("brbitrate", new TableInfo.Column("brbitrate", "TEXT", false, 0, null, 1));
        favoritesColumns.put("ctquerystring", new TableInfo.Column("ctquerystring", "TEXT", false, 0, null, 1));
        favoritesColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        favoritesColumns.put("lc", new TableInfo.Column("lc", "TEXT", false, 0, null, 1));
        favoritesColumns.put("mt", new TableInfo.Column("mt", "TEXT", false, 0, null, 1));
        favoritesColumns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        favoritesColumns.put("ml", new TableInfo.Column("ml", "TEXT", false, 0, null, 1));
        favoritesColumns.put("genre2", new TableInfo.Column("genre2", "TEXT", false, 0, null, 1));
        favoritesColumns.put("genre3", new TableInfo.Column("genre3", "TEXT", false, 0, null, 1));
        favoritesColumns.put("cst", new TableInfo.Column("cst", "TEXT", false, 0, null, 1));
        favoritesColumns.put("uriString", new TableInfo.Column("uriString", "TEXT", false, 0, null, 1));
        // isManual is INTEGER NOT NULL but not part of the key, so notNull is true and its key
        // position is 0. Dropping NOT NULL in onCreate without changing true here would fail the
        // check.
        favoritesColumns.put("isManual", new TableInfo.Column("isManual", "INTEGER", true, 0, null, 1));
        favoritesColumns.put("urlstation", new TableInfo.Column("urlstation", "TEXT", false, 0, null, 1));
        // Left empty because radio_favorites declares no foreign keys; the live table must have
        // none either for the comparison to pass.
        Set favoritesForeignKeys = new LinkedHashSet();
        Set favoritesIndices = new LinkedHashSet();
        // The expected side is built only from the literals above, while the found side comes from
        // the database file. A mismatch can therefore come from stale data created by older DDL,
        // not only from an edit to this method.
        TableInfo favoritesExpected = new TableInfo("radio_favorites", favoritesColumns, favoritesForeignKeys, favoritesIndices);
        // The live table is read through the connection that
        // RoomTransactionRunner.sqliteConnectionOf derives from the callback's connection, and the
        // same call repeats for each table below.
        TableInfo favoritesFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_favorites");
        // Comparison goes through TableInfo.equals, which takes in the columns, foreign keys and
        // indexes built above.
        if (!favoritesExpected.equals(favoritesFound)) {
            // On mismatch the result carries false and a message naming the table and the entity
            // class, followed by the expected and found TableInfo text on separate lines. The
            // tables after this one are not checked.
            return new StringFlagPair(false,
                    "radio_favorites(com.privelor.jukebox.data.room.RadioFavoriteEntity).\n Expected:\n" + favoritesExpected + "\n Found:\n" + favoritesFound);
        }

        // radio_search has the same columns as radio_favorites without isManual and urlstation, so
        // 13 columns with stationId as the only key column.
        Map searchColumns = new LinkedHashMap();
        searchColumns.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
        searchColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        searchColumns.put("brbitrate", new TableInfo.Column("brbitrate", "TEXT", false, 0, null, 1));
        searchColumns.put("ctquerystring", new TableInfo.Column("ctquerystring", "TEXT", false, 0, null, 1));
        searchColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        searchColumns.put("lc", new TableInfo.Column("lc", "TEXT", false, 0, null, 1));
        searchColumns.put("mt", new TableInfo.Column("mt", "TEXT", false, 0, null, 1));
        searchColumns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        searchColumns.put("ml", new TableInfo.Column("ml", "TEXT", false, 0, null, 1));
        searchColumns.put("genre2", new TableInfo.Column("genre2", "TEXT", false, 0, null, 1));
        searchColumns.put("genre3", new TableInfo.Column("genre3", "TEXT", false, 0, null, 1));
        searchColumns.put("cst", new TableInfo.Column("cst", "TEXT", false, 0, null, 1));
        searchColumns.put("uriString", new TableInfo.Column("uriString", "TEXT", false, 0, null, 1));
        Set searchForeignKeys = new LinkedHashSet();
        Set searchIndices = new LinkedHashSet();
        TableInfo searchExpected = new TableInfo("radio_search", searchColumns, searchForeignKeys, searchIndices);
        TableInfo searchFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_search");
        if (!searchExpected.equals(searchFound)) {
            return new StringFlagPair(false,
                    "radio_search(com.privelor.jukebox.data.room.RadioSearchEntity).\n Expected:\n" + searchExpected + "\n Found:\n" + searchFound);
        }

        // This table is keyed by key instead of by station.
        Map currentColumns = new LinkedHashMap();
        currentColumns.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        currentColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        currentColumns.put("brbitrate", new TableInfo.Column("brbitrate", "TEXT", false, 0, null, 1));
        currentColumns.put("ctquerystring", new TableInfo.Column("ctquerystring", "TEXT", false, 0, null, 1));
        currentColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        // The lowercase stationid matches the spelling in its CREATE TABLE statement. It is an
        // ordinary nullable column here, not part of the key.
        currentColumns.put("stationid", new TableInfo.Column("stationid", "TEXT", false, 0, null, 1));
        currentColumns.put("lc", new TableInfo.Column("lc", "TEXT", false, 0, null, 1));
        currentColumns.put("mt", new TableInfo.Column("mt", "TEXT", false, 0, null, 1));
        currentColumns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        currentColumns.put("ml", new TableInfo.Column("ml", "TEXT", false, 0, null, 1));
        currentColumns.put("genre2", new TableInfo.Column("genre2", "TEXT", false, 0, null, 1));
        currentColumns.put("genre3", new TableInfo.Column("genre3", "TEXT", false, 0, null, 1));
        currentColumns.put("cst", new TableInfo.Column("cst", "TEXT", false, 0, null, 1));
        currentColumns.put("uriString", new TableInfo.Column("uriString", "TEXT", false, 0, null, 1));
        Set currentForeignKeys = new LinkedHashSet();
        Set currentIndices = new LinkedHashSet();
        TableInfo currentExpected = new TableInfo("radio_current_station", currentColumns, currentForeignKeys, currentIndices);
        TableInfo currentFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_current_station");
        if (!currentExpected.equals(currentFound)) {
            return new StringFlagPair(false,
                    "radio_current_station(com.privelor.jukebox.data.room.RadioCurrentEntity).\n Expected:\n" + currentExpected + "\n Found:\n" + currentFound);
        }

        // The primary key spans two columns, and each key column gets its position in PRIMARY
        // KEY(stationId, sourceKey).
        Map cacheColumns = new LinkedHashMap();
        cacheColumns.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
        // sourceKey is second in the key clause, so its position is 2 while stationId has 1.
        // Swapping the order in only one of the two places would fail the check.
        cacheColumns.put("sourceKey", new TableInfo.Column("sourceKey", "TEXT", true, 2, null, 1));
        cacheColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
        cacheColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        cacheColumns.put("brbitrate", new TableInfo.Column("brbitrate", "TEXT", false, 0, null, 1));
        cacheColumns.put("ctquerystring", new TableInfo.Column("ctquerystring", "TEXT", false, 0, null, 1));
        cacheColumns.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        cacheColumns.put("lc", new TableInfo.Column("lc", "TEXT", false, 0, null, 1));
        cacheColumns.put("mt", new TableInfo.Column("mt", "TEXT", false, 0, null, 1));
        cacheColumns.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, 1));
        cacheColumns.put("ml", new TableInfo.Column("ml", "TEXT", false, 0, null, 1));
        // voteCount, clickCount and clickTrend are nullable INTEGERs, unlike lastUpdatedAt, which
        // is NOT NULL.
        cacheColumns.put("voteCount", new TableInfo.Column("voteCount", "INTEGER", false, 0, null, 1));
        cacheColumns.put("clickCount", new TableInfo.Column("clickCount", "INTEGER", false, 0, null, 1));
        cacheColumns.put("clickTrend", new TableInfo.Column("clickTrend", "INTEGER", false, 0, null, 1));
        cacheColumns.put("genre2", new TableInfo.Column("genre2", "TEXT", false, 0, null, 1));
        cacheColumns.put("genre3", new TableInfo.Column("genre3", "TEXT", false, 0, null, 1));
        cacheColumns.put("cst", new TableInfo.Column("cst", "TEXT", false, 0, null, 1));
        cacheColumns.put("uriString", new TableInfo.Column("uriString", "TEXT", false, 0, null, 1));
        Set cacheForeignKeys = new LinkedHashSet();
        Set cacheIndices = new LinkedHashSet();
        // Index names must equal the names in the CREATE INDEX statements. false marks the index
        // as not unique, and the second list gives one sort order per indexed column.
        cacheIndices.add(new TableInfo.Index("index_radio_station_cache_sourceKey", false, RadioUtils.singletonList("sourceKey"), RadioUtils.singletonList("ASC")));
        // Both lists have two entries: the column list (sourceKey, lastUpdatedAt) in index order,
        // and one ASC for each column.
        cacheIndices.add(new TableInfo.Index("index_radio_station_cache_sourceKey_lastUpdatedAt", false, RadioUtils.asListOrEmpty(new String[]{"sourceKey", "lastUpdatedAt"}), RadioUtils.asListOrEmpty(new String[]{"ASC", "ASC"})));
        TableInfo cacheExpected = new TableInfo("radio_station_cache", cacheColumns, cacheForeignKeys, cacheIndices);
        TableInfo cacheFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_station_cache");
        if (!cacheExpected.equals(cacheFound)) {
            return new StringFlagPair(false,
                    "radio_station_cache(com.privelor.jukebox.data.room.RadioStationCacheEntity).\n Expected:\n" + cacheExpected + "\n Found:\n" + cacheFound);
        }

        // Three columns with categoryKey as the only key column; jsonData is the only nullable
        // one.
        Map categoryColumns = new LinkedHashMap();
        categoryColumns.put("categoryKey", new TableInfo.Column("categoryKey", "TEXT", true, 1, null, 1));
        categoryColumns.put("lastUpdatedAt", new TableInfo.Column("lastUpdatedAt", "INTEGER", true, 0, null, 1));
        categoryColumns.put("jsonData", new TableInfo.Column("jsonData", "TEXT", false, 0, null, 1));
        Set categoryForeignKeys = new LinkedHashSet();
        Set categoryIndices = new LinkedHashSet();
        TableInfo categoryExpected = new TableInfo("radio_category_cache", categoryColumns, categoryForeignKeys, categoryIndices);
        TableInfo categoryFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_category_cache");
        if (!categoryExpected.equals(categoryFound)) {
            return new StringFlagPair(false,
                    "radio_category_cache(com.privelor.jukebox.data.room.RadioCategoryCacheEntity).\n Expected:\n" + categoryExpected + "\n Found:\n" + categoryFound);
        }

        // Expects no indexes on radio_playlist; the key needs no index entry here.
        Map playlistColumns = new LinkedHashMap();
        // id is expected as not null at key position 1, matching its INTEGER PRIMARY KEY
        // declaration with NOT NULL.
        playlistColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        playlistColumns.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        playlistColumns.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
        Set playlistForeignKeys = new LinkedHashSet();
        Set playlistIndices = new LinkedHashSet();
        TableInfo playlistExpected = new TableInfo("radio_playlist", playlistColumns, playlistForeignKeys, playlistIndices);
        TableInfo playlistFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_playlist");
        if (!playlistExpected.equals(playlistFound)) {
            return new StringFlagPair(false,
                    "radio_playlist(com.privelor.jukebox.data.room.RadioPlaylistEntity).\n Expected:\n" + playlistExpected + "\n Found:\n" + playlistFound);
        }

        // playlistId and stationId hold key positions 1 and 2, following PRIMARY KEY(playlistId,
        // stationId).
        Map playlistItemColumns = new LinkedHashMap();
        playlistItemColumns.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", true, 1, null, 1));
        playlistItemColumns.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 2, null, 1));
        playlistItemColumns.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        Set playlistItemForeignKeys = new LinkedHashSet();
        Set playlistItemIndices = new LinkedHashSet();
        // Single-column index on playlistId, not unique, matching the CREATE INDEX statement in
        // onCreate.
        playlistItemIndices.add(new TableInfo.Index("index_radio_playlist_item_playlistId", false, RadioUtils.singletonList("playlistId"), RadioUtils.singletonList("ASC")));
        TableInfo playlistItemExpected = new TableInfo("radio_playlist_item", playlistItemColumns, playlistItemForeignKeys, playlistItemIndices);
        TableInfo playlistItemFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_playlist_item");
        if (!playlistItemExpected.equals(playlistItemFound)) {
            return new StringFlagPair(false,
                    "radio_playlist_item(com.privelor.jukebox.data.room.RadioPlaylistItemEntity).\n Expected:\n" + playlistItemExpected + "\n Found:\n" + playlistItemFound);
        }

        // Two columns keyed by stationId, with a single non-unique ascending index on playedAt.
        Map recentColumns = new LinkedHashMap();
        recentColumns.put("stationId", new TableInfo.Column("stationId", "TEXT", true, 1, null, 1));
        recentColumns.put("playedAt", new TableInfo.Column("playedAt", "INTEGER", true, 0, null, 1));
        Set recentForeignKeys = new LinkedHashSet();
        Set recentIndices = new LinkedHashSet();
        recentIndices.add(new TableInfo.Index("index_radio_recently_played_playedAt", false, RadioUtils.singletonList("playedAt"), RadioUtils.singletonList("ASC")));
        TableInfo recentExpected = new TableInfo("radio_recently_played", recentColumns, recentForeignKeys, recentIndices);
        TableInfo recentFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "radio_recently_played");
        if (!recentExpected.equals(recentFound)) {
            return new StringFlagPair(false,
                    "radio_recently_played(com.privelor.jukebox.data.room.RadioRecentlyPlayedEntity).\n Expected:\n" + recentExpected + "\n Found:\n" + recentFound);
        }

        // browse3_items has 20 columns and a single key column, itemId. Every other column is
        // expected with key position 0.
        Map itemsColumns = new LinkedHashMap();
        itemsColumns.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 1, null, 1));
        itemsColumns.put("mediaType", new TableInfo.Column("mediaType", "TEXT", true, 0, null, 1));
        itemsColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        itemsColumns.put("subtitle", new TableInfo.Column("subtitle", "TEXT", false, 0, null, 1));
        itemsColumns.put("artworkUrl", new TableInfo.Column("artworkUrl", "TEXT", false, 0, null, 1));
        itemsColumns.put("playableUrl", new TableInfo.Column("playableUrl", "TEXT", false, 0, null, 1));
        itemsColumns.put("feedUrl", new TableInfo.Column("feedUrl", "TEXT", false, 0, null, 1));
        itemsColumns.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, 1));
        itemsColumns.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        itemsColumns.put("primaryGenre", new TableInfo.Column("primaryGenre", "TEXT", false, 0, null, 1));
        itemsColumns.put("secondaryGenres", new TableInfo.Column("secondaryGenres", "TEXT", false, 0, null, 1));
        itemsColumns.put("sourceType", new TableInfo.Column("sourceType", "TEXT", false, 0, null, 1));
        itemsColumns.put("sourceStationId", new TableInfo.Column("sourceStationId", "TEXT", false, 0, null, 1));
        itemsColumns.put("episodeCount", new TableInfo.Column("episodeCount", "INTEGER", false, 0, null, 1));
        itemsColumns.put("rawJson", new TableInfo.Column("rawJson", "TEXT", false, 0, null, 1));
        itemsColumns.put("moodTags", new TableInfo.Column("moodTags", "TEXT", false, 0, null, 1));
        itemsColumns.put("moodScores", new TableInfo.Column("moodScores", "TEXT", false, 0, null, 1));
        // moodConfidence is the only REAL column here and is not null, so the declared type and
        // notNull must both match onCreate.
        itemsColumns.put("moodConfidence", new TableInfo.Column("moodConfidence", "REAL", true, 0, null, 1));
        itemsColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        itemsColumns.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        Set itemsForeignKeys = new LinkedHashSet();
        Set itemsIndices = new LinkedHashSet();
        TableInfo itemsExpected = new TableInfo("browse3_items", itemsColumns, itemsForeignKeys, itemsIndices);
        TableInfo itemsFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "browse3_items");
        if (!itemsExpected.equals(itemsFound)) {
            return new StringFlagPair(false,
                    "browse3_items(com.privelor.jukebox.browse3.BrowseCache.BrowseItemEntity).\n Expected:\n" + itemsExpected + "\n Found:\n" + itemsFound);
        }

        // A two-column key in the order (canonicalSourceKey, itemId), so the positions are 1 and
        // 2.
        Map sourceItemsColumns = new LinkedHashMap();
        sourceItemsColumns.put("canonicalSourceKey", new TableInfo.Column("canonicalSourceKey", "TEXT", true, 1, null, 1));
        sourceItemsColumns.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 2, null, 1));
        sourceItemsColumns.put("rank", new TableInfo.Column("rank", "INTEGER", true, 0, null, 1));
        sourceItemsColumns.put("score", new TableInfo.Column("score", "REAL", true, 0, null, 1));
        sourceItemsColumns.put("sourcePosition", new TableInfo.Column("sourcePosition", "INTEGER", true, 0, null, 1));
        sourceItemsColumns.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        sourceItemsColumns.put("updatedAt", new TableInfo.Column("updatedAt", "INTEGER", true, 0, null, 1));
        Set sourceItemsForeignKeys = new LinkedHashSet();
        Set sourceItemsIndices = new LinkedHashSet();
        // Three columns, each with its own ASC entry; the list order must match the CREATE INDEX
        // column order.
        sourceItemsIndices.add(new TableInfo.Index("index_browse3_source_items_canonicalSourceKey_rank_sourcePosition", false, RadioUtils.asListOrEmpty(new String[]{"canonicalSourceKey", "rank", "sourcePosition"}), RadioUtils.asListOrEmpty(new String[]{"ASC", "ASC", "ASC"})));
        // The second index on this table, on itemId alone.
        sourceItemsIndices.add(new TableInfo.Index("index_browse3_source_items_itemId", false, RadioUtils.singletonList("itemId"), RadioUtils.singletonList("ASC")));
        TableInfo sourceItemsExpected = new TableInfo("browse3_source_items", sourceItemsColumns, sourceItemsForeignKeys, sourceItemsIndices);
        TableInfo sourceItemsFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "browse3_source_items");
        if (!sourceItemsExpected.equals(sourceItemsFound)) {
            return new StringFlagPair(false,
                    "browse3_source_items(com.privelor.jukebox.browse3.BrowseCache.BrowseSourceItemEntity).\n Expected:\n" + sourceItemsExpected + "\n Found:\n" + sourceItemsFound);
        }

        // One key column, canonicalSourceKey; lastError is the only nullable column.
        Map sourceStatesColumns = new LinkedHashMap();
        sourceStatesColumns.put("canonicalSourceKey", new TableInfo.Column("canonicalSourceKey", "TEXT", true, 1, null, 1));
        sourceStatesColumns.put("refreshedAt", new TableInfo.Column("refreshedAt", "INTEGER", true, 0, null, 1));
        sourceStatesColumns.put("ttlMs", new TableInfo.Column("ttlMs", "INTEGER", true, 0, null, 1));
        // endReached is stored as INTEGER and is not null.
        sourceStatesColumns.put("endReached", new TableInfo.Column("endReached", "INTEGER", true, 0, null, 1));
        sourceStatesColumns.put("version", new TableInfo.Column("version", "TEXT", true, 0, null, 1));
        sourceStatesColumns.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, null, 1));
        sourceStatesColumns.put("cooldownUntil", new TableInfo.Column("cooldownUntil", "INTEGER", true, 0, null, 1));
        Set sourceStatesForeignKeys = new LinkedHashSet();
        Set sourceStatesIndices = new LinkedHashSet();
        TableInfo sourceStatesExpected = new TableInfo("browse3_source_states", sourceStatesColumns, sourceStatesForeignKeys, sourceStatesIndices);
        TableInfo sourceStatesFound = TableInfo.read(RoomTransactionRunner.sqliteConnectionOf(connection), "browse3_source_states");
        if (!sourceStatesExpected.equals(sourceStatesFound)) {
            return new StringFlagPair(false,
                    "browse3_source_states(com.privelor.jukebox.browse3.BrowseCache.BrowseSourceStateEntity).\n Expected:\n" + sourceStatesExpected + "\n Found:\n" + sourceStatesFound);
        }

        // Reached only when all eleven tables matched; the result then carries true and a null
        // message.
        return new StringFlagPair(true, null);
    }
}
