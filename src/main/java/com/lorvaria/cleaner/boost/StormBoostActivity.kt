/*
 * Plays a two-stage cleaning animation, then closes itself. initView writes the passed values into
 * the texts and starts the cleaning Lottie clip. While that clip runs, an update listener counts
 * the memory figure down toward zero. The clip's end sets finished and plays the finish clip on
 * the same view. After that, the start callback swaps the visible groups, and the next end
 * callback posts BoostCompleteEvent and closes the screen after 500 ms.
 */
package com.lorvaria.cleaner.boost

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.activity.BaseTransparentActivity
import com.lorvaria.cleaner.R
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import unnamed.BoostCompleteEvent
import unnamed.LottieHelper
import unnamed.ServiceLocator
import unnamed.ThreadUtils

/**
 * 摘要：风暴加速动画页面
 */
@Route(path = "/boost/StormBoostActivity")
class StormBoostActivity : BaseTransparentActivity() {

    companion object {
        /** 内存大小 **/
        private const val MEMORY_SIZE_KEY = "KEY_MEMORY_SIZE"

        /** 内存大小单位 **/
        private const val MEMORY_SIZE_UNIT_KEY = "KEY_MEMORY_SIZE_UNIT"

        /** 风暴大小 **/
        private const val STORM_SIZE_KEY = "KEY_STORM_SIZE"

        @JvmStatic
        fun navigate(memorySize: String, memorySizeUnit: String, stormSize: String) {
            ServiceLocator.getInstance()
                .build("/boost/StormBoostActivity")
                .withString(MEMORY_SIZE_KEY, memorySize)
                .withString(MEMORY_SIZE_UNIT_KEY, memorySizeUnit)
                .withString(STORM_SIZE_KEY, stormSize)
                .navigation()
        }

    }

    @Autowired(name = MEMORY_SIZE_KEY)
    @JvmField
    var memorySize: String? = null

    @Autowired(name = MEMORY_SIZE_UNIT_KEY)
    @JvmField
    var memorySizeUnit: String? = null

    @Autowired(name = STORM_SIZE_KEY)
    @JvmField
    var stormSize: String? = null

    /**
     * False during the cleaning clip and set to true once in onAnimationEnd; the update, end and
     * start callbacks below branch on it to tell the two clips apart.
     */
    @Volatile
    private var finished = false

    override fun initView() {
        findViewById<TextView?>(R.id.storm_boost_memory_size)?.text = this.memorySize
        findViewById<TextView?>(R.id.storm_boost_memory_size_unit)?.text = this.memorySizeUnit
        findViewById<TextView?>(R.id.storm_boost_end)?.text = "成功清理${this.stormSize}款软件"
        this.startCleaningAnimation()
    }

    private fun startCleaningAnimation() {
        LottieHelper.playAnimation(this, findViewById(R.id.storm_boost_animal), "lottie/quicken/cleaning/data.json", false)
        // Falls back to 400 when memorySize is null or not a number, e.g. 12abc.
        val startMemorySize = memorySize?.let { it.toFloatOrNull() } ?: 400f
        findViewById<LottieAnimationView?>(R.id.storm_boost_animal)?.addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                if (finished) {
                    return
                }
                val percent = (animation.animatedValue as? Float) ?: 0f
                // Only frames whose whole percent is even update the text: with a start of 400,
                // progress 0.26 gives 26 and shows 296, while 0.25 gives 25 and is skipped.
                if ((100 * percent).toInt() % 2 == 0) {
                    findViewById<TextView?>(R.id.storm_boost_memory_size)?.text = (startMemorySize * (1.0 - percent)).toInt().toString()
                }
            }
        })
        findViewById<LottieAnimationView?>(R.id.storm_boost_animal)?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            // The first end belongs to the cleaning clip and starts the finish clip; an end seen
            // after finished is set belongs to the finish clip.
            override fun onAnimationEnd(animation: Animator?) {
                if (!finished) {
                    finished = true
                    LottieHelper.playAnimation(
                        this@StormBoostActivity,
                        findViewById(R.id.storm_boost_animal),
                        "lottie/quicken/clean_finish/data.json",
                        false
                    )
                } else {
                    // 完成动画播放结束后，延时通知并关闭页面
                    ThreadUtils.postMainThreadDelayed(Runnable {
                        EventBus.getDefault().post(BoostCompleteEvent())
                        finish()
                    }, 500)
                }
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // Does its work only after finished is set, so group2 replaces group1 when the finish
            // clip starts.
            override fun onAnimationStart(animation: Animator?) {
                if (!finished) {
                    return
                }
                val group1 = findViewById<Group>(R.id.group1)
                group1.visibility = View.GONE
                val group2 = findViewById<Group>(R.id.group2)
                group2.visibility = View.VISIBLE
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_storm_boost
    }

    /**
     * Back is consumed without calling super, so the screen cannot be left before the delayed
     * finish() runs.
     */
    override fun onBackPressed() {
        // do nothing
    }

}
