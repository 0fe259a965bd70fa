/*
 * Abstract Room database that declares five DAO accessors and keeps shared static state: a
 * volatile singleton slot, a RadioDatabaseHolder, and five MigrationStep objects built from
 * consecutive number pairs, 5 and 6 up to 9 and 10.
 */
package com.privelor.jukebox.data.room;

import androidx.room.RoomDatabase;

import unnamed.RadioDatabaseHolder;
import unnamed.BrowseCache;
import unnamed.CacheDaoBase;
import unnamed.CategoryDao;
import unnamed.MigrationStep;
import unnamed.RadioPlaylistDao;
import unnamed.RadioStationDao;

public abstract class RadioMigrationDatabase extends RoomDatabase {

    public abstract RadioStationDao favoritesDao();
    public abstract CacheDaoBase searchDao();
    public abstract CategoryDao playlistDao();
    public abstract RadioPlaylistDao browse3Dao();
    public abstract BrowseCache stationCacheDao();

    /**
     * Volatile so that a write to this slot is seen by other threads; nothing in this class
     * assigns it.
     */
    public static volatile RadioMigrationDatabase INSTANCE;

    public static final RadioDatabaseHolder databaseHolder = new RadioDatabaseHolder(2);

    public static final MigrationStep migration5To6 = new MigrationStep(5, 6, 10);

    public static final MigrationStep migration6To7 = new MigrationStep(6, 7, 11);

    public static final MigrationStep migration7To8 = new MigrationStep(7, 8, 12);

    public static final MigrationStep migration8To9 = new MigrationStep(8, 9, 13);

    public static final MigrationStep migration9To10 = new MigrationStep(9, 10, 14);
}
