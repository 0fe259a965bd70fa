package com.privelor.jukebox.data.room;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.BrowseCache;
import unnamed.CacheDaoBase;
import unnamed.CategoryDao;
import unnamed.DaoInitializer;
import unnamed.RadioDatabaseDelegate;
import unnamed.RadioPlaylistDao;
import unnamed.RadioStationDao;
import unnamed.fh1;
import unnamed.hg1;
import unnamed.mh5;
import unnamed.o96;
import unnamed.qg2;

public final class RadioMigrationDatabase_Impl extends RadioMigrationDatabase {
  /**
   * The index given to DaoInitializer picks which DAO is built. The accessors below cast getValue
   * to a fixed type, so each index and its cast must stay paired.
   */
  public final o96 favoritesDao = new o96(new DaoInitializer(this, 0));

  public final o96 searchDao = new o96(new DaoInitializer(this, 1));

  public final o96 playlistDao = new o96(new DaoInitializer(this, 2));

  public final o96 browse3Dao = new o96(new DaoInitializer(this, 3));

  public final o96 stationCacheDao = new o96(new DaoInitializer(this, 4));

  public RadioMigrationDatabase_Impl() {
  }

  @Override
  public final List d(LinkedHashMap autoMigrationSpecs) {
    // No auto-migrations are supplied, whatever specs are passed in.
    return new ArrayList<>();
  }

  @Override
  public final qg2 e() {
    LinkedHashMap<String, String> shadowTablesMap = new LinkedHashMap<>();
    LinkedHashMap<String, Set<String>> viewTables = new LinkedHashMap<>();
    // Every table in the schema must be named here. There are no shadow tables or views, so both
    // maps stay empty.
    return new qg2(this, shadowTablesMap, viewTables, "radio_favorites","radio_search","radio_current_station","radio_station_cache","radio_category_cache","radio_playlist","radio_playlist_item","radio_recently_played","browse3_items","browse3_source_items","browse3_source_states");
  }

  @Override
  public final hg1 f() {
    return new RadioDatabaseDelegate(this);
  }

  @Override
  public final Set l() {
    return new LinkedHashSet<>();
  }

  @Override
  public final LinkedHashMap n() {
    LinkedHashMap map = new LinkedHashMap<>();
    // All five DAO types are registered with the same fh1.i value. A new DAO needs its own entry
    // here.
    map.put(mh5.a(RadioStationDao.class), fh1.i);
    map.put(mh5.a(CacheDaoBase.class), fh1.i);
    map.put(mh5.a(CategoryDao.class), fh1.i);
    map.put(mh5.a(RadioPlaylistDao.class), fh1.i);
    map.put(mh5.a(BrowseCache.class), fh1.i);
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
