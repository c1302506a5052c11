/*
 * Shows the memory-boost result card and chains the ads that follow it. Unless ads are disabled,
 * the constructor inflates the layout, loads a video ad worker and prepares an AdTipView.
 * showResult fills in the freed memory and starts the MotionLayout transition. On the transition's
 * first completion it shows the task result ad. When that ad finishes, either the video ad is
 * shown or the host activity is told the result is closed. The flags adShown, transitionDone,
 * finishPending and taskDone decide which steps still run, and clearActivityState is how each path
 * notifies the host.
 */
package com.lorvaria.cleaner.boost.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import com.blankj.utilcode.util.ActivityUtils
import com.lorvaria.base.view.AdTipView
import com.lorvaria.base.view.CleanCompleteLogoView
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.boost.BoostActivity
import com.lorvaria.cleaner.main.ad.VideoAdWorker
import com.lorvaria.cleaner.powersaving.PowerSavingActivity
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppHolder
import unnamed.AppPrefs
import unnamed.CleanConfig
import unnamed.CommonSettingConfig
import unnamed.ConfigSwitch
import unnamed.EmptyAdListener
import unnamed.EventTracker
import unnamed.FileSizeUtils
import unnamed.AppLogger
import unnamed.TaskResultAd
import unnamed.TaskResultAdLoader
import unnamed.ThreadUtils

class BoostNewResultView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set on the first completed transition so that repeated completions do not show the result ad
     * again.
     */
    private var adShown = false
    /**
     * Set by stopAnimations and onDetachedFromWindow; once true, onFinished skips the video ad and
     * notifies the host at once.
     */
    private var transitionDone = false

    /**
     * 标志是否在广告返回后关闭页面
     */
    private var finishPending = false
    /** 标识页面任务是否完成 */
    private var taskDone = false
    /**
     * Stays -1 until showResult stores the caller's scene; only scene 10 can show the tip view
     * when the video appears.
     */
    private var adScene = -1

    private var videoAdWorker: VideoAdWorker? = null

    private var adTipView: AdTipView? = null

    init {
        View.inflate(context, R.layout.view_result_new_boost, this)

        if (!AppPrefs.isAdDisabled(AppHolder.getInstance().getContext())) {
            val activity = ActivityUtils.getActivityByContext(context)
            // The same placement string is passed to the tip view setup below.
            val worker = VideoAdWorker(activity, "1861")
            worker.setAdListener(object : EmptyAdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    // Closing or failing the video both hand control back to the activity returned
                    // by the worker.
                    clearActivityState(worker.getActivity())
                }

                override fun onAdShowed() {
                    super.onAdShowed()
                    // The result layout and logo are hidden, not removed, while the video is on
                    // screen.
                    findViewById<LinearLayout>(R.id.layout_result_complete).run {
                        visibility = View.INVISIBLE
                    }
                    findViewById<CleanCompleteLogoView>(R.id.iv_complete_logo).run {
                        visibility = View.INVISIBLE
                    }
                    // Marks the video as shown, which stops the 10-second fallback in showResult
                    // from notifying the host.
                    finishPending = true

                    if (adScene == 10) {
                        if (!CleanConfig.isCleanAnimalAb) {
                            adTipView?.show()
                        }
                    }


                }

                override fun onAdFailed(msg: String?) {
                    super.onAdFailed(msg)
                    clearActivityState(worker.getActivity())
                    if (ConfigSwitch.isDebug()) {
                        Toast.makeText(context, "加载视频广告失败$msg", Toast.LENGTH_SHORT).show()
                    }
                }

            })
            worker.load()
            videoAdWorker = worker
        }

        // The video tip text is visible only when ads are enabled for this context.
        if (!AppPrefs.isAdDisabled(context)) {
            findViewById<TextView>(R.id.tv_tip_video).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_tip_video).visibility = View.INVISIBLE
        }

        // Without an activity for this context, adTipView stays null and the show call in
        // onAdShowed does nothing.
        val activity = ActivityUtils.getActivityByContext(context)
        if (activity != null) {
            val tipView = AdTipView(activity)
            tipView.setStyle(R.layout.business_common_ad_tip_style2)
            tipView.setup(
                "1861",
                "后台正在为您清理，强行退出可能会损害手机！", null
            )
            adTipView = tipView
        }
    }

    /**
     * Setting transitionDone here makes a later onFinished skip the video ad and notify the host
     * directly.
     */
    fun stopAnimations() {
        transitionDone = true
        findViewById<CleanCompleteLogoView>(R.id.iv_complete_logo).clearAnimation()
        findViewById<LinearLayout>(R.id.layout_result_complete).clearAnimation()
    }

    /**
     * Leaving the window (the card is removed or its activity destroyed) also releases the video
     * worker.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoAdWorker?.destroy()
        // Marks the transition as done so that a result ad finishing after removal does not try to
        // show the video.
        transitionDone = true
        findViewById<CleanCompleteLogoView>(R.id.iv_complete_logo).clearAnimation()
        findViewById<LinearLayout>(R.id.layout_result_complete).clearAnimation()
    }

    fun setFinishPending(finishPending: Boolean) {
        this.finishPending = finishPending
    }

    fun isFinishPending(): Boolean {
        return finishPending
    }

    /**
     * Lets the host mark the task done; the 10-second fallback then leaves the host alone.
     */
    fun setTaskDone(taskDone: Boolean) {
        this.taskDone = taskDone
    }

    fun isTaskDone(): Boolean {
        return taskDone
    }


    fun showResult(activity: Activity, success: Boolean, totalMemory: Long, adScene: Int) {
        this.adScene = adScene
        // 打点
        EventTracker.track(arrayOf("quicken_from_page"))
        val settingConfig: CommonSettingConfig = CommonSettingConfig.getInstance()
        settingConfig.recordBoost()

        // The first two elements of the formatted size are joined into the text; a size of zero or
        // less shows the message without an amount.
        val memory = FileSizeUtils.formatSize(totalMemory, 1)
        val completeText: String = if (totalMemory <= 0) {
            "已为您释放内存"
        } else {
            "已为您释放内存${memory[0]}${memory[1]}"
        }
        findViewById<TextView>(R.id.tv_result_memory_complete).text = completeText


        findViewById<CleanCompleteLogoView>(R.id.iv_complete_logo).run {
            visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.layout_result_complete).run {
            visibility = View.VISIBLE
        }

        val motionLayout = findViewById<MotionLayout>(R.id.mlRoot)
        // The transition starts 200 ms later, so the listener added next is already registered
        // when it completes.
        motionLayout.postDelayed({
            motionLayout.transitionToEnd()
        }, 200)


        // Each call adds another listener; adShown keeps the result ad to a single showing.
        findViewById<MotionLayout>(R.id.mlRoot).addTransitionListener(object :
            MotionLayout.TransitionListener {
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                if (adShown) return
                adShown = true
                // The boost time is saved when the result ad is about to be shown, not when
                // showResult is called.
                AppPrefs.saveLastBoostTime(System.currentTimeMillis())
                TaskResultAdLoader.instance.show(activity,
                        this@BoostNewResultView,
                        object : TaskResultAd.Callback {
                            override fun onClosed() {
                                clearActivityState(activity)
                            }

                            override fun onFinished() {
                                // The video runs only if ads are enabled and the card has not been
                                // stopped or detached; otherwise the host is notified right away.
                                if (!AppPrefs.isAdDisabled(context) && !transitionDone) {
                                    try {
                                        val jsonObject = JSONObject()
                                        jsonObject.put("clean_type", "手机加速")
                                        jsonObject.put("doing_state", "清理完成后开始视频")
                                        EventTracker.track("cleaning", jsonObject)
                                        AppLogger.log("BoostSensorEvent", "清理完成后开始视频")
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }


                                    videoAdWorker?.show(activity)
                                    // 10秒后若广告仍未展示且任务未完成，则执行收尾
                                    ThreadUtils.postMainThreadDelayed(object : Runnable {
                                        override fun run() {
                                            if (!isFinishPending() && !isTaskDone()) {
                                                clearActivityState(activity)
                                            }
                                        }
                                    }, 10 * 1000)

                                } else {
                                    clearActivityState(activity)
                                }
                            }

                            override fun onShown() {
                            }
                        },
                        "task_memory_boost")
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }
        })





    }

    /**
     * Only BoostActivity and PowerSavingActivity are notified. Any other host is left as is.
     */
    private fun clearActivityState(activity: Activity) {
        if (activity is BoostActivity) {
            activity.onResultClosed()
        }
        if (activity is PowerSavingActivity) {
            activity.onResultClosed()
        }
    }

    /**
     * The video worker is released here and in onDetachedFromWindow.
     */
    override fun detachAllViewsFromParent() {
        super.detachAllViewsFromParent()
        videoAdWorker?.destroy()
    }
}
