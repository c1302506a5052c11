/*
 * Lazily created, synchronized singleton over BaseRequestManager that queues Volley JSON requests.
 * destroy clears the inherited context and queue and drops the instance, so the next getInstance
 * rebuilds it with the context passed at that time.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager extends BaseRequestManager {
	/**
	 * 单例
	 */
	private static RequestManager INSTANCE;
	/**
	 * Debug开关
	 */
	private final boolean DEBUG = ConfigSwitch.isDebug();
	/**
	 * 日志Tag
	 */
	private final String TAG = getClass().getSimpleName();

	/**
	 * 构造方法
	 * @param context
	 */
	private RequestManager(Context context) {
		super(context);
	}

	/**
	 * 获得实例对象
	 * @param context 上下文
	 * @return RequestManager
	 */
	public synchronized static RequestManager getInstance(Context context) {
		// Only the first context passed is used; later calls get the existing instance back.
		if (INSTANCE == null) {
			INSTANCE = new RequestManager(context);
		}
		return INSTANCE;
	}

	/**
	 * 清除
	 */
	public void clear() {
		context = null;
		requestQueue = null;
	}

	/**
	 * 销毁管理类
	 */
	public synchronized static void destroy() {
		if (INSTANCE != null) {
			INSTANCE.clear();
			INSTANCE = null;
		}
	}

	public void requestJson(int method, String url, final String requestBody,
							Response.Listener<JSONObject> responseListener,
							Response.ErrorListener errorListener) throws JSONException {
		// A null body sends the request without JSON. A non-null string that is not valid JSON
		// throws JSONException before anything is queued.
		JSONObject body = requestBody == null ? null : new JSONObject(requestBody);
		// Relies on the inherited requestQueue, which clear sets to null. After destroy, requests
		// must go through a fresh getInstance.
		requestQueue.add(new JsonObjectRequest(method, url, body, responseListener, errorListener));
	}
}
