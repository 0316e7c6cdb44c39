/*
 * Hosts a horizontal drag-to-reveal control. The user drags an icon to the right to ask for a
 * quick balance, and the balance is then shown for a fixed time. onTouchEvent moves the icon and
 * also feeds a GestureDetectorCompat, whose onScroll decides whether a mostly vertical drag goes
 * back to the parent. On release, runReturnToCenterAnimation slides the icon back to mInitXIcon.
 * If the drag reached the right boundary, the animation's end either calls the swipe listener or
 * shows a help dialog, depending on a stored token. processQuickBalanceResponseSuccess shows the
 * balance panel and posts mCloseQuickBalance on the shared main-thread handler to restore the
 * slide panel. Positions and boundaries are only meaningful after the first onLayout.
 */
package com.solbetor.platform.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Rect
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.BounceInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import com.nineoldandroids.animation.Animator
import com.nineoldandroids.animation.AnimatorSet
import com.nineoldandroids.animation.ObjectAnimator
import com.nineoldandroids.view.ViewHelper
import com.solbetor.platform.R
import com.solbetor.platform.models.network.response.GetQuickBalanceResponse
import com.solbetor.platform.ui.component.AppAlertDialog
import com.solbetor.platform.util.CurrencyUtils
import com.solbetor.platform.util.DateTimeUtils
import com.solbetor.platform.util.OmnitureUtils
import com.solbetor.platform.util.PixelUtils
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.text.SimpleDateFormat
import javax.inject.Inject

/**
 * The generated Hilt_QuickBalance base class performs the field injection that fills
 * sharedPreferences.
 */
@AndroidEntryPoint(RelativeLayout::class)
class QuickBalance(context: Context, attributeSet: AttributeSet): Hilt_QuickBalance(context, attributeSet),
    GestureDetector.OnGestureListener {

    /**
     * Read for "quick_balance_token" when a triggered swipe animation ends. Written with
     * QUICK_BALANCE_ANIMATION = false on the first touch on the icon.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Built in init with this view as listener. onTouchEvent forwards to it every event that
     * passes the clickable and busy checks, and ignores its return value.
     */
    private lateinit var mGestureDetector: GestureDetectorCompat

    /**
     * Assigned only by setOnQuickBalanceSwipeListener. If a triggered swipe ends with a non-empty
     * token before that call, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var mQuickBalanceSwipeListener: OnQuickBalanceSwipeListener
    /**
     * Set to true when a triggered swipe finds no token, just before the help dialog opens.
     * Nothing in this class sets it back.
     */
    var mAttemptToEnableQuickBalance: Boolean = false
    /**
     * Ensures the QUICK_BALANCE_ANIMATION preference is written at most once per instance, on the
     * first ACTION_DOWN over the icon.
     */
    var mCanceledAnimationPref: Boolean = false

    /**
     * DOWN_PENDING until ACTION_DOWN lands on the icon, then DOWN, then MOVE while dragging, and
     * back to DOWN_PENDING on release. Moves in DOWN_PENDING are ignored, so a drag that did not
     * start on the icon never moves it.
     */
    private var mState = State.DOWN_PENDING

    // the horizontal offset between the touch x value of the icon and where we actually set the x postion of the icon
    private var mXHorizontalOffsetIcon = 0f
    private var mXHorizontalOffsetText = 0f

    //using mTouchSlop for the bounds of the icon
    private var mTouchSlop = 0f

    /**
     * Resting x of the icon, captured by resetLayoutInstance. It is the lower clamp for dragging
     * and the target of the return animation.
     */
    private var mInitXIcon = 0f
    /**
     * Both rects are refreshed with getHitRect (parent coordinates) on every handled touch event.
     * ACTION_DOWN measures the grab offsets from their left edges.
     */
    var mQuickBalanceIconRect = Rect()
    var mSlideToSetupQuickBalanceTextViewRect = Rect()

    /**
     * Makes onLayout run setup only on the first pass, when width and child sizes are known.
     */
    private var mIsLayedOut = false

    /**
     * The right boundary is the width minus the timestamp's right padding. The left boundary
     * subtracts the icon width, giving the largest icon x. Example: width 1080, padding 40, icon
     * 120 gives 1040 and 920.
     */
    private var mRightIconBoundary = 0f
    private var mLeftIconBoundary = 0f

    /**
     * Pixel tolerance for triggering. With a left boundary of 920, a release whose computed x is
     * 900 or more counts as a completed swipe.
     */
    private val BOUNDS_ADJUSTMENT = 20

    /**
     * Pixel forms of MIN_DIST_X and MIN_DIST_Y, set in init and compared in onScroll.
     */
    private var minDistXInPx = 0
    private var minDistYInPx = 0


    /**
     * A new set is built for each release. It is kept so that ACTION_DOWN can cancel it, and so
     * that a release during a running animation starts no second one.
     */
    private var mReturnToCenterAnimation: AnimatorSet? = null
    private var mHintAnimation: AnimatorSet? = null

    /**
     * Last balance shown. It is replayed by showBalanceIfAvailable after the first layout and
     * cleared by mCloseQuickBalance.
     */
    private var mSavedQuickBalanceResponse: GetQuickBalanceResponse? = null
    
    fun setQuickBalance() {

    }

    init {
        // Inflates the child layout into this view. Every later findViewById depends on this
        // having run.
        init(context)

    }

    /**
     * Builds a box around the touch that spans mTouchSlop vertically and mTouchSlop + 1000 px to
     * each side horizontally, then tests it against the icon's hit rect. Example: slop 124 and
     * touch y 50 give a band from -74 to 174, so a touch counts when the icon's hit rect overlaps
     * that band within the horizontal span.
     */
    private fun iconIntersected(thisTouchX: Float, thisTouchY: Float): Boolean {
        val r1 = RectF(thisTouchX - mTouchSlop - 1000, thisTouchY - mTouchSlop, thisTouchX + mTouchSlop + 1000, thisTouchY + mTouchSlop)
        val location = IntArray(2)
        findViewById<ImageView>(R.id.quickbalanceIcon).getLocationInWindow(location)
        val rectIntersectedRect = Rect()
        findViewById<ImageView>(R.id.quickbalanceIcon).getHitRect(rectIntersectedRect)
        return r1.intersect(rectIntersectedRect.left.toFloat(), rectIntersectedRect.top.toFloat(), rectIntersectedRect.right.toFloat(), rectIntersectedRect.bottom.toFloat())

    }

    private fun init(context: Context) {
        val vc = ViewConfiguration.get(this.context)
        // Adds 100 px to the platform slop, e.g. 24 becomes 124, enlarging the vertical catch band
        // in iconIntersected.
        mTouchSlop = vc.scaledTouchSlop.toFloat() + 100

        LayoutInflater.from(this.context).inflate(R.layout.login__head_fragment_quick_balance_widget, this)
        mGestureDetector = GestureDetectorCompat(context, this)
        // MIN_DIST_Y and MIN_DIST_X dp converted to pixels for this display.
        minDistYInPx = PixelUtils.dipToPixels(this.context, MIN_DIST_Y)
        minDistXInPx = PixelUtils.dipToPixels(this.context, MIN_DIST_X)
    }

    private fun isServiceRunning(): Boolean {
        val progressSpinnerLoading = findViewById<ProgressBar>(R.id.progressBarQuickBalance)
        // True while the spinner is visible or the decimal amount text is non-empty. In either
        // case onTouchEvent swallows touches. resetWidgetPostSwipe clears that text so dragging
        // works again.
        return !(progressSpinnerLoading.visibility != View.VISIBLE && TextUtils.isEmpty(findViewById<TextView>(R.id.quickBalanceAmountDecimal).text.toString()))

    }

    /**
     * Posted by mCloseQuickBalance and removed in onDetachedFromWindow.
     */
    var resetLayout: Runnable = Runnable {
        resetLayoutInstance()
    }

    /**
     * Recaptures mInitXIcon from the icon's current x, so it must run only while the icon is at
     * rest. It also reads width, which is zero before layout.
     */
    private fun resetLayoutInstance() {
        findViewById<RelativeLayout>(R.id.quickBalanceSlideFunction).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.quickBalanceMasterEnabledDisabled).visibility = View.GONE
        mInitXIcon = ViewHelper.getX(findViewById<ImageView>(R.id.quickbalanceIcon))
        mRightIconBoundary = (width).toFloat() - findViewById<TextView>(R.id.timeStamp).paddingRight
        mLeftIconBoundary = ((width) - findViewById<TextView>(R.id.timeStamp).paddingRight).toFloat() - findViewById<ImageView>(R.id.quickbalanceIcon).width
    }

    /**
     * Snaps the icon back to mInitXIcon without animation.
     */
    private fun resetWidgetPostSwipe() {
        // make sure amount isnt there so we can request again
        findViewById<TextView>(R.id.quickBalanceAmountDecimal).text = ""

        ViewHelper.setX(findViewById<ImageView>(R.id.quickbalanceIcon), mInitXIcon)
    }

    private fun returnToCenterAnimationRunning(): Boolean = (mReturnToCenterAnimation != null && mReturnToCenterAnimation!!.isRunning)

    private fun hintAnimationRunning(): Boolean = (mHintAnimation != null && mHintAnimation!!.isRunning)

    private fun runReturnToCenterAnimation(triggered: Boolean) {
        // A release while the previous return animation still runs is ignored.
        if (returnToCenterAnimationRunning()) {
            return
        }
        // A triggered swipe returns in 1000 ms with linear motion. Otherwise the icon bounces back
        // over 2250 ms.
        val duration = if (triggered) 1000 else 2250
        val linearInterpolator = if (triggered) LinearInterpolator() else BounceInterpolator()

        val xAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(R.id.quickbalanceIcon), "x", ViewHelper.getX(findViewById<ImageView>(R.id.quickbalanceIcon)), mInitXIcon)
        xAnimator.interpolator = linearInterpolator
        xAnimator.duration = duration.toLong()
        mReturnToCenterAnimation = AnimatorSet()
        mReturnToCenterAnimation!!.playTogether(xAnimator)
        mReturnToCenterAnimation!!.addListener(object : Animator.AnimatorListener {
            // A new listener object is created per animation, so this flag belongs to one run
            // only. When cancel() is called, onAnimationCancel fires before onAnimationEnd.
            private var canceled = false

            override fun onAnimationStart(arg0: Animator) {

            }
            override fun onAnimationRepeat(arg0: Animator) {

            }
            override fun onAnimationEnd(arg0: Animator) {
                if (!triggered) {
                    if (!canceled) {
                        // Skipped after a cancel, so an icon grabbed mid-return does not record
                        // its mid-slide x as the rest position.
                        resetLayoutInstance()
                    }
                } else {
                    // A missing key falls back to the default value and takes the help-dialog
                    // branch.
                    val token = sharedPreferences.getString("quick_balance_token", "")

                    if (token?.isEmpty()!!) {
                        mAttemptToEnableQuickBalance = true
                        OmnitureUtils.intitTrackOnQBSwipeNotActivated()
                        showHelpDialog()
                    } else {
                        mQuickBalanceSwipeListener.OnQuickBalanceSwipe()
                        OmnitureUtils.intitTrackOnQBSwipeActivated()
                    }
                }
            }
            override fun onAnimationCancel(arg0: Animator) {
                canceled = true
            }
        })
        mReturnToCenterAnimation!!.start()
    }

    /**
     * The primary button runs resetLayoutInstance, because the triggered branch of the return
     * animation does not.
     */
    private fun showHelpDialog() {
        AppAlertDialog.Builder(context)
            .setIcon(ContextCompat.getDrawable(context,R.drawable.ic_qb_icon_login)!!)
            .setTitle(context.getString(R.string.enable_quick_balance_title))
            .setMessage(SpannableString(context.getString(R.string.enable_quick_balance_description)))
            .setSpannable(false)
            .setCancelable(true)
            .setPrimaryButton(context.getString(R.string.general_info_dialog_primary_button_text),
                DialogInterface.OnClickListener { di, _ ->
                    resetLayoutInstance()
                    di.dismiss()
                })
            .create()
            .show()
    }

    private fun switchToShowBalanceView() {
        findViewById<RelativeLayout>(R.id.quickBalanceSlideFunction).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.quickBalanceMasterEnabledDisabled).visibility = View.VISIBLE
    }

    /**
     * Runs 15 s after a balance is shown, restoring the slide panel and forgetting the saved
     * response. resetLayout is posted rather than called, so it runs after resetWidgetPostSwipe
     * has snapped the icon home and captures that x.
     */
    var mCloseQuickBalance: Runnable = Runnable {
        findViewById<RelativeLayout>(R.id.quickBalanceSlideFunction).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.quickBalanceMasterEnabledDisabled).visibility = View.GONE
        mSavedQuickBalanceResponse = null
        mHandler.postDelayed(resetLayout, 0)
        resetWidgetPostSwipe()
    }

    /**
     * Return values of these callbacks are ignored by onTouchEvent. Only onScroll has effects.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {}

    override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // xDiff is the total horizontal travel since the down event. distanceY is only the step
        // since the previous scroll callback, positive when the finger moves up.
        val xDiff = e2.rawX - e1.rawX

        // Example at density 3: thresholds are 30 px and 60 px. A 35 px upward step with xDiff 12
        // lets the parent intercept and bounces the icon home. xDiff 70 keeps the gesture here.
        if (distanceY > minDistYInPx && xDiff < minDistXInPx) { // so this a scroll down
            requestDisallowInterceptTouchEvent(false)
            runReturnToCenterAnimation(false)
        } else if (xDiff > minDistXInPx) {

            requestDisallowInterceptTouchEvent(true)
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Companion-wide switch. When it is false, every event is consumed and ignored.
        if (!QUICK_BALANCE_CLICKABLE) return true

        if (isServiceRunning()) return true

        mGestureDetector.onTouchEvent(event)

        val touchY = event.y
        val touchX = event.x

        val rectSlideToSetupQuickBalance = findViewById<ImageView>(R.id.quickbalanceIcon)
        rectSlideToSetupQuickBalance.getHitRect(mQuickBalanceIconRect)

        val slieToSetupTextView = findViewById<TextView>(R.id.slideToSetupQuickBalance)
        slieToSetupTextView.getHitRect(mSlideToSetupQuickBalanceTextViewRect)

        when {
            // Cancels a running return so it does not fight the drag. Its listener sees the cancel
            // and skips resetLayoutInstance.
            event.action == MotionEvent.ACTION_DOWN && iconIntersected(touchX, touchY) -> {
                if (returnToCenterAnimationRunning()) {
                    mReturnToCenterAnimation!!.cancel()
                }

                if (hintAnimationRunning()) {
                    mHintAnimation!!.cancel()
                }
                if (!mCanceledAnimationPref) {
                    val spEditor = sharedPreferences.edit()
                    spEditor.putBoolean(QUICK_BALANCE_ANIMATION, false)
                    spEditor.apply()
                    mCanceledAnimationPref = true
                }
                mState = State.DOWN
                // Example: touch x 150 and icon left 120 give 30. Later moves place the icon at
                // touchX - 30, keeping the grab point under the finger.
                mXHorizontalOffsetIcon = touchX - mQuickBalanceIconRect.left
                mXHorizontalOffsetText = touchX - mSlideToSetupQuickBalanceTextViewRect.left
                requestDisallowInterceptTouchEvent(true)
            }
            event.action == MotionEvent.ACTION_MOVE && (mState == State.DOWN || mState == State.MOVE) -> {
                mState = State.MOVE
                val newX = touchX - mXHorizontalOffsetIcon
                when {
                    // Example with mInitXIcon 40 and left boundary 920: newX 500 sets 500, 950
                    // clamps to 920, and 10 clamps to 40. A newX exactly equal to 40 matches no
                    // branch and leaves the icon where it is.
                    newX <= mLeftIconBoundary && newX > mInitXIcon -> {
                        ViewHelper.setX(findViewById<ImageView>(R.id.quickbalanceIcon), newX)
                    }
                    newX >= mLeftIconBoundary -> {
                        ViewHelper.setX(findViewById<ImageView>(R.id.quickbalanceIcon), mLeftIconBoundary)
                    }
                    newX < mInitXIcon -> {
                        ViewHelper.setX(findViewById<ImageView>(R.id.quickbalanceIcon), mInitXIcon)
                    }
                }
            }
            // Runs on any release, whether or not the gesture began on the icon.
            event.action == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_OUTSIDE -> {
                mState = State.DOWN_PENDING
                // Uses the finger position minus the grab offset, not the clamped icon x. Example:
                // touch 930 and offset 30 give 900, which is at least 920 - 20, so the swipe
                // triggers.
                val triggered = ((touchX - mXHorizontalOffsetIcon) >= mLeftIconBoundary - BOUNDS_ADJUSTMENT)
                runReturnToCenterAnimation(triggered)
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return true
    }

    // if we naviagate to this screen again then show pref back
    private fun showBalanceIfAvailable() {
        if (mSavedQuickBalanceResponse == null) {
            return
        }
        // Goes through the same path as a fresh response, so the 15 s close is scheduled again.
        processQuickBalanceResponseSuccess(mSavedQuickBalanceResponse)
    }

    fun processQuickBalanceResponseSuccess(getQuickBalance: GetQuickBalanceResponse?) {
        //Saving in case if user navigates away and comes back
        mSavedQuickBalanceResponse = getQuickBalance
        findViewById<TextView>(R.id.availableBalance).setText(R.string.available_balance_notification_topbar_title)
        val dblAmount = getQuickBalance?.availableBalance?.toDouble()!!
        val amount = BigDecimal.valueOf(dblAmount)
        findViewById<TextView>(R.id.quickBalanceAmountRounded).setText(CurrencyUtils.getNumberDisplayNoDecimal(amount))

        // The non-empty decimal text makes isServiceRunning true, which blocks dragging until
        // mCloseQuickBalance clears it.
        findViewById<TextView>(R.id.quickBalanceAmountDecimal).setText("." + CurrencyUtils.getDecimalValueAsString(amount))

        findViewById<TextView>(R.id.quickBalanceCurrency).setText(CurrencyUtils.getCurrencySymbol())


        // For negative amounts a minus sign is prefixed to the currency symbol.
        if (amount.compareTo(BigDecimal.ZERO) < 0) {
            findViewById<TextView>(R.id.quickBalanceCurrency).setText("-"+CurrencyUtils.getCurrencySymbol())
        }


        val dateFrmOnlyDate = SimpleDateFormat("yyyy-MM-dd")
        // Keeps only the text before the first 'T' and parses it as a date in the default time
        // zone.
        val utcDateTime = dateFrmOnlyDate.parse(getQuickBalance.currentDate.split("T")[0])

        val date = utcDateTime.time
        findViewById<TextView>(R.id.timeStamp).text = DateTimeUtils.formatDateMiliSecondsDefaultTimeZone(date, "MMMM dd, yyyy")
        switchToShowBalanceView()
        // Schedules the return to the slide panel after 15000 ms.
        mHandler.postDelayed(mCloseQuickBalance, 15000)
    }

    override fun onDetachedFromWindow() {
        // The handler is shared by all instances, but these Runnable fields belong to this
        // instance, so only its own pending posts are removed.
        mHandler.removeCallbacks(mCloseQuickBalance)
        mHandler.removeCallbacks(resetLayout)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Boundaries need the measured width, and a saved balance is replayed only once the views
        // have size.
        if (!mIsLayedOut) {
            mIsLayedOut = true
            resetLayoutInstance()
            showBalanceIfAvailable()
        }
    }

    fun setOnQuickBalanceSwipeListener(quickBalanceSwipeListener: OnQuickBalanceSwipeListener){
        mQuickBalanceSwipeListener = quickBalanceSwipeListener
    }

    /**
     * Called when a triggered swipe ends and a token is stored.
     */
    interface OnQuickBalanceSwipeListener {
        fun OnQuickBalanceSwipe()
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    enum class State {
        DOWN_PENDING,
        DOWN,
        MOVE
    }

    companion object {
        private const val MIN_DIST_X = 20

        private const val MIN_DIST_Y = 10

        private const val QUICK_BALANCE_ANIMATION = "QUICK_BALANCE_ANIMATION"

        private const val QUICK_BALANCE_SAVED_RESPONSE = "QUICK_BALANCE_SAVED_RESPONSE"

        private const val QUICK_BALANCE_DISABLED = 0

        private const val QUICK_BALANCE_ENABLED = 1

        /**
         * One main-looper Handler shared by every instance of the widget.
         */
        var mHandler = Handler(Looper.getMainLooper())

        const val QUICK_BALANCE_CLOSED = 0

        const val QUICK_BALANCE_OPENED = 1

        private const val QUICK_BALANCE_OPENED_STATE = "QUICK_BALANCE_OPENED_STATE"

        private const val QUICK_BALANCE_SAVED_ATTEMPT_TO_ENABLE = "QUICK_BALANCE_SAVED_ATTEMPT_TO_ENABLE"

        /**
         * Mutable and global; it is read at the start of every touch event.
         */
        var QUICK_BALANCE_CLICKABLE = true
    }
}
