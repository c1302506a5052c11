/*
 * Shows the outcome of a network boost: a title chosen by network type, a number counting up to a
 * random target, a completion logo animation and an ad in a banner container. The layout is
 * inflated into this view in onFinishInflate, so the synthetic view references only resolve after
 * that. startResultAnimation starts the count, the logo and the ad load together. releaseAnimators
 * cancels the count and cleanup animators and destroys the ad worker. setAdId only takes effect
 * when it is called before the ad loads.
 */
package com.obraren.wifi_safe.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.blankj.utilcode.util.NetworkUtils
import com.lorvaria.base.utils.LogUtils
import com.obraren.sceneadsdk.adcore.core.AdWorkerParams
import com.obraren.sceneadsdk.adcore.core.IAdListener
import com.obraren.sceneadsdk.base.common.ad.SceneAdRequest
import com.obraren.wifi_safe.R

import java.util.Random

import kotlinx.android.synthetic.main.layout_wifi_boost_result.view.*

import unnamed.AdWorker
import unnamed.DensityUtils

class WifiBoostResultView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private var countAnimator: ValueAnimator? = null

    private var textAnimatorSet: AnimatorSet? = null

    private var cleanupAnimator: AnimatorSet? = null
    private var adHelper: AdWorker? = null

    private var currentNumber: Int? = null
    /**
     * Ad slot id, read when loadAd builds the request; change it with setAdId before
     * startResultAnimation.
     */
    private var adId: String = "1615"

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Anti-aliased white text whose size is 20dp converted to pixels.
     */
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = DensityUtils.dp2px(20).toFloat()
        color = Color.parseColor("#FFFFFF")
    }

    private val margin = DensityUtils.dp2px(10).toInt()

    private val bounds = RectF()

    @SuppressLint("SetTextI18n")
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Inflates with this view as the parent, so the layout's children become children of this
        // FrameLayout.
        View.inflate(context, R.layout.layout_wifi_boost_result, this)
        // Only an active WiFi network gets the WiFi title; mobile data and no network both get the
        // generic one.
        if (NetworkUtils.getNetworkType() == NetworkUtils.NetworkType.NETWORK_WIFI) {
            tv_title.text = "WiFi已提速"
        } else {
            tv_title.text = "网络已提速"
        }
    }

    fun startResultAnimation() {
        startCountAnimation()
        iv_complete_logo.playCompleteAnimation()
        loadAd()
    }

    fun setAdId(id: String) {
        this.adId = id
    }

    @SuppressLint("SetTextI18n")
    fun startCountAnimation() {
        // nextInt(10) gives 0 to 9, so the count runs from 1 to a target between 10 and 19 (a roll
        // of 7 gives 17), slowing near the end over 2.5 s.
        countAnimator = ValueAnimator.ofInt(1, Random().nextInt(10) + 10).apply {
            duration = 2500
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // The safe cast yields null for a non-Int value, in which case the text is set to
                // null.
                setCurrentNumber(it.animatedValue as? Int)
                tv_num.text = currentNumber?.toString()
                Log.d("Don","animatedValue :"+animatedValue);
            }
            addListener(ResultAnimatorListener())
            start()
        }
    }

    private fun startTextAnimation() {
        // Slides the text block up 200 px into place while fading it in, both over 3 s with
        // deceleration.
        val translation: ObjectAnimator = ObjectAnimator.ofFloat(cl_text_layout, "translationY", 200f, 0f)
        translation.duration = 3000
        translation.interpolator = DecelerateInterpolator()
        val alpha: ObjectAnimator = ObjectAnimator.ofFloat(cl_text_layout, "alpha", 0f, 1f)
        alpha.duration = 3000
        alpha.interpolator = DecelerateInterpolator()
        textAnimatorSet = AnimatorSet().apply {
            playTogether(translation, alpha)
            start()
        }
    }

    private fun loadAd() {
        // Returns early when the layout has no ad container.
        if (fl_ad00_container == null) {
            return
        }
        // A non-Activity context gives null here, and that null is passed on to AdWorker and to
        // show.
        val activity = context as? Activity
        adHelper = AdWorker(activity, SceneAdRequest(adId), AdWorkerParams().apply {
            bannerContainer = fl_ad00_container
        },
            object : IAdListener {
                override fun onAdShowed() {
                }

                override fun onAdShowFailed() {
                }

                override fun onAdClicked() {
                }

                override fun onAdClosed() {
                }

                override fun onAdLoaded() {
                    fl_ad00_container.visibility = View.VISIBLE
                    adHelper?.let {
                        // Ad style 51 takes the feed path; every other style is shown directly.
                        if (it.currentLoader?.getAdStyle() == 51) {
                            it.handleFeedAd()
                        } else {
                            it.show(activity)
                        }
                    }

                }

                override fun onAdFailed(msg: String) {
                }

                override fun onVideoFinish() {
                }

                override fun onStimulateSuccess() {
                }

                override fun onRewardFinish() {
                }

                override fun onSkippedVideo() {
                }
            })
        adHelper?.load()
        LogUtils.debug("Don", "adid $adId load")

    }

    /**
     * The animator fields are nulled after cancelling, so a repeated call skips them; the ad
     * worker reference is kept.
     */
    fun releaseAnimators() {
        countAnimator?.cancel()
        countAnimator = null

        cleanupAnimator?.cancel()
        cleanupAnimator = null
        adHelper?.destroy()
    }

    /**
     * Attached to the count animator; every callback is empty.
     */
    private class ResultAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    }

    /**
     * Stores the value and requests a redraw; the text itself is set by the caller.
     */
    private fun setCurrentNumber(number: Int?) {
        currentNumber = number
        this.invalidate()
    }
}
