/*
 * Turns finger drags on this layout into swipe gestures that either spring back or complete and
 * report to a callback. onTouch runs a small state machine: a down records the start point, and
 * the first move past the touch slop picks a rightward horizontal drag or an upward vertical drag.
 * Further moves scroll the touched view by the clamped offset, and up or cancel compare that
 * offset to a third of the measured size. animateScrollX and animateScrollY then animate to zero
 * or to the full size over 300 ms while the ANIMATING state swallows touches.
 */
package com.oppo.wallpaper.view;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.blankj.utilcode.util.LogUtils;
import com.obraren.sceneadsdk.R;

import unnamed.AdSession;
import unnamed.EventTracker;
import unnamed.LockScreenCallback;
import unnamed.LockScreenHelper;
import unnamed.LockScreenManager;

/**
 * @desc : 锁屏主界面滑动的layout
 */
public class LockScreenLayout extends ConstraintLayout implements View.OnTouchListener, LockScreenHelper.LockScreenListener {

    /**
     * Fraction of the measured width or height a drag must reach on release to complete rather
     * than roll back; on a 1080 px wide layout a 400 px drag (about 0.37) completes and a 300 px
     * drag (about 0.28) rolls back.
     */
    private static final float SWIPE_THRESHOLD_RATIO = 1f/3;
    private static final int UNLOCK_DELAY_MS = 1_000;

    /**
     * IDLE until a drag direction is chosen, a DRAG state while the finger moves, and ANIMATING
     * only between the animation listener's start and end callbacks.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_DRAG_HORIZONTAL = 1;
    private static final int STATE_DRAG_VERTICAL = 2;
    private static final int STATE_ANIMATING = 3;

    private int touchState = STATE_IDLE;
    //垂直滑动偏移量
    private float offsetY;
    //水平滑动偏移量
    private float offsetX;
    //按下时的x坐标
    private float downX;
    //按下时的y坐标
    private float downY;
    //拖动起始点x坐标
    private float dragStartX;
    //拖动起始点y坐标
    private float dragStartY;
    //点击移动距离
    private int clickMoveDistance;
    //touch的过程中实际上有一个最小判断move的量，它标记这个量
    private int touchSlop;
    /**
     * When a vertical swipe completes, a set left flag wins over a set right flag, so at most one
     * side action is reported.
     */
    private boolean hasLeftAction = false;
    private boolean hasRightAction = false;
    //垂直方向是否可以动
    private boolean verticalEnabled = false;
    //水平方向是否可以动
    private boolean horizontalEnabled = true;
    /**
     * Receives swipe results; each use checks it for null, so the layout also works without one.
     */
    private LockScreenCallback callback;

    public LockScreenLayout(Context context) {
        super(context);
    }

    public LockScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockScreenLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        clickMoveDistance = getResources().getDimensionPixelSize(R.dimen.lockersdk_lock_screen_function_button_click_move_distance);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        touchSlop = vc.getScaledTouchSlop();
        setOnTouchListener(this);
    }

    public void setCallback(LockScreenCallback callback) {
        this.callback = callback;
    }

    /**
     * 判断点(x, y)是否在View内
     */
    private boolean isPointInView(View view, float x, float y) {
        // A null view counts as not containing the point instead of throwing.
        if (view == null) {
            return false;
        }
        return getViewScreenRect(view).contains(x, y);
    }

    /**
     * The rectangle is in screen coordinates, so points tested against it must be screen
     * coordinates too, not the view-local values from getX and getY.
     */
    private RectF getViewScreenRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Consuming events while an animation runs keeps a new drag from fighting the animation
        // over the scroll position.
        if (touchState == STATE_ANIMATING) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Horizontal is checked first and only rightward moves count, while vertical only
                // counts upward moves. With slop 16, a move from (100,500) to (120,480) becomes
                // horizontal even though it also rose 20 px. Drag starts are taken at the crossing
                // point so offsets start near zero instead of jumping by the slop.
                if (touchState == STATE_IDLE && x - downX > touchSlop) {
                    touchState = STATE_DRAG_HORIZONTAL;
                    dragStartX = x;
                } else if (touchState == STATE_IDLE && downY - y > touchSlop) {
                    touchState = STATE_DRAG_VERTICAL;
                    dragStartY = y;
                } else if (touchState == STATE_DRAG_HORIZONTAL) {
                    if (!isScrollable()) {
                        touchState = STATE_IDLE;
                        break;
                    }

                    if (horizontalEnabled) {
                        // Clamping at zero keeps a drag back past its start from scrolling the
                        // other way; the negative scrollTo value shifts the content to the right.
                        offsetX = x - dragStartX;
                        if (offsetX < 0) {
                            offsetX = 0;
                        }
                        v.scrollTo((int) -offsetX, 0);
                    }
                } else if (touchState == STATE_DRAG_VERTICAL) {
                    if (!isScrollable()) {
                        touchState = STATE_IDLE;
                        break;
                    }

                    if (verticalEnabled) {
                        // Upward finger travel becomes a positive scrollY, moving content up, and
                        // downward travel past the start is clamped to zero.
                        offsetY = dragStartY - y;
                        if (offsetY < 0) {
                            offsetY = 0;
                        }
                        v.scrollTo(0, (int) offsetY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release that never crossed the slop counts as a tap and only records a
                // tracking event.
                if (touchState == STATE_IDLE) {
                    EventTracker.track("Weatherlockscreen", new String[]{"activity_state", "天气锁屏点击"});
                } else if (touchState == STATE_DRAG_HORIZONTAL) {
                    // With a width of 1080 the completion point is 360 px; below it the content
                    // rolls back to 0, otherwise it slides to 1080.
                    int maxScroll = getMeasuredWidth();
                    if (offsetX / maxScroll < SWIPE_THRESHOLD_RATIO) {
                        //回滚到起始位置
                        if (offsetX != 0) {
                            animateScrollX(v, 0, false);
                        }
                    } else {
                        //滑倒右侧完成
                        if (offsetX != maxScroll) {
                            animateScrollX(v, maxScroll, true);
                        }
                    }

                } else if (touchState == STATE_DRAG_VERTICAL) {
                    int maxScroll = getMeasuredHeight();
                    if (offsetY / maxScroll < SWIPE_THRESHOLD_RATIO) {
                        if (offsetY != 0) {
                            animateScrollY(v, 0, false, false);
                        }
                    } else {
                        if (offsetY != maxScroll) {
                            animateScrollY(v, maxScroll, true, false);
                        }
                    }
                }

                // The state returns to IDLE right away, and the animation's start callback then
                // moves it to ANIMATING.
                touchState = STATE_IDLE;
                break;
        }
        // Returning true for every action keeps the move and up events of the gesture coming to
        // this listener.
        return true;
    }

    /**
     * Blends from the offset at release to the target using the interpolated time; from 400 toward
     * 1080 at time 0.5 it gives 740 and scrolls to -740. offsetX is updated each frame, so the
     * next gesture starts from the real position.
     */
    private void animateScrollX(View v, int target, boolean finish) {
        float startOffset = offsetX;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                LogUtils.e("lockscreen_debug", "interpolatedTime " + interpolatedTime);
                offsetX = (target - startOffset) * interpolatedTime + startOffset;

                v.scrollTo((int) -offsetX, 0);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                touchState = STATE_ANIMATING;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                touchState = STATE_IDLE;

                // The ad session is told about the unlock only when a callback is set, and only
                // after onSwipeFinished.
                if (finish) {
                    if (callback != null) {
                        callback.onSwipeFinished();
                        final AdSession session = LockScreenManager.getInstance(getContext()).getAdSession();
                        if (session != null) {
                            session.notifyUnlocked();
                        }
                    }
                } else {
                    int target = getMeasuredWidth();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // 300 ms with an interpolator that starts fast and eases out toward the target.
        long duration = 300;
        animation.setDuration(duration);
        animation.setInterpolator(new LinearOutSlowInInterpolator());
        // The animation runs on this layout while the scroll is applied to v, which is this same
        // layout because it registers itself as the touch listener.
        startAnimation(animation);
    }


    /**
     * Works like animateScrollX on the vertical axis; with reset true, a second animation back to
     * 0 starts when the first ends, and it passes reset false so the chain stops after one return.
     */
    private void animateScrollY(View v, int target, boolean finish, boolean reset) {
        float startOffset = offsetY;
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                offsetY = (target - startOffset) * interpolatedTime + startOffset;

                v.scrollTo(0, (int) offsetY);
            }
        };
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                touchState = STATE_ANIMATING;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                touchState = STATE_IDLE;

                //finish代表滑动成功，算点击左侧上滑还是右侧上滑
                if (finish && callback != null) {
                    // The side action is reported before onSwipeFinished, so the callback sees
                    // which side caused the finish before the general notification.
                    if (hasLeftAction) {
                        callback.onLeftAction();
                    } else if (hasRightAction) {
                        callback.onRightAction();
                    }

                    callback.onSwipeFinished();
                }

                if (reset) {
                    animateScrollY(v, 0, false, false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        long duration = 300;
        animation.setDuration(duration);
        animation.setInterpolator(new LinearOutSlowInInterpolator());
        startAnimation(animation);
    }

    private boolean isScrollable() {
        return true;
    }


    /**
     * The panel callbacks leave the swipe state and scroll position untouched here.
     */
    @Override
    public void onPanelShown() {

    }

    @Override
    public void onPanelHidden() {

    }

    @Override
    public void onPanelScrolled(int progress) {

    }

    @Override
    public void onPanelLocked() {

    }

    @Override
    public void onPanelUnlocked() {

    }
}
