/*
 * Base for request managers: it keeps the application context rather than the one passed in, and
 * builds a new Volley RequestQueue over HurlStack for each instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * Volley 请求队列
 */
public class BaseRequestManager {
    protected Context context;
    protected RequestQueue requestQueue;

    public BaseRequestManager(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = Volley.newRequestQueue(this.context, new HurlStack());
    }
}
