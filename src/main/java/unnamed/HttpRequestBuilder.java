/*
 * Collects the method, URL and callbacks for one JSON request and sends it through RequestManager
 * when execute() runs. Each setter returns this, and build() returns the same object, so build()
 * is optional in the chain.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ParseError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 一个 JSON 请求 (Volley)
 */
public class HttpRequestBuilder {
    private final Context context;
    private String url;
    /**
     * Stays 0 if method() is never called, which is Volley's Request.Method.GET.
     */
    private int method;
    private Response.Listener<JSONObject> onSuccess;
    private Response.ErrorListener onError;

    private HttpRequestBuilder(Context context) {
        this.context = context;
    }

    public static HttpRequestBuilder create(Context context) {
        return new HttpRequestBuilder(context);
    }

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder method(int method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder onSuccess(Response.Listener<JSONObject> listener) {
        this.onSuccess = listener;
        return this;
    }

    public HttpRequestBuilder onError(Response.ErrorListener listener) {
        this.onError = listener;
        return this;
    }

    public HttpRequestBuilder build() {
        return this;
    }

    public void execute() {
        try {
            RequestManager.getInstance(context).requestJson(method, url, null, onSuccess, onError);
        } catch (JSONException e) {
            // A JSONException from building the request reaches onError as a ParseError instead of
            // being thrown to the caller.
            onError.onErrorResponse(new ParseError(e));
        }
    }
}
