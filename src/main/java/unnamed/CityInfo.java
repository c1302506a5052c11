/*
 * Room entity mapped to the cityinfo table, holding one saved city's code, names, coordinates,
 * cached weather and two flags behind plain getters and setters. Rows are read and written through
 * CityInfoDao, whose sort and weather updates target the pid, temperature and weather columns by
 * city code. Only the selected flag lives outside the table.
 */
package unnamed;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "cityinfo")
public class CityInfo {

    /**
     * Room treats a uid of 0 as unset, so a row inserted with the default 0 gets a fresh id from
     * the table.
     */
    @PrimaryKey(autoGenerate = true)
    public int uid;
    /**
     * Ignored by Room, so selection is held in memory only and every object loaded from the table
     * starts unselected (false).
     */
    @Ignore
    private boolean selected;

    /**
     * getId and setId read and write uid, the primary key, under another name.
     */
    public int getId() {
        return uid;
    }

    public void setId(int id) {
        this.uid = id;
    }

    @ColumnInfo(name = "citycode")
    private String cityCode;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Stored in the column named mixTemperature, which is the column CityInfoDao.updateWeather
     * writes the low value into.
     */
    @ColumnInfo(name = "mixTemperature")
    private String minTemperature;

    @ColumnInfo(name = "maxTemperature")
    private String maxTemperature;

    @ColumnInfo(name = "weather")
    private String weather;

    /**
     * Column pid; CityInfoDao.getAll sorts by it and updateSortOrder overwrites it, so it acts as
     * the list position of saved cities.
     */
    @ColumnInfo(name = "pid")
    private int parentId;

    /**
     * Room stores this boolean, and done below, as 0 or 1 in SQLite.
     */
    @ColumnInfo(name = "isremind")
    private boolean remind;

    @ColumnInfo(name = "isdone")
    private boolean done;

    @ColumnInfo(name = "name__cn")
    private String cityName;

    @ColumnInfo(name = "district_cn")
    private String district;

    public String getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    @ColumnInfo(name = "province")
    private String province;
    /**
     * 纬度 latitude
     */
    @ColumnInfo(name = "lat")
    private String latitude;
    /**
     * 经度 longitude
     */
    @ColumnInfo(name = "lng")
    private String longitude;
    @ColumnInfo(name = "road")
    private String road;

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isDone() {
        return done;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }
}
