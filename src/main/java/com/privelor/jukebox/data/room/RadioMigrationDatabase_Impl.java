/*
 * Concrete Room database that builds each of its five DAOs lazily on first request. It gives Room
 * an invalidation tracker and a clear routine over the same eleven tables. Room's open lifecycle
 * is wired to a RadioDatabaseDelegate made on each createOpenDelegate call. Each hook wraps the
 * raw SQLiteConnection with RoomTransactionRunner before handing it to the delegate. No
 * auto-migrations or type converters are declared.
 */
package com.privelor.jukebox.data.room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import unnamed.BrowseCache;
import unnamed.CacheDaoBase;
import unnamed.CategoryDao;
import unnamed.DaoInitializer;
import unnamed.DatabaseConnection;
import unnamed.RadioDatabaseDelegate;
import unnamed.RadioPlaylistDao;
import unnamed.RadioStationDao;
import unnamed.RoomTransactionRunner;
import unnamed.StringFlagPair;

public final class RadioMigrationDatabase_Impl extends RadioMigrationDatabase {
  /**
   * Each DAO is built on its first getValue by a DaoInitializer holding this database and an index
   * from 0 to 4. The accessors below cast each result to one DAO type, so an index and its
   * accessor must stay paired. LazyKt.lazy without a mode is synchronized, so concurrent first
   * calls still build one instance.
   */
  public final Lazy favoritesDao = LazyKt.lazy(new DaoInitializer(this, 0));

  public final Lazy searchDao = LazyKt.lazy(new DaoInitializer(this, 1));

  public final Lazy playlistDao = LazyKt.lazy(new DaoInitializer(this, 2));

  public final Lazy browse3Dao = LazyKt.lazy(new DaoInitializer(this, 3));

  public final Lazy stationCacheDao = LazyKt.lazy(new DaoInitializer(this, 4));

  public RadioMigrationDatabase_Impl() {
  }

  @Override
  public final List<Migration> createAutoMigrations(Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are generated, which matches the empty spec set from
    // getRequiredAutoMigrationSpecClasses.
    return new ArrayList<>();
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<>();
    LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<>();
    // The empty shadow-table and view maps mean only the eleven listed tables are tracked. The
    // list matches the one in clearAllTables, so a new table must be added to both.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "radio_favorites","radio_search","radio_current_station","radio_station_cache","radio_category_cache","radio_playlist","radio_playlist_item","radio_recently_played","browse3_items","browse3_source_items","browse3_source_states");
  }

  @Override
  public final RoomOpenDelegateMarker createOpenDelegate() {
    // Room opens the database through RoomOpenDelegate; each of its steps runs the matching step
    // of the schema delegate on the connection.
    RadioDatabaseDelegate schema = new RadioDatabaseDelegate(this);
    // Room's hook names and the delegate methods they call differ, so follow the calls rather than
    // the names: createAllTables runs onCreate, dropAllTables runs onOpen, onCreate runs
    // onConfigure, onOpen runs onPostMigrate, onPreMigrate runs onUpgrade, and onPostMigrate runs
    // onPreMigrate. Room's identity-hash arguments come from the delegate's source and listeners
    // fields by cast, so a non-String value there throws ClassCastException.
    return new RoomOpenDelegate(schema.version, (String) schema.source, (String) schema.listeners) {
      @Override
      public void createAllTables(SQLiteConnection connection) {
        schema.onCreate(RoomTransactionRunner.asDatabaseConnection(connection));
      }

      @Override
      public void dropAllTables(SQLiteConnection connection) {
        schema.onOpen(RoomTransactionRunner.asDatabaseConnection(connection));
      }

      @Override
      public void onCreate(SQLiteConnection connection) {
        schema.onConfigure(RoomTransactionRunner.asDatabaseConnection(connection));
      }

      @Override
      public void onOpen(SQLiteConnection connection) {
        schema.onPostMigrate(RoomTransactionRunner.asDatabaseConnection(connection));
      }

      @Override
      public void onPreMigrate(SQLiteConnection connection) {
        schema.onUpgrade(RoomTransactionRunner.asDatabaseConnection(connection));
      }

      @Override
      public void onPostMigrate(SQLiteConnection connection) {
        schema.onPreMigrate(RoomTransactionRunner.asDatabaseConnection(connection));
      }

      @Override
      public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        StringFlagPair result = schema.validateSchema(RoomTransactionRunner.asDatabaseConnection(connection));
        // The delegate's flag becomes Room's validity result and its text becomes the message Room
        // reports on a mismatch.
        return new RoomOpenDelegate.ValidationResult(result.flag, result.text);
      }
    };
  }

  /** Starts the invalidation tracker on the connection the database was opened with. */
  public final void initInvalidationTracker(DatabaseConnection connection) {
    // Converts the wrapper back to the SQLiteConnection type that Room's tracker setup takes.
    internalInitInvalidationTracker(RoomTransactionRunner.sqliteConnectionOf(connection));
  }

  @Override
  public final void clearAllTables() {
    // Passing false tells Room that no table has foreign keys, so it skips foreign-key handling
    // while it deletes rows from all eleven tables.
    performClear(false, "radio_favorites", "radio_search", "radio_current_station", "radio_station_cache",
        "radio_category_cache", "radio_playlist", "radio_playlist_item", "radio_recently_played", "browse3_items",
        "browse3_source_items", "browse3_source_states");
  }

  @Override
  public final Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
    // Empty, consistent with the empty auto-migration list above.
    return new LinkedHashSet<>();
  }

  @Override
  public final Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
    LinkedHashMap map = new LinkedHashMap<>();
    // All five DAO types are registered with no type converters. A new DAO needs its own entry
    // here.
    map.put(Reflection.getOrCreateKotlinClass(RadioStationDao.class), CollectionsKt.emptyList());
    map.put(Reflection.getOrCreateKotlinClass(CacheDaoBase.class), CollectionsKt.emptyList());
    map.put(Reflection.getOrCreateKotlinClass(CategoryDao.class), CollectionsKt.emptyList());
    map.put(Reflection.getOrCreateKotlinClass(RadioPlaylistDao.class), CollectionsKt.emptyList());
    map.put(Reflection.getOrCreateKotlinClass(BrowseCache.class), CollectionsKt.emptyList());
    return map;
  }

  @Override
  public final RadioStationDao favoritesDao() {
    return (RadioStationDao) favoritesDao.getValue();
  }

  @Override
  public final CacheDaoBase searchDao() {
    return (CacheDaoBase) searchDao.getValue();
  }

  @Override
  public final CategoryDao playlistDao() {
    return (CategoryDao) playlistDao.getValue();
  }

  @Override
  public final RadioPlaylistDao browse3Dao() {
    return (RadioPlaylistDao) browse3Dao.getValue();
  }

  @Override
  public final BrowseCache stationCacheDao() {
    return (BrowseCache) stationCacheDao.getValue();
  }
}
