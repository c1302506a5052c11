/*
 * Issues bodiless GET requests for two endpoints under ServerConfig.getBaseUrl() through the app's
 * RequestManager; the two methods differ only in the path.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 首页的接口 (ServerConfig 的服务器)
 */
public class HomeApi {
    private static final String WHITE_LIST_API = "tool-appbase-service/api/common/whiteList";
    private static final String BUBBLE_API = "tool-appbase-service/api/common/bubble";
    private static final HomeApi INSTANCE = new HomeApi();

    public static HomeApi getInstance() {
        return INSTANCE;
    }

    /**
     * Callers should pass a listener that accepts a JSONObject, because the generic listener is
     * handed to RequestManager as a JSONObject listener.
     */
    @SuppressWarnings("unchecked")
    public <T> void requestWhiteList(Response.Listener<T> listener, Response.ErrorListener errorListener) throws Exception {
        RequestManager.getInstance(AppHolder.getInstance().getApplication()).requestJson(Request.Method.GET,
                ServerConfig.getBaseUrl() + WHITE_LIST_API, null, (Response.Listener<JSONObject>) listener, errorListener);
    }

    @SuppressWarnings("unchecked")
    public <T> void requestBubble(Response.Listener<T> listener, Response.ErrorListener errorListener) throws Exception {
        RequestManager.getInstance(AppHolder.getInstance().getApplication()).requestJson(Request.Method.GET,
                ServerConfig.getBaseUrl() + BUBBLE_API, null, (Response.Listener<JSONObject>) listener, errorListener);
    }
}
