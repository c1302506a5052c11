/*
 * Stores and reads CityInfo rows in the SQLite table cityinfo through a Room database. Each column
 * maps to one getter or setter of the entity. The constructor builds three entity adapters
 * (insert, delete by uid and full update by uid) and two reusable UPDATE statements keyed by
 * citycode. Each write method runs one of these inside its own transaction, and each read method
 * fills a pooled query, walks the cursor and copies every column into a new CityInfo. uid and pid
 * travel as integers, isdone and isremind as 1 or 0, and the other ten columns as text or NULL.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CityInfoDao over the given RoomDatabase. The adapters and shared statements are built
 * once in the constructor and reused by every call, so the SQL for the write paths lives only in
 * their createQuery methods.
 */
public final class CityInfoDaoImpl implements CityInfoDao {
    /**
     * The database that every adapter, statement and query here runs against; it also supplies the
     * begin, mark-successful and end calls that wrap each write.
     */
    private final RoomDatabase database;

    /**
     * Writes whole entities with the fourteen-column INSERT below; insert and insertAll both go
     * through it.
     */
    private final EntityInsertionAdapter<CityInfo> insertAdapter;

    /**
     * Deletes one row per entity, matching on uid alone.
     */
    private final EntityDeletionOrUpdateAdapter<CityInfo> deleteAdapter;

    /**
     * Rewrites every column of the row whose uid equals the entity's uid.
     */
    private final EntityDeletionOrUpdateAdapter<CityInfo> updateAdapter;

    /**
     * Reused statement that changes only pid for the rows with a given citycode; updateSortOrder
     * is its only user.
     */
    private final SharedSQLiteStatement updatePidStatement;

    /**
     * Reused statement that changes the two temperature columns and weather for the rows with a
     * given citycode; updateWeather is its only user.
     */
    private final SharedSQLiteStatement updateWeatherStatement;

    /**
     * Only wires the adapters and statements to the database; nothing here reads or writes the
     * cityinfo table.
     */
    public CityInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<CityInfo>(database) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict fail the statement and throw. That
                // leaves the surrounding transaction unmarked, so it rolls back. nullif(?, 0)
                // turns a bound uid of 0 into NULL: an entity with uid 0 is written with a NULL
                // uid, while uid 7 is written as 7.
                return "INSERT OR ABORT INTO `cityinfo` (`uid`,`pid`,`citycode`,`name__cn`,`district_cn`,`province`,`lat`,`lng`,`road`,`isdone`,`isremind`,`mixTemperature`,`maxTemperature`,`weather`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityInfo entity) {
                // Placeholders are numbered from 1 in the column order of the INSERT, so each
                // index passed to a bind call must match that list; moving a column in the query
                // means renumbering the binds here as well.
                stmt.bindLong(1, entity.uid);
                stmt.bindLong(2, entity.getParentId());
                // Each nullable String is bound with bindNull instead of bindString, which does
                // not accept null, so an absent value is stored as SQL NULL rather than failing
                // the bind.
                if (entity.getCityCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getCityCode());
                }
                if (entity.getCityName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCityName());
                }
                if (entity.getDistrict() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getDistrict());
                }
                if (entity.getProvince() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getProvince());
                }
                if (entity.getLatitude() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getLongitude());
                }
                if (entity.getRoad() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getRoad());
                }
                final int _tmp;
                // Booleans are stored as integers: true becomes 1 and false becomes 0, the form
                // the read methods turn back into booleans.
                _tmp = entity.isDone() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isRemind() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                // getMinTemperature fills the column named mixTemperature; the read methods use
                // the same pairing in reverse through setMinTemperature.
                if (entity.getMinTemperature() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getMinTemperature());
                }
                if (entity.getMaxTemperature() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getMaxTemperature());
                }
                if (entity.getWeather() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getWeather());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<CityInfo>(database) {
            @Override
            public String createQuery() {
                // Only uid is bound, so the other fields of the entity passed in have no effect on
                // which row is removed.
                return "DELETE FROM `cityinfo` WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityInfo entity) {
                stmt.bindLong(1, entity.uid);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CityInfo>(database) {
            @Override
            public String createQuery() {
                // uid appears twice: as a SET value at placeholder 1 and as the WHERE key at
                // placeholder 15. Both come from the same field, so the key is rewritten to its
                // own value. An entity whose uid matches no row changes nothing and raises no
                // error, while a constraint conflict throws because of OR ABORT.
                return "UPDATE OR ABORT `cityinfo` SET `uid` = ?,`pid` = ?,`citycode` = ?,`name__cn` = ?,`district_cn` = ?,`province` = ?,`lat` = ?,`lng` = ?,`road` = ?,`isdone` = ?,`isremind` = ?,`mixTemperature` = ?,`maxTemperature` = ?,`weather` = ? WHERE `uid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CityInfo entity) {
                stmt.bindLong(1, entity.uid);
                // Placeholders 1 to 14 follow the SET list in the same order as the insert
                // adapter, so the two bind methods must change together.
                stmt.bindLong(2, entity.getParentId());
                if (entity.getCityCode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getCityCode());
                }
                if (entity.getCityName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getCityName());
                }
                if (entity.getDistrict() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getDistrict());
                }
                if (entity.getProvince() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getProvince());
                }
                if (entity.getLatitude() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getLatitude());
                }
                if (entity.getLongitude() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getLongitude());
                }
                if (entity.getRoad() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, entity.getRoad());
                }
                final int _tmp;
                _tmp = entity.isDone() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1;
                _tmp_1 = entity.isRemind() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (entity.getMinTemperature() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getMinTemperature());
                }
                if (entity.getMaxTemperature() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getMaxTemperature());
                }
                if (entity.getWeather() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, entity.getWeather());
                }
                // The WHERE key must be the same uid bound at placeholder 1; any other value would
                // pick one row and write a different uid into it.
                stmt.bindLong(15, entity.uid);
            }
        };
        this.updatePidStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Matches on citycode rather than uid, so every row that shares a city code gets
                // the new pid.
                final String _query = "UPDATE cityinfo SET pid = ? WHERE citycode = ?";
                return _query;
            }
        };
        this.updateWeatherStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Uses the same citycode matching; the placeholders take min, max, weather and
                // then the code.
                final String _query = "UPDATE cityinfo SET mixTemperature = ?,maxTemperature = ?,weather = ? WHERE citycode = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(CityInfo... cityinfos) {
        // Room's check that this blocking call is not made while a suspending transaction is
        // active; it throws in that case before any SQL runs.
        database.assertNotSuspendingTransaction();
        // One transaction around the whole batch makes it all-or-nothing. If any entity fails, the
        // exception skips setTransactionSuccessful and endTransaction rolls back the rows already
        // inserted. For example, three entities where the second conflicts leave the table
        // unchanged.
        database.beginTransaction();
        try {
            // Binds and runs the insert statement once per element; an empty array runs nothing
            // and ends an empty transaction.
            insertAdapter.insert(cityinfos);
            database.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure. It commits only when setTransactionSuccessful was
            // reached, and skipping it would leave the transaction open on this thread.
            database.endTransaction();
        }
    }

    @Override
    public void insert(CityInfo cityinfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(cityinfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void delete(CityInfo cityinfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handle(cityinfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(CityInfo cityinfo) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(cityinfo);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updateSortOrder(int parentId, String cityCode) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is bound before the transaction
        // begins and must be handed back with release, which the finally block does after
        // endTransaction.
        final SupportSQLiteStatement _stmt = updatePidStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, parentId);
        _argIndex = 2;
        if (cityCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityCode);
        }
        database.beginTransaction();
        try {
            // The number of affected rows is ignored, so a code that matches nothing is not
            // reported to the caller.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Returning the statement lets the next call reuse it; without the release, later
            // calls would each have to build a fresh statement.
            updatePidStatement.release(_stmt);
        }
    }

    /**
     * The arguments are bound in their declared order; cityCode goes last because it feeds the
     * WHERE clause.
     */
    @Override
    public void updateWeather(String minT, String maxT, String weather, String cityCode) {
        database.assertNotSuspendingTransaction();
        // The sequence matches updateSortOrder: bind four values, execute inside a transaction,
        // then release the shared statement.
        final SupportSQLiteStatement _stmt = updateWeatherStatement.acquire();
        // For example, updateWeather("12", "20", "rain", code) stores 12 in mixTemperature, 20 in
        // maxTemperature and rain in weather for every row with that code.
        int _argIndex = 1;
        // A null value is written as NULL, so passing null for one field clears that column rather
        // than leaving it as it was.
        if (minT == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, minT);
        }
        _argIndex = 2;
        if (maxT == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, maxT);
        }
        _argIndex = 3;
        if (weather == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, weather);
        }
        _argIndex = 4;
        // A null cityCode binds NULL, which matches no row, so the call then changes nothing.
        if (cityCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, cityCode);
        }
        database.beginTransaction();
        try {
            // Executes after all four placeholders are bound; a failure here skips the success
            // mark and rolls the transaction back.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // Runs after endTransaction on both paths, so the shared statement is returned even
            // when the update throws.
            updateWeatherStatement.release(_stmt);
        }
    }

    @Override
    public List<CityInfo> getAll() {
        final String _sql = "SELECT * FROM cityinfo order  by  pid";
        // Takes a pooled query object with zero argument slots; release in the finally block
        // returns it once the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The cursor is read as returned, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. Each lookup throws if
            // its column is absent, so a table missing any of these fourteen columns fails here
            // rather than yielding partial entities.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "citycode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name__cn");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district_cn");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isdone");
            final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isremind");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mixTemperature");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperature");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            // Sized from the row count, so the list does not have to grow while rows are added.
            final List<CityInfo> _result = new ArrayList<CityInfo>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CityInfo _item;
                _item = new CityInfo();
                // uid is assigned directly to the field, while every other column goes through a
                // setter.
                _item.uid = _cursor.getInt(_cursorIndexOfId);
                _item.setParentId(_cursor.getInt(_cursorIndexOfParentId));
                _item.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
                _item.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
                _item.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _item.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _item.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _item.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                // Any non-zero stored value reads as true, so 1 and 2 both give true and only 0
                // gives false.
                _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                _item.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
                _item.setRemind(_tmp_1 != 0);
                _item.setMinTemperature(_cursor.getString(_cursorIndexOfMinTemperature));
                _item.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
                _item.setWeather(_cursor.getString(_cursorIndexOfWeather));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Both calls run even if a column lookup or a read throws, so neither the cursor nor
            // the pooled query is left open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CityInfo findByName(String cityName) {
        final String _sql = "SELECT * FROM cityinfo WHERE name__cn LIKE ?";
        // One argument slot, filled with cityName before the query runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cityName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "citycode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name__cn");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district_cn");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isdone");
            final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isremind");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mixTemperature");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperature");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final CityInfo _result;
            // moveToFirst is false on an empty result, which selects the null return below; any
            // further matching rows are never read.
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfId);
                _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setCityName(_cursor.getString(_cursorIndexOfCityName));
                _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMinTemperature(_cursor.getString(_cursorIndexOfMinTemperature));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CityInfo findByUid(int uid) {
        final String _sql = "SELECT * FROM cityinfo WHERE uid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, uid);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "citycode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name__cn");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district_cn");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isdone");
            final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isremind");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mixTemperature");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperature");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final CityInfo _result;
            // Only the first row is copied; on an empty cursor the else branch returns null.
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfId);
                _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setCityName(_cursor.getString(_cursorIndexOfCityName));
                _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMinTemperature(_cursor.getString(_cursorIndexOfMinTemperature));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CityInfo findByParentId(int parentId) {
        final String _sql = "SELECT * FROM cityinfo WHERE pid LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, parentId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "citycode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name__cn");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district_cn");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isdone");
            final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isremind");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mixTemperature");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperature");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final CityInfo _result;
            // The row is copied column by column exactly as in getAll, but only once.
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfId);
                _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setCityName(_cursor.getString(_cursorIndexOfCityName));
                _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMinTemperature(_cursor.getString(_cursorIndexOfMinTemperature));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CityInfo findByCityCode(String cityCode) {
        // cityCode here names the same column as citycode, because SQLite compares identifiers
        // without regard to ASCII case.
        final String _sql = "SELECT * FROM cityinfo WHERE cityCode LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cityCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cityCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "pid");
            // The lookups use the same fourteen names as the write statements, so renaming a
            // column means changing every query, adapter and lookup together.
            final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "citycode");
            final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "name__cn");
            final int _cursorIndexOfDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "district_cn");
            final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
            final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, "road");
            final int _cursorIndexOfIsDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isdone");
            final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "isremind");
            final int _cursorIndexOfMinTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "mixTemperature");
            final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "maxTemperature");
            final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, "weather");
            final CityInfo _result;
            if (_cursor.moveToFirst()) {
                _result = new CityInfo();
                _result.uid = _cursor.getInt(_cursorIndexOfId);
                _result.setParentId(_cursor.getInt(_cursorIndexOfParentId));
                _result.setCityCode(_cursor.getString(_cursorIndexOfCityCode));
                _result.setCityName(_cursor.getString(_cursorIndexOfCityName));
                _result.setDistrict(_cursor.getString(_cursorIndexOfDistrict));
                _result.setProvince(_cursor.getString(_cursorIndexOfProvince));
                _result.setLatitude(_cursor.getString(_cursorIndexOfLatitude));
                _result.setLongitude(_cursor.getString(_cursorIndexOfLongitude));
                _result.setRoad(_cursor.getString(_cursorIndexOfRoad));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsDone);
                _result.setDone(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
                _result.setRemind(_tmp_1 != 0);
                _result.setMinTemperature(_cursor.getString(_cursorIndexOfMinTemperature));
                _result.setMaxTemperature(_cursor.getString(_cursorIndexOfMaxTemperature));
                _result.setWeather(_cursor.getString(_cursorIndexOfWeather));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled query on every path, including the null
            // result.
            _cursor.close();
            _statement.release();
        }
    }
}
