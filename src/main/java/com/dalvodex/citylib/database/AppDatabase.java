/*
 * Room database over the single CityInfo entity at schema version 1, with table access only
 * through cityInfoDao.
 */
package com.dalvodex.citylib.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.CityInfo;
import unnamed.CityInfoDao;

/**
 * 保存的城市 (weatherloc.db)
 */
@Database(entities = {CityInfo.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract CityInfoDao cityInfoDao();
}
