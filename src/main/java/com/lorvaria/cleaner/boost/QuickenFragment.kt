/*
 * Shows a list of apps to speed up, plays a timed scan over them and passes the checked ones to
 * StormBoostActivity. Data flows from the LiveData returned by QuickenModel.loadApps into
 * observeBoostApps, which fills QuickenAdapter, sums the checked sizes through updateTotalSize and
 * runs an Rx ticker naming each app before it enables the boost buttons. Checkbox changes
 * recompute the total and whether the buttons can be clicked, and onClick gathers the checked apps
 * and their size. A timer started in lazyInit reloads the model once 30 minutes have passed since
 * CleanConfig.stormBoostLastTimeMills. onCreate, each rescan and BoostCompleteEvent reset that
 * time, and the event switches the screen to its empty state.
 */
package com.lorvaria.cleaner.boost

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.adapter.QuickenAdapter
import com.lorvaria.cleaner.boost.data.BoostAppInfo
import com.lorvaria.cleaner.boost.model.QuickenModel
import com.lorvaria.cleaner.main.fragment.LazyAndroidXFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import io.reactivex.Observable
import io.reactivex.Observer as RxObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_quicken.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AppPrefs
import unnamed.BoostCompleteEvent
import unnamed.CleanConfig
import unnamed.CommonSettingConfig
import unnamed.FileSizeUtils
import unnamed.IntervalTimer
import unnamed.LottieHelper
import unnamed.ViewClickHelper

/**
 * Registered with ARouter under this path, so other screens can open it by path instead of by
 * class.
 */
@Route(path = "/boost/QuickenFragment")
class QuickenFragment : LazyAndroidXFragment(), View.OnClickListener {
    /**
     * Set only at the end of onViewCreated, and needsLazyInit returns it, so it reports false
     * until views and observers are set up.
     */
    var lazyLoaded = false
    var refreshing = false

    /**
     * Obtained with the activity as owner, so fragments of the same activity share one
     * QuickenModel. It stays null if there is no activity in onCreate, and since every use goes
     * through ?., nothing loads then.
     */
    private var model: QuickenModel? = null

    /**
     * Holds the subscription of the latest scan ticker so that onDestroy can stop it.
     */
    private var disposable: Disposable? = null

    private lateinit var mAnimationController: LayoutAnimationController

    private lateinit var mAdapter: QuickenAdapter

    /**
     * Invoked by onClick right after navigating to StormBoostActivity, which happens only when at
     * least one app is checked.
     */
    var quickenCallback: (() -> Unit)? = null

    private var fromPage: String = ""

    var title: String = "手机加速"

    companion object {
        @JvmStatic
        fun newInstance(): QuickenFragment = QuickenFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event bus registers this fragment here and unregisters it in onDestroy.
        EventBus.getDefault().register(this)
        activity?.let {
            model = ViewModelProvider(it).get(QuickenModel::class.java)
        }

        // Starts the 30-minute window, checked by the timer in lazyInit, from the moment the
        // fragment is created.
        CleanConfig.stormBoostLastTimeMills = System.currentTimeMillis()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_quicken, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()

        initBanner()

        initAnimations()

        // Comes after initRecyclerView because the observer calls mAdapter.setData, and mAdapter
        // is lateinit, so it would throw if data arrived before it was assigned.
        observeBoostApps()

        lazyLoaded = true
    }

    private fun initRecyclerView() {
        mAdapter = QuickenAdapter()
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Runs on each checkbox change. It recomputes the total and keeps both boost buttons
        // clickable only while at least one app is checked.
        mAdapter.setOnCheckChangeListener {
            val apps = mAdapter.getData()
            updateTotalSize(apps)
            val find = apps.find { app ->
                app.isChecked()
            }
            val hasItemChecked = find != null
            lavQuick.setClickable(hasItemChecked)
            tvQuicken.setClickable(hasItemChecked)
        }
        ViewClickHelper.setClickListener(lavQuick, this, interval = 1000)
        ViewClickHelper.setClickListener(tvQuicken, this, interval = 1000)
        fromPage = AppPrefs.getString(
            "quicken_from_page"
        )
    }

    /**
     * Adds getSize of the checked apps only, and an empty list shows 0 B directly. For example,
     * checked sizes of 1024 and 2048 give appSize 3072, which FileSizeUtils.formatSize splits into
     * a text and a unit. A non-empty list with nothing checked formats 0.
     */
    private fun updateTotalSize(apps: List<BoostAppInfo>) {
        if (apps.isEmpty()) {
            scan_total_size?.text = "0"
            scan_total_size_util?.text = "B"
            return
        }
        var appSize = 0L

        apps.forEach {
            if (it.isChecked()) {
                appSize += it.getSize()
            }
        }

        val (total, unit) = FileSizeUtils.formatSize(appSize)
        scan_total_size?.text = total
        scan_total_size_util?.text = unit
    }

    private fun observeBoostApps() {
        // The LiveData is observed against viewLifecycleOwner, so updates stop once the view is
        // destroyed. An empty list changes nothing and leaves the current layout as it is.
        model?.loadApps()?.observe(viewLifecycleOwner, Observer {

            val apps = it

            if (apps.isNotEmpty()) {
                // If lavQuick.isAnimating is true when new data arrives, this whole update is skipped, so
                // the list, total size and scan ticker keep their previous state.
                if (lavQuick.isAnimating) return@Observer

                // Switches from the empty state to the list and the bottom bar. The buttons stay
                // unclickable until the scan completes.
                storm_clean_boost_empty?.visibility = View.GONE
                recyclerView?.visibility = View.VISIBLE
                flBottom?.visibility = View.VISIBLE
                scanning_layout_tip.visibility = View.VISIBLE
                lavQuick.setClickable(false)

                updateTotalSize(apps)

                LottieHelper.playAnimation(
                    context, lavQuick,
                    "lottie/quicken/scanning/data.json",
                    true
                )

                // Emits one tick every 300 ms, capped at one tick per app, so the ticks run 0 to
                // apps.size - 1 and always index inside the list. Five apps give ticks 0..4 and a
                // scan of about 1.5 s. Ticks are delivered on the main thread because onNext and
                // onComplete touch views.
                Observable.interval(300L, TimeUnit.MILLISECONDS)
                    .take(apps.size.toLong())
                    .map { num: Long -> num }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : RxObserver<Long> {

                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        // Shows the name of the app for the current tick as the one being scanned.
                        override fun onNext(aLong: Long) {

                            tvScaning.text = apps[aLong.toInt()].getAppName()

                        }

                        // On error the animation stops and both tip areas hide, while the buttons
                        // stay unclickable as set before the scan.
                        override fun onError(e: Throwable) {
                            lavQuick.cancelAnimation()
                            scanning_layout_tip.visibility = View.GONE
                            scan_end_layout_tip.visibility = View.GONE
                        }

                        // Runs after the last tick. It replaces the scanning animation with the
                        // finish animation, shows the end tips and makes the boost buttons
                        // clickable.
                        override fun onComplete() {

                            LottieHelper.playAnimation(
                                context, lavQuick,
                                "lottie/quicken/scan_clean_finish/data.json",
                                false
                            )

                            scanning_layout_tip.visibility = View.GONE
                            scan_end_layout_tip.visibility = View.VISIBLE
                            tv_quicken_scan.visibility = View.GONE
                            tvQuicken.visibility = View.VISIBLE
                            tvQuicken.startRipple()
                            lavQuick.setClickable(true)

                            memory_use_tip.text =
                                Html.fromHtml(String.format("内存使用：<font color=\"#FF6363\">%d%s</font>", 72, "%"))
                            storage_use_tip.text =
                                Html.fromHtml(String.format("存储使用：<font color=\"#FF6363\">%d%s</font>", 64, "%"))
                        }
                    })

                // The layout animation is attached before setData and started with
                // scheduleLayoutAnimation, so the rows slide in as the new data is laid out.
                mAnimationController =
                    AnimationUtils.loadLayoutAnimation(
                        context,
                        R.anim.layout_animation_slide_right
                    )

                recyclerView.layoutAnimation = mAnimationController
                mAdapter.setData(apps)
                recyclerView.scheduleLayoutAnimation()

            }
        })
    }

    /**
     * The callback compares the elapsed time with 30 * 60 * 1000 = 1,800,000 ms. With the last
     * boost at time t, a check at t + 1,799,999 does nothing and a check at t + 1,800,000 reloads.
     */
    override fun lazyInit() {

        // runOnMainThread is true: loading again creates the model's Handler, which needs the
        // main thread's Looper.
        timer = IntervalTimer(0L, 30000L, {
            //距离上次加速时间超过30分钟，自动重新扫描
            if ((System.currentTimeMillis() - CleanConfig.stormBoostLastTimeMills) >= 30 * 60 * 1000) {
                // Calling loadApps again is expected to push new data to the observer set up in
                // observeBoostApps. The rescan starts a new 30-minute window.
                CleanConfig.stormBoostLastTimeMills = System.currentTimeMillis()
                refreshModel()
            }
        }, runOnMainThread = true)

        timer?.start()
    }

    private fun refreshModel() {
        model?.loadApps()
    }

    override fun needsLazyInit(): Boolean {
        return lazyLoaded
    }

    /**
     * Created in lazyInit and cancelled in onDestroy.
     */
    var timer: IntervalTimer? = null

    /**
     * Delivered on the main thread because it changes views. After a boost it resets the rescan
     * window, hides the list, the bottom bar and both tips, shows the empty state and leaves the
     * buttons unclickable.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: BoostCompleteEvent) {
        LottieHelper.playAnimation(
            context, lavQuick,
            "lottie/quicken/clean_end/data.json",
            false
        )

        CleanConfig.stormBoostLastTimeMills = System.currentTimeMillis()
        storm_clean_boost_empty?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        flBottom?.visibility = View.GONE
        scan_end_layout_tip?.visibility = View.GONE
        scanning_layout_tip?.visibility = View.GONE

        memory_use_tip.text =
            "内存使用：48%"
        storage_use_tip.text =
            "存储使用：56%"
        lavQuick.setClickable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scan ticker so that it no longer calls back, then unregisters from EventBus
        // and cancels the timer, so neither of them calls into the fragment after it is destroyed.
        disposable?.dispose()
        disposable = null
        EventBus.getDefault().unregister(this)
        timer?.cancel()
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the two boost buttons have an action here, while trackViewOnClick still runs for
        // every click.
        when (v?.id) {
            R.id.lavQuick, R.id.tvQuicken -> {
                val apps = mAdapter.getData()

                val pendingApps = mutableListOf<BoostAppInfo>()
                var totalSize = 0L

                // Collects the checked apps and adds up their sizes in one pass, with the same sum
                // as updateTotalSize.
                apps.forEach {
                    if (it.isChecked()) {
                        pendingApps.add(it)
                        totalSize += it.getSize()
                    }
                }

                val (size, unit) = FileSizeUtils.formatSize(totalSize)

                // StormBoostActivity gets the formatted size, the unit and the count as strings,
                // so three checked apps pass "3".
                if (pendingApps.isNotEmpty()) {
                    StormBoostActivity.navigate(
                        size,
                        unit,
                        pendingApps.size.toString()
                    )
                    quickenCallback?.invoke()
                }

                // markBoosted runs on every click of these buttons, whether or not any app was
                // checked.
                val config = CommonSettingConfig.getInstance()
                config.markBoosted()
            }
        }
        // SensorsData click tracking, marked by @SensorsDataInstrumented, runs after the click has
        // been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun initBanner() {
    }

    private fun initAnimations() {
    }
}
