/*
 * Turns a MotionEvent action code into its constant name.
 */
package unnamed;

import android.view.MotionEvent;

public class TouchActions {

	public static String getActionName(int actionId) {
		// Any code other than the five handled below keeps this text, for example "Unknow:id=5".
		String actionName = "Unknow:id=" + actionId;
		switch (actionId) {
		case MotionEvent.ACTION_UP:
			actionName = "ACTION_UP";
			break;
		case MotionEvent.ACTION_DOWN:
			actionName = "ACTION_DOWN";
			break;
		case MotionEvent.ACTION_CANCEL:
			actionName = "ACTION_CANCEL";
			break;
		case MotionEvent.ACTION_MOVE:
			actionName = "ACTION_MOVE";
			break;
		case MotionEvent.ACTION_OUTSIDE:
			actionName = "ACTION_OUTSIDE";
			break;
		}

		return actionName;
	}
}
