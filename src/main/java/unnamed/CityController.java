/*
 * Keeps the user's saved cities in a local store reached through WeatherDbHolder's DAO, and looks
 * up provinces, districts and cities in a bundled database that is copied from the app's assets.
 * Each public method wraps private synchronous helpers in an RxJava Observable. That Observable
 * does its work on the io scheduler and delivers to a CityListCallback or CityInfoCallback on the
 * main thread. The saved-city helpers share the DAO. The lookup queries each call openDatabase,
 * which copies the asset on first use, and they close the handle they opened before emitting. A
 * default city is told apart by a fixed parentId, while ordinary new rows get a parentId one past
 * the largest stored id.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Process-wide singleton that holds only a Context and fixed names; all city data lives in the
 * DAO's store and in the copied database file.
 */
public class CityController {
    /**
     * Lookup queries against the city table of the bundled database. Each has one placeholder,
     * filled from the caller's String array and matched with LIKE, so the caller supplies any %
     * wildcards: "%abc%" finds values containing abc, while "abc" matches only that exact text.
     * DISTINCT drops repeated rows.
     */
    public static final String SQL_SELECT_CITIES_BY_DISTRICT = "select distinct code,name_cn,district_cn,prov_cn from city where district_cn like ?";
    public static final String SQL_SELECT_CITIES_BY_NAME = "select distinct code,name_cn , district_cn , prov_cn from city  where name_search_cn like ?";
    public static final String SQL_SELECT_DISTRICTS_BY_PROVINCE = "select distinct district_cn from city where provcn_search_cn " +
            "like ?";
    /**
     * Has no placeholder, so queryProvinces passes null as the selection args.
     */
    public static final String SQL_SELECT_PROVINCES= "select distinct prov_cn from city";
    private final String SQL_SELECT_ALL_CITIES = "select * from city";
    private static final String TAG = "CityController";

    /**
     * Set once by getInstance and never cleared.
     */
    private static CityController instance;

    /**
     * parentId value that marks the default city row; createOrUpdateDefaultCity and getDefaultCity
     * find that row by this value instead of by name or id.
     */
    private final int DEFAULT_CITY_ID = 100010;
    /**
     * File name under the app's database directory; openDatabase copies the asset of the same
     * literal name to it, so the two names must stay equal.
     */
    private String dbName = "cbcaiyun.db";
    private String tableName = "city";

    /**
     * Context from the first getInstance call; used for the DAO holder, the database path, the
     * assets and the debug toasts.
     */
    private Context context;

    private CityController(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from creating two instances. A context
     * passed on any later call is ignored.
     */
    public static CityController getInstance(Context context) {
        if (instance == null) {
            synchronized (CityController.class) {
                if (instance == null) {
                    instance = new CityController(context);
                }
            }
        }
        return instance;
    }

    //    查询所有城市信息
    private List<CityInfo> queryAllCities() {

        // Returns the DAO's list, or null when the DAO gives null; getAllCities and refreshCities
        // turn a null into an empty list before emitting.
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();

        List<CityInfo> list = dao.getAll();
        if (list != null) {
            return list;
        }
        return null;
    }

    //    根据城市名称查询城市信息
    private CityInfo findCityByName(String cityName) {
        // Returns the DAO's match or null; on null, deleteCityByName emits nothing, so its
        // callback is never called.
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();

        CityInfo info = dao.findByName(cityName);
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * Looks the row up through findByUid; saveStartPageCity calls it with 1 to find the row it
     * overwrites.
     */
    private CityInfo findCityById(int parentId) {
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();

        CityInfo info = dao.findByUid(parentId);
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * An unknown uid leaves the store untouched and raises no error, and only the name changes on
     * a found row before the whole entity is written back.
     */
    private void updateCityName(int uId, String cityName) {
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        // The row found by its id gets the new name.
        CityInfo info = dao.findByUid(uId);
        if (info != null) {
            info.setCityName(cityName);
            dao.update(info);
        }
    }

    /**
     * Hands the four values to the DAO's updateWeather in a different order: province, district,
     * name, then code. refreshCities calls it first so the read that follows on the same thread
     * sees whatever this write changed.
     */
    private void saveCity(String cityCode,String province,String district, String cityName) {
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        dao.updateWeather(province, district, cityName, cityCode);

    }
    //    根据citycode查询城市信息
    private CityInfo findCityByCode(String cityCode) {
        // Used by setCityFlagByCode; a null result there means nothing is emitted and the callback
        // is not called.
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        CityInfo info = dao.findByCityCode(cityCode);
        if (info != null) {
            return info;
        }
        return null;
    }

    /**
     * Passes the whole entity loaded by findCityByName to the DAO's delete.
     */
    private void deleteCity(CityInfo info) {
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        dao.delete(info);
    }

    /**
     * Synchronous upsert keyed on the city name, used by createOrUpdateCityAsync and
     * saveStartPageCity; both run it on the io thread.
     */
    private CityInfo createOrUpdateCity (String cityCode,String province, String district,String cityName,Boolean isFlag){
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        List<CityInfo> cityInfos = dao.getAll();
        // Next parentId for a new row. It starts at 1, and the loop raises it to one past the
        // largest id seen. Example: stored ids 1, 3 and 7 give 8, and an empty or null list keeps
        // 1.
        int cityIndex=1;
        if (cityInfos!=null&&cityInfos.size()>0){
            // With ten or more stored rows, the method posts a toast to the main thread and
            // returns null before the name lookup. At that size even an update of an existing name
            // is refused, and the async caller then emits nothing.
            if (cityInfos.size()>9){
                ThreadUtils.runOnMainThread(() -> ToastHelper.show(AppHolder.getInstance().getApplication(),"最多添加9个城市"));
                return null;
            }
            for(int i=0;i<cityInfos.size();i++){
                int uid=cityInfos.get(i).getId();
                if (cityIndex<=uid){
                    cityIndex=uid+1;
                }
            }
        }
        // A row with the same name is updated in place, keeping its id and parentId. Otherwise a
        // new row is inserted with the parentId computed above.
        CityInfo localCity = dao.findByName(cityName);
        if (localCity!=null){
            localCity.setCityCode(cityCode);
            localCity.setCityName(cityName);
            localCity.setDistrict(district);
            localCity.setRemind(isFlag);
            localCity.setProvince(province);
            Log.i("Don","createOrUpdateInfo: 更新");
            dao.update(localCity);
            return localCity;
        }else {
            CityInfo cityInfo = new CityInfo();
            cityInfo.setProvince(province);
            cityInfo.setCityCode(cityCode);
            cityInfo.setCityName(cityName);
            cityInfo.setDistrict(district);
            cityInfo.setRemind(isFlag);
            cityInfo.setParentId(cityIndex);
            dao.insert(cityInfo);
            Log.i("Don","createOrUpdateInfo: 插入");
            return cityInfo;
        }
    }

    private CityInfo createOrUpdateDefaultCity (String cityCode,String province, String district,String cityName,Boolean isFlag){
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        // The key is parentId rather than name, so changing the default city's name updates the
        // same row instead of adding one. There is no row limit here.
        CityInfo localCity = dao.findByParentId(DEFAULT_CITY_ID);
        if (localCity!=null){
            localCity.setCityCode(cityCode);
            localCity.setCityName(cityName);
            localCity.setDistrict(district);
            localCity.setRemind(isFlag);
            localCity.setProvince(province);
            Log.i("Don","createOrUpdateInfo: 更新");
            dao.update(localCity);
            return localCity;
        }else {
            CityInfo cityInfo = new CityInfo();
            cityInfo.setProvince(province);
            cityInfo.setCityCode(cityCode);
            cityInfo.setCityName(cityName);
            cityInfo.setDistrict(district);
            cityInfo.setRemind(isFlag);
            cityInfo.setParentId(DEFAULT_CITY_ID);
            dao.insert(cityInfo);
            Log.i("Don","createOrUpdateInfo: 插入");
            return cityInfo;
        }
    }

    /**
     * Overwrites five fields on an entity the caller already loaded and writes it back; the id and
     * parentId stay as they were.
     */
    private void updateCity (CityInfo cityInfo,String cityCode,String province, String district,String cityName,Boolean isFlag){
        CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
        cityInfo.setCityCode(cityCode);
        cityInfo.setCityName(cityName);
        cityInfo.setDistrict(district);
        cityInfo.setRemind(isFlag);
        cityInfo.setProvince(province);
        dao.update(cityInfo);
    }
    /**
     * saveCity updates the stored row whose city code is cityCode.
     */
    public void refreshCities(String cityCode,String province, String district,String cityName, CityListCallback callback) {
        // Work runs on the io scheduler and results are delivered on the main thread.
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> e) {
                //保存到数据库
                saveCity(cityCode,province,district,cityName);
                // The full list is read after the write, so the callback gets every stored city,
                // not just the changed one; a null list becomes an empty one.
                List<CityInfo> localCities = queryAllCities();
                if (localCities!=null) {
                    //发射出去
                    e.onNext(localCities);
                } else {
                    //发射出去
                    e.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(@NonNull List<CityInfo> cityInfos) {
                        if (callback!=null){
                            callback.onSuccess(cityInfos);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        // observeOn puts this branch on the main thread, so the debug toast can be
                        // shown directly from here.
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::根据citycode查找出cityInfo并更新天气数据异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }

    /**
     * Reads the row tagged with DEFAULT_CITY_ID. onError receives the exception's toString, which
     * is the class name followed by the message.
     */
    public void getDefaultCity(CityInfoCallback callback){
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> e) throws Exception {
                CityInfoDao dao = WeatherDbHolder.getInstance(context).getDao();
                // If no default row exists, the callback gets onError.
                CityInfo cityInfo= dao.findByParentId(DEFAULT_CITY_ID);
                if (cityInfo!=null){
                    e.onNext(cityInfo);
                } else {
                    // This is the only lookup in the class that turns a missing row into onError;
                    // the other lookups by key simply emit nothing.
                    e.onError(new IllegalStateException("没有默认城市"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (callback!=null){
                            callback.onSuccess(cityInfo);
                        }
                        Log.i("Don", "onNext: 更新成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Don", "onNext: 更新失败");
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::保存数据到数据库异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * When the helper returns null because the row limit is reached, nothing is emitted, so
     * neither onSuccess nor onError runs and the user sees only the toast. Exceptions from the DAO
     * reach onError.
     */
    public void createOrUpdateCityAsync (String cityCode,String province, String district,String cityName, Boolean isFlag,CityController.CityInfoCallback callback){
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> e) throws Exception {
                CityInfo cityInfo = createOrUpdateCity(cityCode,province,district,cityName,isFlag);
                if (cityInfo!=null){
                    e.onNext(cityInfo);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (callback!=null){
                            callback.onSuccess(cityInfo);
                        }
                        Log.i("Don", "onNext: 更新成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Don", "onNext: 更新失败");
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::保存数据到数据库异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * The helper returns the updated or inserted object in both branches, so onSuccess receives
     * that row unless the DAO throws.
     */
    public void createOrUpdateDefaultCityAsync (String cityCode,String province, String district,String cityName, Boolean isFlag,CityController.CityInfoCallback callback){
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> e) throws Exception {
                CityInfo cityInfo = createOrUpdateDefaultCity(cityCode,province,district,cityName,isFlag);
                if (cityInfo!=null){
                    e.onNext(cityInfo);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (callback!=null){
                            callback.onSuccess(cityInfo);
                        }
                        Log.i("Don", "onNext: 更新成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Don", "onNext: 更新失败");
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::保存数据到数据库异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * Treats the row with uid 1 as the start-page city. The callback always gets a new empty
     * CityInfo rather than the stored row, so its fields carry no data.
     */
    public void saveStartPageCity (String cityCode,String province, String district,String cityName, Boolean isFlag,CityController.CityInfoCallback callback){
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> e) throws Exception {
                CityInfo cityInfo = findCityById(1);
                if (cityInfo!=null){
                    updateCity(cityInfo,cityCode,province,district,cityName,isFlag);
                }else {
                    // With no row at uid 1, the name-based upsert runs. An existing row with this
                    // name is then updated instead, and a full table is refused with only the
                    // toast while onSuccess still follows.
                    createOrUpdateCity(cityCode,province,district,cityName,isFlag);
                }
                //发射出去
                e.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (callback!=null){
                            callback.onSuccess(cityInfo);
                        }
                        Log.i("Don", "onNext: 更新成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("Don", "onNext: 更新失败");
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::启动页插入城市数据库异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * Only a failure inside the DAO reaches onError; an empty store gives onSuccess with an empty
     * list.
     */
    public void getAllCities(CityListCallback callback) {
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> e) throws Exception {
                List<CityInfo> localCities = queryAllCities();
                if (localCities!=null) {
                    //发射出去
                    e.onNext(localCities);
                } else {
                    //发射出去
                    e.onNext(new ArrayList<>());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cities) {
                        if (callback!=null){
                            callback.onSuccess(cities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::查询所有城市异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * The observer ignores every signal, errors included, so the caller learns nothing about the
     * outcome; the emitted empty CityInfo only triggers that ignored onNext.
     */
    public void updateCityNameAsync(int uid, String cityName) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<CityInfo> e) {
                updateCityName(uid, cityName);

                //发射出去
                e.onNext(new CityInfo());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(@NonNull CityInfo cityInfo) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }
    /**
     * The row is rewritten with its own stored code, name, district and province, so only the
     * remind flag changes. An unknown code emits nothing and leaves the callback uncalled.
     */
    public void setCityFlagByCode(String cityCode,Boolean isRemind,CityInfoCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> e) throws Exception {
                // 根据citycode查找城市信息
                CityInfo cityInfo = findCityByCode(cityCode);
                if (cityInfo != null) {
                    //更新flag
                    String code=cityInfo.getCityCode();
                    String cnName=cityInfo.getCityName();
                    String district=cityInfo.getDistrict();
                    String province=cityInfo.getProvince();
                    // The found row is updated in this chain, outside the ten-row limit of new
                    // cities, and its errors reach the callback.
                    updateCity(cityInfo,code,province,district,cnName,isRemind);
                    //发射出去
                    e.onNext(cityInfo);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (callback!=null){
                            callback.onSuccess(cityInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::updateDataByCityCode异常");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Deletes the row the name lookup returns, and onSuccess gets a new empty CityInfo instead of
     * the removed row. An unknown name emits nothing, so the callback is not called.
     */
    public void deleteCityByName(String name, CityController.CityInfoCallback callback) {
        Observable.create(new ObservableOnSubscribe<CityInfo>() {
            @Override
            public void subscribe(ObservableEmitter<CityInfo> e) throws Exception {
                // 根据城市名查找城市信息
                CityInfo cityInfo = findCityByName(name);
                if (cityInfo != null) {
                    deleteCity(cityInfo);
                    //发射出去
                    e.onNext(new CityInfo());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CityInfo>() {
                    @Override
                    public void onNext(CityInfo cityInfo) {
                        if (callback!=null){
                            callback.onSuccess(cityInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                        if (ConfigSwitch.isDebug()) {
                            ToastHelper.show(context, "Debug::删除操作--根据城市名删除对应的信息 异常 ");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    //  ==================================彩云数据库
    public SQLiteDatabase openDatabase() {
        //存入的数据库路径
        String databaseFilename = context.getDatabasePath(dbName).getPath();
        //要导入的数据库
        AssetManager assets = context.getAssets();
        // Each lookup method calls this on its io thread and owns the returned handle, closing it
        // after reading.
        LogUtils.d(TAG, "读取彩云数据库");
//              判断数据库是否存在，存在直接读取
        if (!(new File(databaseFilename)).exists()) {
            LogUtils.d(TAG, "彩云数据库不存在 new");
            // The databases directory may not exist before any database is made, so it is created
            // for the FileOutputStream to open its target path.
            new File(databaseFilename).getParentFile().mkdirs();
//                使用okio输出
            try (
                    InputStream inputStream = assets.open("cbcaiyun.db");
                    Source source = Okio.source(inputStream);
                    BufferedSink sink = Okio.buffer(Okio.sink(new FileOutputStream(databaseFilename)));
            ) {
                // writeAll reads the asset until it is exhausted. Try-with-resources then closes
                // the sink, which flushes its buffered bytes, and afterwards the source and the
                // asset stream.
                sink.writeAll(source);
                LogUtils.d(TAG, "彩云数据库 写入成功");
            } catch (IOException e) {
                // After the failed copy's file is removed, openOrCreateDatabase below makes an
                // empty database, so a query on the city table throws and the exception reaches
                // the caller's onError.
                e.printStackTrace();
                // A partial copy is not kept, so the next call copies again.
                new File(databaseFilename).delete();
            }
        }
        // Once the file exists it is opened as is, so the asset is never copied over an existing
        // file again.
        LogUtils.d(TAG, "彩云数据库 openOrCreateDatabase");
        //调用open方法，如果存在就打开，不存在则创建一个
        SQLiteDatabase sqlDatabase = SQLiteDatabase.openOrCreateDatabase(databaseFilename, null);
        return sqlDatabase;
    }
    /**
     * Lists each distinct province as a CityInfo with only the province set. onNext sits outside
     * the null check here, so an empty list is emitted even if no database was opened.
     */
    public void queryProvinces(CityListCallback callback){
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<CityInfo>> e) {
                SQLiteDatabase database = openDatabase();
                List<CityInfo> list = new ArrayList<>();
                if (database != null) {
                    //查询语句
                    String sql = CityController.SQL_SELECT_PROVINCES;
                    Cursor cursor = database.rawQuery(sql, null);

                    // The cursor and the database are closed whether rows were found or not.
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // getColumnIndex gives -1 for a column not in the result, and
                            // getString(-1) throws, so these names must match the SELECT list in
                            // the SQL constants.
                            String cityNmae = cursor.getString(cursor.getColumnIndex("prov_cn"));
                            CityInfo info = new CityInfo();
                            info.setProvince(cityNmae);
                            list.add(info);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // openDatabase opens a new handle on every call, so each query closes its own.
                    database.close();
                }
                e.onNext(list);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(@NonNull List<CityInfo> list) {
                        if (callback!=null){
                            callback.onSuccess(list);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }
                });
    }
    /**
     * provinces fills the single placeholder and is matched against provcn_search_cn. A longer
     * array makes rawQuery throw, which reaches onError, and an empty one leaves the placeholder
     * NULL, which matches no row.
     */
    public void queryDistrictsByProvince(String[]provinces,CityListCallback callback){
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> e) throws Exception {
                List<CityInfo> list = new ArrayList<>();
                SQLiteDatabase database = openDatabase();
                if (database != null) {
                    //查询语句
                    String sql = CityController.SQL_SELECT_DISTRICTS_BY_PROVINCE;
                    Cursor cursor = database.rawQuery(sql, provinces);

                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            // Each row becomes a CityInfo with only the district set.
                            String districtName = cursor.getString(cursor.getColumnIndex("district_cn"));

                            CityInfo info = new CityInfo();
                            info.setDistrict(districtName);
                            list.add(info);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    // onNext is inside the null check in this method, so if no database were
                    // opened nothing would be emitted.
                    database.close();
                    //发射出去
                    e.onNext(list);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cityInfos) {
                        if (callback!=null){
                            callback.onSuccess(cityInfos);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * Matches district_cn with the single pattern in districts and builds CityInfo objects from
     * the code, name, district and province columns.
     */
    public void queryCitiesByDistrict(String[]districts,CityListCallback callback){
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> e) throws Exception {
                List<CityInfo> list = new ArrayList<>();
                SQLiteDatabase database = openDatabase();
                if (database != null) {
                    //查询语句
                    String sql = CityController.SQL_SELECT_CITIES_BY_DISTRICT;
                    Cursor cursor = database.rawQuery(sql, districts);

                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String cityCode = cursor.getString(cursor.getColumnIndex("code"));
                            String cityNmae = cursor.getString(cursor.getColumnIndex("name_cn"));
                            String districtNmae = cursor.getString(cursor.getColumnIndex("district_cn"));
                            String provinceNmae = cursor.getString(cursor.getColumnIndex("prov_cn"));
                            CityInfo info = new CityInfo();
                            info.setCityCode(cityCode);
                            info.setCityName(cityNmae);
                            info.setDistrict(districtNmae);
                            info.setProvince(provinceNmae);
                            // Every result is marked done; queryCitiesByName builds the same
                            // objects without this call, leaving that field at its default.
                            info.setDone(true);
                            list.add(info);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    database.close();
                    //发射出去
                    e.onNext(list);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cities) {
                        if (callback!=null){
                            callback.onSuccess(cities);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
    /**
     * Same mapping as queryCitiesByDistrict, but matched on name_search_cn with the single pattern
     * in cities.
     */
    public void queryCitiesByName(String[] cities,CityListCallback callback){
        Observable.create(new ObservableOnSubscribe<List<CityInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CityInfo>> e) throws Exception {
                List<CityInfo> list = new ArrayList<>();
                SQLiteDatabase database = openDatabase();
                if (database != null) {
                    //查询语句
                    String sql = CityController.SQL_SELECT_CITIES_BY_NAME;
                    Cursor cursor = database.rawQuery(sql, cities);

                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            String cityCode = cursor.getString(cursor.getColumnIndex("code"));
                            String cityNmae = cursor.getString(cursor.getColumnIndex("name_cn"));
                            String districtNmae = cursor.getString(cursor.getColumnIndex("district_cn"));
                            String provinceNmae = cursor.getString(cursor.getColumnIndex("prov_cn"));

                            CityInfo info = new CityInfo();
                            info.setCityCode(cityCode);
                            info.setCityName(cityNmae);
                            info.setDistrict(districtNmae);
                            info.setProvince(provinceNmae);

                            list.add(info);
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    database.close();
                    //发射出去
                    e.onNext(list);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<CityInfo>>() {
                    @Override
                    public void onNext(List<CityInfo> cities) {
                        // An empty result is reported through onError with the text "error"
                        // rather than as a successful empty list. This differs from the other
                        // query methods, which hand an empty list to onSuccess.
                        if (cities != null && cities.size() > 0) {
                            if (callback!=null){
                                callback.onSuccess(cities);
                            }
                        } else {
                            if (callback != null) {
                                callback.onError("error");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onError(e.toString());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Receives list results on the main thread. onError's message is either a Throwable's toString
     * or a fixed text for an empty name search.
     */
    public interface CityListCallback {
        void onSuccess(List<CityInfo> list);
        void onError(String message);
    }
    /**
     * Single-row callback, also called on the main thread. saveStartPageCity and deleteCityByName
     * pass a new empty CityInfo to onSuccess, so its fields are not the stored row's.
     */
    public interface CityInfoCallback {
        void onSuccess(CityInfo cityInfo);

        void onError(String message);
    }
}
