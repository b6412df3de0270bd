/*
 * Runs a full-screen dialog for sending a coupon. It loads a room config, lets the user pick one
 * receive condition, and sends the chosen count and optional key word. showForCoupon fetches the
 * config, stores the coupon and shows the dialog; onStart then attaches a keyboard watcher and
 * sizes the count field from the coupon stock. A keyboard listener shifts the panel and the
 * focused input by the keyboard height, and checks the count when the keyboard closes.
 * conditionType, maxCount and the keyboard fields are shared state that selectCondition,
 * validateCouponCount and refreshSendButton read to decide whether the send button is enabled.
 */
package com.lorvodex.alpha.coupon

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.alpha.services.AlphaServiceLocator
import app.alpha.admin.AccountHolder
import app.core.alpha.ui.anim.AnimatorFactory
import app.core.alpha.utils.AlphaConfigHolder
import lib.common.alpha.ui.KeyboardWatcher as KeyboardHeightWatcher
import lib.common.alpha.utils.LengthLimitFilter as MaxLengthFilter
import app.core.alpha.utils.Toast
import com.lorvodex.utils.ktx.visibleOrGone as changeVisibility
import app.core.alpha.utils.setEmojiCompatDrawable
import lib.common.alpha.utils.setClickAction as setVisibleWithDebounce
import lib.common.utils.view.showView
import app.core.platform.thread.SchedulerProvider
import lib.core.utils.screen.ScreenUtils
import lib.common.alpha.utils.hideView
import app.core.base.view.isGone
import lib.common.utils.keyboard.KeyboardUtils
import com.lorvodex.lifecycle.provider.LifecycleProvider
import app.share.theme.color.ColorUtils
import app.core.theme.res.applyEmojiCompat
import com.google.android.flexbox.FlexboxLayout
import com.google.gson.Gson
import com.uber.autodispose.AutoDispose
import com.lorvodex.alpha.R
import com.lorvodex.alpha.base.AlphaBaseFullScreenDialog
import com.lorvodex.alpha.bean.CouponExpression
import com.lorvodex.alpha.bean.CouponListItemInfo
import com.lorvodex.alpha.bean.SendCouponSettingBean
import com.lorvodex.redview.DrawableCenterTextView
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * baseOffset is added to the keyboard height when the whole rootLayout is translated while the
 * keyboard is visible.
 */
class AlphaSendCouponDialog(context: Context, private val baseOffset: Int) : AlphaBaseFullScreenDialog(context, true) {

    /**
     * Filled in setupViews, so any selectCondition call before that iterates an empty map and
     * changes nothing; mutableMapOf keeps insertion order for iteration.
     */
    private val buttonsByCondition = mutableMapOf<Int, DrawableCenterTextView>()

    private var keyboardWatcher: KeyboardHeightWatcher? = null
    private var keyboardVisible = false
    /**
     * Zero means the keyboard is treated as hidden, and calcKeyboardOffset then resets every
     * translation instead of measuring.
     */
    private var keyboardHeight = 0f
    /**
     * Set when the keyboard opens and cleared when it closes, so validateCouponCount only acts on
     * a close that follows an open.
     */
    private var couponInputActive = false

    var sendCallback: (() -> Unit)? = null
    private var couponItem: CouponListItemInfo? = null

    private var hasCyvaLia = false
    /**
     * -1 means no condition is chosen; refreshSendButton keeps the send button disabled in that
     * state.
     */
    private var conditionType = -1

    /**
     * Read once when the dialog is constructed; it is both the lowest count accepted and the stock
     * limit at or below which the count is fixed and not editable.
     */
    private var minCount = AlphaConfigHolder.getMinCouponCount()
    /**
     * Stays 0 until updateConditionViews runs with a coupon, so isCountEditable is false before
     * that whenever minCount is at least 0.
     */
    private var maxCount: Int = 0

    private var expandAnimator: Animator? = null
    private var collapseAnimator: Animator? = null
    private var dismissAnimator: Animator? = null
    private var resetAnimator: Animator? = null

    override fun getLayoutId(): Int {
        return R.layout.alpha_dialog_send_coupon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (window)?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // Must run before selectCondition, because the condition buttons are only registered in
        // buttonsByCondition inside setupViews.
        setupViews()
        selectCondition(CONDITION_FOLLOW)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, so a fresh watcher replaces the one released in dismiss.
        setupKeyboardListener()
        updateConditionViews()
        // Uses checkEmpty = true, so an empty count field turns its title red as soon as the
        // dialog appears.
        refreshSendButton()
    }

    override fun dismiss() {
        keyboardWatcher?.release()
        // Resets state before closing. keyboardHeight is zeroed first so adjustForFocus takes the
        // reset branch and returns any focused input's translations to 0. The count is cleared so
        // the next show starts empty.
        setProgressShown(false)
        findViewById<LinearLayout>(R.id.rootLayout).translationY = 0f
        keyboardHeight = 0f
        adjustForFocus()
        findViewById<EditText>(R.id.couponCountEdit).setText("")
        super.dismiss()
        expandAnimator?.cancel()
        collapseAnimator?.cancel()
        dismissAnimator?.cancel()
        resetAnimator?.cancel()
    }

    /**
     * Stores the coupon, then loads the room's coupon config on the io scheduler. The result is
     * handled on the main thread.
     */
    fun showForCoupon(couponItemInfo: CouponListItemInfo) {
        couponItem = couponItemInfo
        // Emits ON_START before the request is subscribed through AutoDispose bound to this
        // dialog.
        lifecycleSubject.onNext(LifecycleProvider.LifecycleEvent.ON_START)
        AlphaServiceLocator.instance.couponService.getCouponConfig(AccountHolder.roomId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ bean ->
                    hasCyvaLia = bean?.hasCyvaLia ?: false
                    // show() triggers onStart, which reads hasCyvaLia. The flag must therefore be
                    // set before this call.
                    show()
                }, {
                    // On a failed config request the dialog still opens, keeping whatever
                    // hasCyvaLia value it already had.
                    show()
                })
    }

    private fun setupViews() {
        // Each condition cell is half of the screen width minus 43dp. For example, a 1080px screen
        // at density 3 gives (1080 - 129) / 2 = 475px per child.
        val padding = (ScreenUtils.getScreenWidth() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43f,
                Resources.getSystem().displayMetrics).toInt()) / 2
        findViewById<FlexboxLayout>(R.id.conditionIconLayout).run {
            for (index in 0 until childCount) {
                val childParams = getChildAt(index).layoutParams
                childParams.width = padding
                getChildAt(index).layoutParams = childParams
            }
        }

        findViewById<DrawableCenterTextView>(R.id.followTextView).setVisibleWithDebounce {
            selectCondition(CONDITION_FOLLOW)
        }

        findViewById<DrawableCenterTextView>(R.id.shareTextView).setVisibleWithDebounce {
            selectCondition(CONDITION_SHARE)
        }

        findViewById<DrawableCenterTextView>(R.id.keyWordTextView).setVisibleWithDebounce {
            selectCondition(CONDITION_KEY_WORD)
        }

        findViewById<DrawableCenterTextView>(R.id.noConditionTextView).setVisibleWithDebounce {
            selectCondition(CONDITION_NO)
        }

        findViewById<DrawableCenterTextView>(R.id.cyvaLiaTextView).setVisibleWithDebounce {
            selectCondition(CONDITION_FANS_CLUB)
        }

        findViewById<TextView>(R.id.sendCouponBtn).setVisibleWithDebounce {
            sendCoupon()
        }

        // A tap outside the panel first hides a visible keyboard. Only a tap while the keyboard is
        // hidden dismisses the dialog.
        findViewById<FrameLayout>(R.id.frameContentLayout).setVisibleWithDebounce {
            if (keyboardVisible) {
                window?.let {
                    KeyboardUtils.hideSoftInput(context, it)
                }
            } else {
                dismiss()
            }
        }

        // Consumes taps on the panel so they don't reach the dismissing background
        findViewById<LinearLayout>(R.id.rootLayout).setOnClickListener { }

        findViewById<EditText>(R.id.keyWordEdit).run {
            // The key word is capped at KEY_WORD_MAX_LENGTH characters. The filter's callback
            // shows the limit toast.
            filters = arrayOf(MaxLengthFilter(KEY_WORD_MAX_LENGTH) {
                Toast.show(R.string.alpha_lottery_condition_input_key_word_limit_toast)
            })
        }

        // Only re-aligns when the keyboard is already up. If it is not, the keyboard listener
        // calls adjustForFocus once it opens.
        findViewById<EditText>(R.id.keyWordEdit).setOnFocusChangeListener { _, isFocused ->
            if (isFocused && keyboardVisible) {
                adjustForFocus()
            }
        }

        findViewById<EditText>(R.id.couponCountEdit).run {
            setOnFocusChangeListener { _, isFocused ->
                if (isFocused && keyboardVisible) {
                    adjustForFocus()
                }
            }
        }

        buttonsByCondition[CONDITION_FOLLOW] = findViewById(R.id.followTextView)
        buttonsByCondition[CONDITION_SHARE] = findViewById(R.id.shareTextView)
        buttonsByCondition[CONDITION_KEY_WORD] = findViewById(R.id.keyWordTextView)
        buttonsByCondition[CONDITION_FANS_CLUB] = findViewById(R.id.cyvaLiaTextView)
        buttonsByCondition[CONDITION_NO] = findViewById(R.id.noConditionTextView)

        applyEmojiDrawables()
    }

    private fun applyEmojiDrawables() {
        findViewById<DrawableCenterTextView>(R.id.shareTextView).run {
            setEmojiCompatDrawable(com.lorvodex.alpha.R.drawable.alpha_lottery_emoji_share)
        }
        findViewById<DrawableCenterTextView>(R.id.followTextView).run {
            setEmojiCompatDrawable(com.lorvodex.alpha.R.drawable.alpha_lottery_emoji_follow)
        }
        findViewById<DrawableCenterTextView>(R.id.keyWordTextView).run {
            setEmojiCompatDrawable(com.lorvodex.alpha.R.drawable.alpha_lottery_emoji_key_word)
        }
        findViewById<DrawableCenterTextView>(R.id.cyvaLiaTextView).run {
            setEmojiCompatDrawable(com.lorvodex.alpha.R.drawable.alpha_lottery_emoji_fans)
        }
        findViewById<DrawableCenterTextView>(R.id.noConditionTextView).run {
            setEmojiCompatDrawable(com.lorvodex.alpha.R.drawable.alpha_lottery_emoji_no)
        }
    }

    private fun setupKeyboardListener() {
        // Clears focus before attaching the watcher so neither input starts focused when the
        // dialog reappears.
        findViewById<EditText>(R.id.couponCountEdit).clearFocus()
        findViewById<EditText>(R.id.keyWordEdit).clearFocus()
        keyboardWatcher = KeyboardHeightWatcher.attach(this)
        keyboardWatcher?.setOnKeyboardChangeListener { visibility, keyboardHeight, _ ->
            keyboardVisible = visibility
            if (visibility) {
                couponInputActive = true
                // The root layout is translated by the keyboard height plus baseOffset, e.g. 800 +
                // baseOffset for an 800px keyboard, before the focused input is aligned.
                val alphaScrollOffset = keyboardHeight.toFloat() + baseOffset
                findViewById<LinearLayout>(R.id.rootLayout).translationY = alphaScrollOffset
                this.keyboardHeight = keyboardHeight.toFloat()
                adjustForFocus()
            } else {
                findViewById<LinearLayout>(R.id.rootLayout).translationY = 0f
                this.keyboardHeight = 0f
                adjustForFocus()
                // Must run before couponInputActive is cleared below, since validateCouponCount
                // does nothing when that flag is false.
                validateCouponCount()
                refreshSendButton()
                couponInputActive = false
            }
        }
    }

    /**
     * Only one input is adjusted, the key word field taking precedence. With keyboardHeight at 0
     * either branch ends in resetTranslations, and with neither field focused nothing moves.
     */
    private fun adjustForFocus() {
        val coords = intArrayOf(0, 0)
        if (findViewById<EditText>(R.id.keyWordEdit).hasFocus()) {
            val inputLayoutEdit = findViewById<LinearLayout>(R.id.keyWordInputView)
            calcKeyboardOffset(coords, inputLayoutEdit)?.let { translateConditionLayout(it) }
        } else if (findViewById<EditText>(R.id.couponCountEdit).hasFocus()) {
            val inputLayoutEdit = findViewById<LinearLayout>(R.id.couponCountInputView)
            calcKeyboardOffset(coords, inputLayoutEdit)?.let { translateCountInput(it) }
        }
    }

    /**
     * Returns a negative shift that lifts inputAreaView just above the keyboard, or null when it
     * already clears it. The gap is the screen height minus the view's bottom and a 10dp margin.
     * Example: screen 2000, view top 1500, height 100, margin 30 gives 370; against an 800px
     * keyboard that returns 370 - 800 = -430. The coords array is filled in place by
     * getLocationOnScreen.
     */
    private fun calcKeyboardOffset(coords: IntArray, inputAreaView: View): Float? {
        if (keyboardHeight == 0f) {
            resetTranslations()
        } else {
            inputAreaView.getLocationOnScreen(coords)
            val windowHeight = ScreenUtils.getScreenHeight()
            val offset = (windowHeight - coords[1] - inputAreaView.height - TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()).toFloat()
            if (offset < keyboardHeight) {
                return offset - keyboardHeight
            }
        }
        return null
    }

    private fun resetTranslations() {
        translateSettingView(0f)
        translateConditionLayout(0f)
        translateCountInput(0f)
    }

    /**
     * Starts only when the key word input is gone. The animator is built once and reused; a reused
     * one is cancelled before restarting so runs do not overlap.
     */
    private fun expandKeyWordInput() {
        if (findViewById<LinearLayout>(R.id.keyWordInputView).isGone()) {
            expandAnimator.run {
                if (this == null) {
                    expandAnimator = AnimatorFactory.createShowAnimator(findViewById(R.id.keyWordInputView),
                            findViewById<TextView>(R.id.couponSettingView),
                            findViewById(R.id.couponCountInputView))
                } else {
                    cancel()
                }
            }
            expandAnimator?.start()
        }
    }

    private fun collapseKeyWordInput() {
        // isShown also needs every ancestor to be visible, so the collapse is skipped while the
        // dialog itself is not shown.
        if (findViewById<LinearLayout>(R.id.keyWordInputView).isShown) {
            collapseAnimator.run {
                if (this == null) {
                    collapseAnimator = AnimatorFactory.createHideAnimator(findViewById(R.id.keyWordInputView),
                            findViewById<TextView>(R.id.couponSettingView),
                            findViewById(R.id.couponCountInputView))
                } else {
                    cancel()
                }
            }
            collapseAnimator?.start()
        }
    }

    /**
     * The three translate helpers chain. Moving the count input also moves couponSettingView and
     * conditionLayout, while a key word focus moves only conditionLayout.
     */
    private fun translateCountInput(translationY: Float) {
        translateSettingView(translationY)
        findViewById<LinearLayout>(R.id.couponCountInputView).translationY = translationY
    }

    private fun translateConditionLayout(translationY: Float) {
        findViewById<RelativeLayout>(R.id.conditionLayout).translationY = translationY
    }

    private fun translateSettingView(translationY: Float) {
        translateConditionLayout(translationY)
        findViewById<TextView>(R.id.couponSettingView).translationY = translationY
    }

    /**
     * Every button's selected state and bold typeface are recomputed, so exactly one registered
     * condition appears selected. The key word entry expands or collapses its input on each call,
     * depending on whether it is the new choice.
     */
    private fun selectCondition(condition: Int) {
        buttonsByCondition.forEach {
            val selected = it.key == condition
            it.value.isSelected = selected
            it.value.paint.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            it.value.applyEmojiCompat()
            if (it.key == CONDITION_KEY_WORD) {
                toggleKeyWordInput(selected)
            }
        }
        conditionType = condition
        // checkEmpty = false only recomputes the enabled state, leaving title colours and field
        // text untouched.
        refreshSendButton(false)
    }

    /**
     * The no-condition button and the cyvaLia button are mutually exclusive, chosen by hasCyvaLia.
     */
    private fun updateConditionViews() {
        if (hasCyvaLia) {
            findViewById<DrawableCenterTextView>(R.id.noConditionTextView).hideView()
        } else {
            findViewById<DrawableCenterTextView>(R.id.noConditionTextView).showView()
        }
        findViewById<DrawableCenterTextView>(R.id.cyvaLiaTextView).apply {
            changeVisibility(hasCyvaLia)
        }
        couponItem?.let {
            // Stock -1 becomes MAX_COUPON_COUNT with a no-limit hint; any other stock is used as
            // is and shown in the remaining-count hint.
            val stock = if (it.stock == -1) {
                MAX_COUPON_COUNT
            } else {
                it.stock
            }
            findViewById<EditText>(R.id.couponCountEdit).hint = if (it.stock == -1) context.getString(R.string.alpha_coupon_no_num_limit) else context.getString(R.string.alpha_coupon_prize_remain, stock)
            maxCount = stock
            // A small stock fixes the count. With minCount 5 and stock 3, the field is set to "3"
            // and disabled, since 3 > 5 is false. A stock of 0 leaves the field empty and
            // disabled.
            if (maxCount in 1..minCount) {
                findViewById<EditText>(R.id.couponCountEdit).setText(maxCount.toString())
            }
            findViewById<EditText>(R.id.couponCountEdit).isEnabled = isCountEditable()
        }
    }

    private fun isCountEditable(): Boolean {
        return maxCount > minCount
    }

    private fun validateKeyWord(): Boolean {
        // Only the key word condition needs text; whitespace-only input fails with an error toast.
        if (conditionType == CONDITION_KEY_WORD) {
            val keyWordEdit = findViewById<EditText>(R.id.keyWordEdit).text.toString()
            if (keyWordEdit.trim().isEmpty()) {
                Toast.show(R.string.alpha_lottery_condition_input_key_word_error)
                return false
            }
        }
        return true
    }

    /**
     * The checks run in order and stop at the first correction, so the 5000 cap wins over the
     * stock cap. Example with minCount 10 and maxCount 200: input 5 becomes 10, and input 300
     * becomes 200. With maxCount 8000, input 6000 becomes 5000.
     */
    private fun validateCouponCount() {
        if (couponInputActive && isCountEditable()) {
            val couponCountEdit = findViewById<EditText>(R.id.couponCountEdit)
            val inputText = couponCountEdit.text.toString().trim()
            if (inputText.isEmpty()) {
                Toast.show(R.string.alpha_coupon_count_error)
                return
            }
            // A number over 5000 is cut to 5000 only when the stock also exceeds 5000. Unlimited
            // stock (-1) is mapped to 5000 earlier, so it never enters this branch. Text that is
            // not a plain Int, e.g. a value past Int range, counts as Int.MAX_VALUE.
            val inputCount = inputText.toIntOrNull() ?: Int.MAX_VALUE
            if (inputCount > MAX_COUPON_COUNT
                    && maxCount > MAX_COUPON_COUNT) {
                findViewById<EditText>(R.id.couponCountEdit).setText(MAX_COUPON_COUNT.toString())
                Toast.show(R.string.alpha_coupon_count_error_2)
                return
            }
            // Requiring inputCount <= maxCount keeps this branch from raising a count that is also
            // over the stock. Such a count falls through to the stock cap below instead.
            if (inputCount < minCount && inputCount <= maxCount) {
                findViewById<EditText>(R.id.couponCountEdit).setText(minCount.toString())
                Toast.show(context.getString(R.string.alpha_coupon_count_error_3, minCount))
                return
            }
            if (inputCount > maxCount && maxCount > 0) {
                findViewById<EditText>(R.id.couponCountEdit).setText(maxCount.toString())
                Toast.show(context.getString(R.string.alpha_coupon_count_error_1, maxCount))
                return
            }
        }
    }

    private fun toggleKeyWordInput(showKeyWordInput: Boolean) {
        findViewById<TextView>(R.id.keywordSettingView).changeVisibility(showKeyWordInput)
        if (showKeyWordInput) {
            expandKeyWordInput()
        } else {
            collapseKeyWordInput()
        }
    }

    /**
     * Enabled only when a condition is chosen, the count field is non-blank, and the key word
     * field is non-blank under the key word condition. keyWordValid is false for other conditions,
     * and the last clause ignores it then.
     */
    private fun refreshSendButton(checkEmpty: Boolean = true) {
        val keyWordValid = if (conditionType == CONDITION_KEY_WORD) {
            validateInput(checkEmpty, findViewById<EditText>(R.id.keyWordEdit), findViewById<TextView>(R.id.keyWordTitle))
        } else {
            false
        }
        val lotteryCountValid = validateInput(checkEmpty, findViewById<EditText>(R.id.couponCountEdit), findViewById<TextView>(R.id.couponCountTitle))
        with(findViewById<TextView>(R.id.sendCouponBtn)) {
            isEnabled = conditionType != -1 &&
                    lotteryCountValid &&
                    (conditionType != CONDITION_KEY_WORD || keyWordValid)
        }
    }

    /**
     * Blank means empty after trimming. With checkEmpty, a blank field gets a red title and is
     * cleared of any whitespace, while a filled field gets the normal grey title.
     */
    private fun validateInput(checkEmpty: Boolean, inputView: EditText, titleView: TextView): Boolean {
        val inputText = inputView.text.toString()
        if (inputText.trim().isEmpty()) {
            if (checkEmpty) {
                titleView.setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorRed))
                inputView.setText("")
            }
            return false
        } else {
            if (checkEmpty) {
                titleView.setTextColor(ColorUtils.getColor(com.lorvodex.xhstheme.R.color.xhsTheme_colorGrayLevel1))
            }
        }
        return true
    }

    private fun sendCoupon() {
        // Stops before any request when the key word condition has no text. A coupon without a
        // couponId, or no coupon at all, also sends nothing.
        if (!validateKeyWord()) {
            return
        }
        couponItem?.run {
            val couponId = this.couponId
            if (couponId.isNullOrEmpty()) {
                return@run
            }
            val sendCouponCount = findViewById<EditText>(R.id.couponCountEdit).text.toString().trim().toInt()
            val requestBean = SendCouponSettingBean(
                    AccountHolder.roomId,
                    couponId,
                    ruleId,
                    sendCouponCount,
                    conditionType,
                    buildCouponExpression())
            // The request body is the bean serialised to JSON with Gson.
            AlphaServiceLocator.instance.couponService.sendCoupon(Gson().toJson(requestBean))
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(AutoDispose.autoDisposable(this@AlphaSendCouponDialog))
                    .subscribe({
                        // On success the inputs go back to defaults before the callback and
                        // dismiss. A failed request leaves the dialog open with its inputs
                        // unchanged.
                        resetInputs()
                        sendCallback?.invoke()
                        dismiss()
                    }, {
                    })
        }
    }

    private fun resetInputs() {
        findViewById<EditText>(R.id.couponCountEdit).setText("")
        findViewById<EditText>(R.id.keyWordEdit).setText("")
        // Reselecting the follow condition also collapses the key word input and recomputes the
        // send button.
        selectCondition(CONDITION_FOLLOW)
    }

    /**
     * Carries the trimmed key word only for the key word condition; every other condition sends
     * null.
     */
    private fun buildCouponExpression(): CouponExpression? {
        var expression: CouponExpression? = null
        if (conditionType == CONDITION_KEY_WORD) {
            expression = CouponExpression((findViewById<EditText>(R.id.keyWordEdit).text.trim().toString()))
        }
        return expression
    }

    companion object {
        // Condition codes sent as the coupon's receive condition
        private const val CONDITION_SHARE = 1
        private const val CONDITION_FOLLOW = 2
        private const val CONDITION_KEY_WORD = 4
        private const val CONDITION_NO = 8
        private const val CONDITION_FANS_CLUB = 32

        /**
         * Used both as the count shown for unlimited stock and as the hard cap applied in
         * validateCouponCount.
         */
        private const val MAX_COUPON_COUNT = 5000
        /**
         * Maximum key word length in characters, enforced by the input filter set in setupViews.
         */
        private const val KEY_WORD_MAX_LENGTH = 20
    }
}
