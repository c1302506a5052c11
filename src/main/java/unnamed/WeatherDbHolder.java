/*
 * Process-wide holder for the Room AppDatabase in weatherloc.db, built lazily on the first
 * getInstance call. Callers take the CityInfoDao or the database from it, and close() shuts the
 * database and clears the singleton so a later getInstance builds a fresh one.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;

import com.dalvodex.citylib.database.AppDatabase;

public class WeatherDbHolder {

    public interface DbConstants {
        String DATABASE_NAME = "weatherloc.db";
        int VERSION = 1;
    }

    private static volatile WeatherDbHolder instance;
    private AppDatabase database;

    private WeatherDbHolder(Context context) {
        // With fallbackToDestructiveMigration, a schema version change without a migration drops
        // and recreates the tables, losing saved cities.
        database = Room.databaseBuilder(
                context.getApplicationContext(),
                AppDatabase.class,
                DbConstants.DATABASE_NAME
        ).fallbackToDestructiveMigration().build();

    }

    /**
     * Double-checked locking on the volatile field builds the holder once; the context is used
     * only on that first call and ignored afterwards.
     */
    public static WeatherDbHolder getInstance(Context context) {
        if (instance == null) {
            synchronized (WeatherDbHolder.class) {
                if (instance == null) {
                    instance = new WeatherDbHolder(context);
                }
            }
        }
        return instance;
    }


    /**
     * Must not be called on a holder after its close(), since database is then null.
     */
    public CityInfoDao getDao() {
        return database.cityInfoDao();
    }
    public AppDatabase getDatabase() {
        return database;
    }

    // 释放数据库引用和单例
    public void close() {
        // Closes the Room database and clears the references; the next getInstance call builds a
        // new holder.
        if (database != null) {
            database.close();
            database = null;
            instance = null;
        }
    }
}
