/*
 * Sends the startup A/B test GET requests to the server named by ServerConfig. Each public method
 * picks a path from ApiPaths and hands it to get, which joins it to the current base URL and
 * passes it to RequestManager along with the caller's listeners.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动流程用到的接口 (ServerConfig 的服务器)
 */
public class NetworkClient {
    private static final NetworkClient INSTANCE = new NetworkClient();

    public static NetworkClient getInstance() {
        return INSTANCE;
    }

    /** 新手引导 A/B */
    public void requestAbTestOne(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(ApiPaths.ToolApi.NOVICE_PROCESS_AB_API, listener, errorListener);
    }

    /** 清理过渡动画 A/B */
    public void requestAbTestTwo(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(ApiPaths.ToolApi.TRANSITION_ANIMATION_AB_API, listener, errorListener);
    }

    /** 天气锁屏 A/B */
    public void requestAbTestThree(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        get(ApiPaths.ToolApi.WEATHER_LOCK_SCREEN_AB_API, listener, errorListener);
    }

    /**
     * The base URL is read on every call, so a later ServerConfig.setBaseUrl changes where the
     * following requests go. A JSONException thrown while the request is being built reaches the
     * caller's error listener wrapped in a volley ParseError, so callers handle failure in one
     * place.
     */
    private void get(String path, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        try {
            RequestManager.getInstance(AppHolder.getInstance().getApplication())
                    .requestJson(Request.Method.GET, ServerConfig.getBaseUrl() + path, null, listener, errorListener);
        } catch (JSONException e) {
            errorListener.onErrorResponse(new com.android.volley.ParseError(e));
        }
    }
}
