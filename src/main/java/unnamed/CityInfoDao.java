/*
 * Room access interface for the cityinfo table: inserts, updates and deletes CityInfo rows, lists
 * them by pid, finds one row by uid, code, pid or name, and updates sort order or cached weather
 * by city code.
 */
package unnamed;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface CityInfoDao {

    @Insert
    void insertAll(CityInfo... locations);

    @Insert
    void insert(CityInfo user);

    @Update
    void update(CityInfo user);

    @Delete
    void delete(CityInfo user);

    @Query("SELECT * FROM cityinfo order  by  pid")
    List<CityInfo> getAll();

    /**
     * These single-row finders use LIKE, so % and _ in a string argument act as wildcards, and
     * Room returns null when no row matches.
     */
    @Query("SELECT * FROM cityinfo WHERE uid LIKE :uid")
    CityInfo findByUid(int uid);

    @Query("SELECT * FROM cityinfo WHERE cityCode LIKE :code")
    CityInfo findByCityCode(String code);

    @Query("SELECT * FROM cityinfo WHERE pid LIKE :pid")
    CityInfo findByParentId(int pid);

    @Query("SELECT * FROM cityinfo WHERE name__cn LIKE :name__cn")
    CityInfo findByName(String name__cn);

    @Query("UPDATE cityinfo SET pid = :sortOrder WHERE citycode = :code")
    void updateSortOrder(int sortOrder,String code);

    @Query("UPDATE cityinfo SET mixTemperature = :low,maxTemperature = :hight,weather = :weather WHERE citycode = :code")
    void updateWeather(String low,String hight,String weather,String code);
}
