/*
 * On first start, clears that state, marks the first clean as started, routes to the junk-clean
 * screen with back disabled and logs an event. It can also hold a home activity reference.
 */
package unnamed

import com.lorvaria.cleaner.MainActivity

class FirstStartHelper {

    private var homeActivity: MainActivity? = null

    fun release() {

    }

    fun setHomeActivity(homeActivity: MainActivity?) {
        // A null argument is ignored, so any activity stored earlier is kept.
        if (homeActivity == null) {
            return
        }
        this.homeActivity = homeActivity
    }


    fun openJunkCleanIfNeeded() {
        if (FirstStartState.isFirstStart()) {
            // The state is cleared before navigating, so a repeat call does nothing.
            FirstStartState.clearFirstStart()
            CommonSettingConfig.getInstance().setFirstCleanStarted(true)
            ServiceLocator.getInstance().build("/boost/JunkCleanActivity")
                    .withBoolean("canBack",false)
                    .greenChannel()
                    .navigation()

            EventTracker.track("FirstStart", "activity_state", "清理动画")
        }

    }

}
