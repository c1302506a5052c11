/*
 * Holds the SDK-wide ad config in a lazily created singleton. requestConfig fetches it with an
 * HTTP GET from the server base URL. A successful response is parsed with fastjson, stored, handed
 * to the callback, posted on EventBus as a ConfigEvent and used to update the lock screen.
 * fetchConfig returns the stored config without a request once one exists, and getCityName falls
 * back to the last non-empty city it returned.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.obraren.sceneadsdk.adcore.config.data.ConfigBean;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 广告配置管理类
 */
public class ConfigManager {

    /**
     * 单例
     */
    private volatile static ConfigManager instance;

    /**
     * 配置对象
     */
    private volatile ConfigBean config;

    private Context context;
    /**
     * 城市名称
     */
    private String cityName;
    private ConfigManager(Context context) {
        // Keeps the application context rather than the caller's context object.
        this.context = context.getApplicationContext();
        cityName = null;
    }

    /**
     * 获取单例对象
     *
     * @return 单例对象
     */
    public static ConfigManager getInstance(Context context) {
        // Double-checked creation: only the first caller's context is used, and later contexts are
        // ignored.
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 请求广告配置信息
     *
     * @param callback 结果回调
     */
    public void requestConfig(final ConfigCallback<ConfigBean> callback) {
        String baseUrl = ServerConfig.getBaseUrl();
        String url = baseUrl + "scenead_config_service/api/sdkConfig/";

        HttpRequestBuilder.create(context)
                .url(url)
                .method(Request.Method.GET)
                .onSuccess(object -> onConfigResponse(callback, object))
                .onError(error -> onConfigError(callback, error))
                .build()
                .execute();
    }

    private void onConfigResponse(ConfigCallback<ConfigBean> callback, JSONObject response) {
        ConfigBean bean = JSON.parseObject(response.toString(), ConfigBean.class);
        // The bean is stored before the callback and the event, so their receivers reading
        // getConfig see the new value. A null parse skips the lock-screen update.
        config = bean;
        ConfigCallbacks.notifySuccess(callback, bean);
        EventBus.getDefault().post(new ConfigEvent(ConfigEvent.TYPE_CONFIG, bean));
        if (config != null) {
            // Lock-screen protection is multiplied by 1000, so 30 becomes 30000.
            SceneAdManager.getInstance(context).updateLockScreen(config.isOpenLockScreen(),
                    config.getLockScreenProtect() * 1000);
            LogUtils.logi("yzh", "city : " + config.getCurCity());
        }
    }

    private static void onConfigError(ConfigCallback<ConfigBean> callback, VolleyError error) {
        ConfigCallbacks.notifyError(callback, error.getMessage());
    }

    /**
     * 获取广告配置信息
     *
     * @param callback 回调
     */
    public void fetchConfig(ConfigCallback<ConfigBean> callback) {
        // Each call made before a config is stored starts a new request.
        if (config != null) {
            ConfigCallbacks.notifySuccess(callback, config);
            return;
        }
        requestConfig(callback);
    }

    /**
     * 获取配置对象
     *
     * @return 配置对象
     */
    public ConfigBean getConfig() {
        return config;
    }

    /**
     * 获取城市名称
     *
     * @return 城市名称
     */
    public String getCityName() {
        // The config's city wins, an empty one falls back to the remembered name, and any
        // non-empty result is remembered. For example, after a city was returned once, a later
        // config with no city still returns that city.
        String tempCityName = null;
        if (config != null) {
            tempCityName = config.getCurCity();
        }
        if (TextUtils.isEmpty(tempCityName) && !TextUtils.isEmpty(cityName)) {
            tempCityName = cityName;
        }
        if (!TextUtils.isEmpty(tempCityName)) {
            cityName = tempCityName;
        }
        return tempCityName;
    }

}
