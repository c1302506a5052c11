/*
 * Keeps a process-wide stack of live activities so callers can read the title or screen URL of the
 * top page and of the page just below it. Callers push an activity when it appears and remove it
 * when it goes. Lookups never throw on an empty or cleared stack; they return the EMPTY constant,
 * or null for getCurrentActivity.
 */
package unnamed;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.lorvaria.base.activity.BaseActivity;

import java.util.Stack;

public class ActivityStack {

    private final static String EMPTY = "";
    private static ActivityStack instance = new ActivityStack();
    /**
     * Holds the most recent push on top. clear sets it to null and push rebuilds it.
     */
    private Stack<Activity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void push(Activity activity) {
        if (activity != null) {
            // clear() nulls the stack, so the first push after a clear starts a fresh one.
            if (activities == null) {
                activities = new Stack<>();
            }
            activities.push(activity);
        }
    }

    /**
     * @return 前一个页面的title
     */
    public String getPreviousTitle() {
        // At least two entries are needed because the previous page is second from the top; size()
        // > 1 already implies the stack is not empty.
        if (activities != null && !activities.empty() && activities.size() > 1) {
            // Index size-2 is one below the top: with A, B and C pushed in that order, it reads B.
            Activity activity = activities.get(activities.size() - 2);
            // Only BaseActivity subclasses with a non-null title report one; any other page yields
            // EMPTY.
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                return activity.getTitle().toString();
            }
        }
        return EMPTY;
    }

    public void remove(Activity activity) {
        if (activity != null && activities != null) {
            // Stack.remove(Object) drops the first equal entry wherever it sits, so a page that
            // finishes while not on top still leaves the stack accurate.
            activities.remove(activity);
        }
    }

    /**
     * @return 前一个页面的screenUrl
     */
    public String getPreviousScreenUrl() {
        if (activities != null && !activities.empty() && activities.size() > 1) {
            Activity activity = activities.get(activities.size() - 2);
            // Only pages implementing ScreenAutoTracker carry a screen URL; others yield EMPTY.
            if (activity instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return EMPTY;
    }

    /**
     * @return 栈顶页面的screenUrl
     */
    public String getTopScreenUrl() {
        if (activities != null && !activities.empty()) {
            Activity activity = activities.peek();
            if (activity instanceof ScreenAutoTracker) {
                return ((ScreenAutoTracker) activity).getScreenUrl();
            }
        }
        return EMPTY;
    }

    /**
     * @return 栈顶页面的title
     */
    public String getTopTitle() {
        if (activities != null && !activities.empty()) {
            Activity activity = activities.peek();
            if (activity instanceof BaseActivity && activity.getTitle() != null) {
                return activity.getTitle().toString();
            }
        }
        return EMPTY;
    }

    public Activity getCurrentActivity() {
        // Returns null rather than throwing when the stack is empty or has been cleared.
        return activities == null || activities.empty() ? null : activities.peek();
    }

    public void clear() {
        // Releases every tracked activity reference at once; lookups then return EMPTY or null
        // until the next push.
        activities = null;
    }
}
