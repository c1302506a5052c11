/*
 * Builds the SQLite open helper that creates the cityinfo table and records the identity hash, and
 * starts invalidation tracking on open. It also hands out one shared DAO and empties the table
 * inside a transaction.
 */
package com.dalvodex.citylib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import unnamed.CityInfoDao;
import unnamed.CityInfoDaoImpl;

/**
 * The Room implementation of AppDatabase, in the form Room's annotation processor generates; kept by hand.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so the unlocked check in cityInfoDao never sees a half-built DAO.
   */
  private volatile CityInfoDao _cityInfoDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is compared with the file's stored version; a difference sends Room to migrations
    // or a destructive rebuild.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cityinfo` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pid` INTEGER NOT NULL, `citycode` TEXT, `name__cn` TEXT, `district_cn` TEXT, `province` TEXT, `lat` TEXT, `lng` TEXT, `road` TEXT, `isdone` INTEGER NOT NULL, `isremind` INTEGER NOT NULL, `mixTemperature` TEXT, `maxTemperature` TEXT, `weather` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room reads this hash on open and compares it with the one passed below; a mismatch stops
        // the open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cityinfo-1')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `cityinfo`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the handle that Room's base class uses and starts table tracking on it.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Reports the schema as valid without comparing columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "cityinfo-1", "cityinfo-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty maps mean no shadow tables or views; only cityinfo is tracked.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0), "cityinfo");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed.
    super.assertNotMainThread();
    SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If the delete throws, endTransaction runs without success set and the delete rolls back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cityinfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public CityInfoDao cityInfoDao() {
    if (_cityInfoDao != null) {
      return _cityInfoDao;
    }
    // The locked second check makes racing first calls share one CityInfoDaoImpl.
    synchronized (this) {
      if (_cityInfoDao == null) {
        _cityInfoDao = new CityInfoDaoImpl(this);
      }
      return _cityInfoDao;
    }
  }
}
