/*
 * Runs the WiFi security-check screen: the first resume after a view is created fills the check
 * list and network label, then spins two decorative images for about ten seconds. When the line
 * spinner ends, the scanning header is hidden and the result block is shown. The list adapter
 * reports back through the listener methods: progress scrolls and binds the list, and completion
 * records the finish and routes to the result page. The started flag ties setup to the view's
 * lifetime, and animationDone decides at destroy time whether an abort event is reported.
 */
package com.obraren.wifi_safe.fragment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.lorvaria.base.ui.BaseFragment
import com.obraren.wifi_safe.R
import com.obraren.wifi_safe.detect.DetectListAdapter

import unnamed.DetectScrollHelper
import unnamed.EventTracker
import unnamed.ResultCache
import unnamed.SecurityCheckItems
import unnamed.ServiceLocator
import unnamed.StatusBarHelper

/**
 * @Describe: 安全检测页面
 */
class WifiDetectFragment : BaseFragment(), DetectListAdapter.OnDetectListener {

    /**
     * Filled by ARouter injection from the route extra "type"; only the value "safe" selects the
     * check items and title, and anything else, null included, gets the blank list.
     */
    @JvmField
    @Autowired(name = "type")
    var type: String? = null        // safe 安全检测
    /**
     * Route extra passed to every tracking call and forwarded to the result page, as an empty
     * string when null.
     */
    @JvmField
    @Autowired(name = "scene_form")
    var sceneForm: String? = null

    /**
     * Created anew in initView each time the view is set up; onDestroy releases it.
     */
    private var adapter: DetectListAdapter? = null

    /**
     * Both animators are rebuilt by startAnimations and cancelled in onDestroyView.
     */
    private var lineRotateAnimator: ObjectAnimator? = null
    private var scoreRotateAnimator: ObjectAnimator? = null

    // 当前连接的 wifi 名称
    private var wifiName: String? = null

    // 动画是否完成
    private var animationDone = false

    // 动画是否开始执行
    @Volatile
    private var started = false

    /**
     * The scene number travels on the route under resultTypeKey, while the params go through
     * ResultCache under resultParamsKey instead of the route.
     */
    private val resultTypeKey = "KEY_RESULT_TYPE"
    private val resultParamsKey = "KEY_RESULT_PARAMS"

    /**
     * Always answers false to the base fragment.
     */
    override fun isFeatureEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before any view exists; the title padding waits for onViewCreated.
        StatusBarHelper.applyStatusBar(activity, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(
            R.layout.fragment_safety_detect_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title padding needs the view, which exists from here on.
        StatusBarHelper.applyTitlePadding(view.findViewById<ConstraintLayout>(R.id.rl_title))

    }

    override fun onResume() {
        super.onResume()
        // Setup runs on resume rather than in onViewCreated, and only once per view: later
        // resumes, such as returning from the result page, skip it until onDestroyView clears the
        // flag.
        if (!started) {
            setupViews()
            started = true
        }
    }

    private fun setupViews() {
        initView()
        startAnimations()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The scan stops with its view; a recreated view starts it again.
        lineRotateAnimator?.cancel()
        scoreRotateAnimator?.cancel()
        started = false
    }

    private fun initView() {
        adapter = DetectListAdapter(context, false, this)
        view?.findViewById<RecyclerView>(R.id.rv_detect_list)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.rv_detect_list)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.rv_detect_list)?.isNestedScrollingEnabled = false
        // Adds 4dp above and below every row, so neighbouring rows end up 8dp apart.
        view?.findViewById<RecyclerView>(R.id.rv_detect_list)?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.top = SizeUtils.dp2px(4f)
                outRect.bottom = SizeUtils.dp2px(4f)
            }
        })
        if (type == "safe") {
            view?.findViewById<TextView>(R.id.tv_title)?.text = "安全检测"
            adapter?.setItems(SecurityCheckItems.createCheckItems())
            // Two page-view events, one keyed by name only and one by the numeric scene 11.
            EventTracker.report("安全检测页", sceneForm)
            EventTracker.report(11, "安全检测页", sceneForm)
        } else {
            adapter?.setItems(SecurityCheckItems.createBlankItems())
        }

        // 当前连接的 WiFi 名称
        if (NetworkUtils.isWifiConnected()) {
            wifiName = NetworkUtils.getSSID()
        }

        // Mobile data is checked after WiFi, so if both report true the data-network label
        // replaces the SSID.
        if (NetworkUtils.isMobileData()) {
            wifiName = "数据网络"
        }

        // When neither check matched in this setup, the label is hidden.
        if (wifiName != null) {
            view?.findViewById<TextView>(R.id.tv_wifi_name)?.text = wifiName
            view?.findViewById<TextView>(R.id.tv_wifi_name)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<TextView>(R.id.tv_wifi_name)?.visibility = View.GONE
        }
    }

    private fun startAnimations() {
        EventTracker.report("WiFi加速过程动画页", sceneForm)
        EventTracker.report(15, "WiFi加速动画", sceneForm)
        // The line turns clockwise and the score background counter-clockwise, each one full turn
        // per second.
        lineRotateAnimator = ObjectAnimator.ofFloat(
            view?.findViewById<ImageView>(R.id.iv_decor_line),
            "rotation",
            0f,
            360f
        )
        scoreRotateAnimator = ObjectAnimator.ofFloat(
            view?.findViewById<ImageView>(R.id.iv_score_bg),
            "rotation",
            0f,
            -360f
        )
        lineRotateAnimator?.apply {
            duration = 1000
            // A repeatCount of 9 means ten runs in total, so at 1000 ms each the scan lasts about
            // ten seconds.
            repeatCount = 9
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            addListener(object : Animator.AnimatorListener {
                // Android also calls onAnimationEnd after a cancel, so the header-to-result swap
                // runs as well when onDestroyView cancels this animator.
                override fun onAnimationEnd(animation: Animator) {
                    view?.findViewById<RelativeLayout>(R.id.rl_top)?.visibility =
                        View.INVISIBLE
                    view?.findViewById<LinearLayout>(R.id.ll_safe_result)?.visibility =
                        View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
        // Same timing as the line animator, so both stop together; only the line animator drives
        // the result swap.
        scoreRotateAnimator?.apply {
            duration = 1000
            repeatCount = 9
            interpolator = LinearInterpolator()
            repeatMode = ValueAnimator.RESTART
            start()
        }
    }

    /**
     * 动画完成
     */
    override fun onDetectAnimationDone() {
        // Set before routing so that onDestroy can tell a finished scan from an interrupted one.
        animationDone = true
        EventTracker.report("WiFi加速完成动画页", sceneForm)
        EventTracker.report(15, "动画完成", sceneForm)
        openResultPage()
    }

    /**
     * 分数进度
     */
    override fun onDetectProgress(score: Int, changes: String) {
        // When the view or list is gone, the cast yields null and the whole update is skipped, the
        // text included.
        val layoutManager =
            view?.findViewById<RecyclerView>(R.id.rv_detect_list)?.layoutManager as LinearLayoutManager?
        if (layoutManager != null) {
            // The helper singleton is pointed at the last fully visible row, then given the score,
            // the list and the item count, which is 0 when the adapter is null.
            DetectScrollHelper.getInstance()
                .scrollTo(layoutManager.findLastCompletelyVisibleItemPosition())
                .bind(score, view?.findViewById<RecyclerView>(R.id.rv_detect_list), adapter?.items?.size ?: 0)
            view?.findViewById<TextView>(R.id.safety_detecting_tv)?.text = changes
        }
    }

    private fun openResultPage() {
        // A null type is sent as an empty string; scene 15 is the same number used by the
        // animation events.
        navigateToResult(15, type ?: "")
    }

    private fun navigateToResult(scene: Int, params: Any?) {
        // Params are stored in ResultCache before navigation starts, since they are not put on the
        // route.
        ResultCache.put(resultParamsKey, params)
        ServiceLocator.getInstance().build("/resultpage/PgResultPageActivity")
            .withInt(resultTypeKey, scene)
            .withString("scene_form", sceneForm ?: "")
            .navigation()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the shared scroll helper and the adapter; the abort event is sent only when
        // onDetectAnimationDone never ran.
        DetectScrollHelper.release()
        adapter?.release()
        if (!animationDone) {
            EventTracker.report(15, "动画中止", sceneForm)
        }
    }

    companion object Factory {
        @JvmStatic
        fun newInstance(): WifiDetectFragment {
            return WifiDetectFragment()
        }
    }
}
