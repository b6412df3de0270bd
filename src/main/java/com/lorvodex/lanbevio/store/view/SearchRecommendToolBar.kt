/*
 * Builds a search bar from a layout with a text field, a clear icon, a search button and a back
 * icon, and forwards user actions to a single SearchRecommendListener. Typing goes through a
 * debounced TextWatcher that reports the trimmed keyword only when it changes. Enter and the
 * search button report a submission, and the back icon reports a back press. Text set from code
 * goes through setSearchText, which detaches the watchers first so the listener hears only user
 * edits. Callbacks from an activity's shared element enter transition drive a slide-in animation;
 * when it ends, the exit animation takes its place and the field gets focus.
 */
package com.lorvodex.lanbevio.store.view

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.transition.Transition
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lorvodex.lanbevio.R
import io.reactivex.functions.Consumer
import lanbevio.filter.widget.AnimatorBuilder
import lanbevio.filter.widget.AnimatorFactory
import app.core.utils.common.FeatureToggle
import lib.core.utils.screen.ScreenUtils
import app.core.theme.DebugHelper
import app.modules.uikit.click.ClickBinder

class SearchRecommendToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        LinearLayout(context, attrs, defStyle) {

    private val debounceMillis = 100
    /**
     * Time of the last handled text change. Zero makes the next change pass the interval check,
     * which is how trailingTextChange forces one through.
     */
    private var lastTextChangeTime: Long = 0

    /**
     * onSearchSubmitted and onKeywordChanged both get the field's text with outer whitespace
     * trimmed.
     */
    interface SearchRecommendListener {
        fun onSearchSubmitted(text: String)
        fun onKeywordChanged(keyword: String)
        fun onBackClicked()
    }

    var recommendListener: SearchRecommendListener? = null
    /**
     * Last trimmed text that was handled, used to skip repeat reports. For example, "shoe"
     * followed by "shoe " trims to the same string, so onKeywordChanged is not called again.
     */
    var latestValidKeywordStr = ""
    /**
     * On gaining focus, the clear icon is shown only for non-empty text and the keyboard is
     * requested. On losing focus, the keyboard is hidden using the field's window token.
     */
    private val focusChangeListener = OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            findViewById<ImageView>(R.id.mSearchRecommendToolBarDelete).visibility =
                    if (findViewById<EditText>(R.id.mSearchRecommendToolBarEt).text.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            val imm = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(findViewById<EditText>(R.id.mSearchRecommendToolBarEt), 1)
        } else {
            val imm = context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.mSearchRecommendToolBarEt).windowToken, 0)
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Changes that come within 100 ms of the last handled one are dropped, but an empty
            // text is always handled, so clearing the field is reported at once. A dropped change
            // is handled 100 ms later unless another change comes first, so the change that ends
            // a fast burst of typing is still reported.
            removeCallbacks(trailingTextChange)
            // Example: a change at 1000 ms is handled. One at 1050 ms fails the check and is
            // scheduled for 1150 ms, where trailingTextChange zeroes the time and handles the text
            // then in the field.
            if (System.currentTimeMillis() - lastTextChangeTime > debounceMillis || s.isNullOrEmpty()) {
                lastTextChangeTime = System.currentTimeMillis()
                recommendListener?.let {
                    val currentText = getToolBarText()
                    if (currentText != latestValidKeywordStr) {
                        it.onKeywordChanged(currentText)
                    }
                    // Updated even when nothing is reported, so the stored value always matches
                    // the last handled text.
                    latestValidKeywordStr = currentText
                }

                // Clear icon visibility uses the untrimmed text, so a field holding only spaces
                // still shows the icon.
                findViewById<ImageView>(R.id.mSearchRecommendToolBarDelete).visibility =
                        if (findViewById<EditText>(R.id.mSearchRecommendToolBarEt).text.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
            } else {
                postDelayed(trailingTextChange, debounceMillis.toLong())
            }
        }
    }

    // Handles the last dropped change once no other has followed it for debounceMillis.
    private val trailingTextChange: Runnable = Runnable {
        lastTextChangeTime = 0
        // Passes the field's current text rather than the dropped one, so the report reflects the
        // latest state.
        textWatcher.onTextChanged(getCurrentInputText(), 0, 0, 0)
    }

    /**
     * Public and reassigned by the entry animation's end callback, so its value depends on whether
     * the entry animation has finished.
     */
    lateinit var animatorController: AnimatorBuilder.Controller
    private lateinit var exitAnimator: AnimatorBuilder.Controller

    private fun getToolBarText(): String {
        return findViewById<EditText>(R.id.mSearchRecommendToolBarEt).text.toString().trim()
    }

    /**
     * Puts the cursor after the new text. Empty text is set without moving the selection.
     */
    private fun setEditTextText(text: String) {
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).setText(text)
        if (!TextUtils.isEmpty(text)) {
            findViewById<EditText>(R.id.mSearchRecommendToolBarEt).setSelection(text.length)
        }
    }

    fun focusContainer() {
        findViewById<FrameLayout>(R.id.mSearchRecommendToolBarEtContainer).requestFocus()
    }

    /**
     * Text watchers are kept in a list, so each call should be paired with detachListeners.
     * Otherwise the same watcher is added again and runs twice per change.
     */
    fun attachListeners() {
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).onFocusChangeListener = focusChangeListener
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).addTextChangedListener(textWatcher)
    }

    /**
     * Focuses the container, then, after pending work on the view's queue has run, checks whether
     * the field ended up focused and focuses it directly if not.
     */
    fun requestInputFocus() {
        findViewById<FrameLayout>(R.id.mSearchRecommendToolBarEtContainer).requestFocus()
        findViewById<FrameLayout>(R.id.mSearchRecommendToolBarEtContainer).post {
            if (!findViewById<EditText>(R.id.mSearchRecommendToolBarEt).hasFocus()) {
                findViewById<EditText>(R.id.mSearchRecommendToolBarEt).requestFocus()
            }
        }
    }

    fun detachListeners() {
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).onFocusChangeListener = null
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).removeTextChangedListener(textWatcher)
    }

    fun getCurrentInputText(): String {
        return findViewById<EditText>(R.id.mSearchRecommendToolBarEt).text.toString()
    }

    fun setHitText(hitText: String) {
        detachListeners()
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).hint = hitText
        attachListeners()
    }

    /**
     * Because the watcher is off, latestValidKeywordStr and the clear icon keep their earlier
     * state until the next handled user edit.
     */
    fun setSearchText(text: String) {
        detachListeners()
        setEditTextText(text)
        attachListeners()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.lanbevio_view_search_recommend_tool_bar, this)
        orientation = VERTICAL
        // Runs before any listener is set, so changes here reach only the watcher's internal
        // state.
        attachListeners()

        // Returns true for every editor action, so each one counts as handled and reports a
        // submission.
        findViewById<EditText>(R.id.mSearchRecommendToolBarEt).setOnEditorActionListener { _, _, _ ->
            recommendListener?.onSearchSubmitted(getToolBarText())
            true
        }

        ClickBinder.bindClicks(findViewById<TextView>(R.id.mSearchRecommendToolBarSearch), Consumer<Any> {
            recommendListener?.onSearchSubmitted(getToolBarText())
        })

        // The watcher stays attached here, and empty text skips the debounce, so clearing is
        // reported to onKeywordChanged at once and the icon hides itself.
        ClickBinder.bindClicks(findViewById<ImageView>(R.id.mSearchRecommendToolBarDelete), Consumer<Any> {
            setEditTextText("")
        })

        ClickBinder.bindClicks(findViewById<ImageView>(R.id.mSearchRecommendToolBarBackIv), Consumer<Any> {
            recommendListener?.onBackClicked()
        })

        ClickBinder.bindClicks(findViewById<FrameLayout>(R.id.mSearchRecommendToolBarEtContainer), Consumer<Any> {
            // 点击输入框容器时请求输入框焦点
            requestInputFocus()
        })

        ((context as? Activity)?.window?.sharedElementEnterTransition)?.apply {
            // In this file, the entry animation is started only from these callbacks. If the
            // context is not an Activity or has no shared element enter transition, nothing here
            // runs it. The listener is added before animatorController is assigned, which is fine
            // as long as no callback fires during construction.
            addListener(object : Transition.TransitionListener {
                override fun onTransitionEnd(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                    animatorController.resume()
                }

                override fun onTransitionPause(transition: Transition) {
                    animatorController.pause()
                }

                override fun onTransitionCancel(transition: Transition) {
                    animatorController.cancel()
                }

                override fun onTransitionStart(transition: Transition) {
                    animatorController.start()
                }
            })
        }

        if (FeatureToggle.isEnabled()) {
            // The long press handler is registered only when the toggle is on, so otherwise the
            // back icon has no long click behaviour.
            findViewById<ImageView>(R.id.mSearchRecommendToolBarBackIv).setOnLongClickListener(LongPressListener)
        }

        // Both slides wait 200 ms and run in parallel at constant speed. Distances use the system
        // display density, so at density 3 the back icon moves from -105 px to 18 px.
        animatorController = AnimatorFactory.animator {
            parallel {
                play {
                    values(floatArrayOf(
                            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics)
                    )) { _, value ->
                        findViewById<ImageView>(R.id.mSearchRecommendToolBarBackIv)?.x = value
                    }
                    interpolator(LinearInterpolator())
                    delay(200L)
                    // Pins the final position so the icon ends exactly at its resting x.
                    onEnd {
                        findViewById<ImageView>(R.id.mSearchRecommendToolBarBackIv)?.x =
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics)
                    }
                }
                play {
                    // The search button starts at the screen's right edge and stops 42 dp inside
                    // it. On a 1080 px wide screen at density 3, that is 1080 to 954 px.
                    values(floatArrayOf(
                            ScreenUtils.getScreenWidth().toFloat(),
                            ScreenUtils.getScreenWidth().toFloat() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics)
                    )) { _, value ->
                        findViewById<TextView>(R.id.mSearchRecommendToolBarSearch)?.x = value
                    }
                    interpolator(LinearInterpolator())
                    delay(200L)
                    onEnd {
                        findViewById<TextView>(R.id.mSearchRecommendToolBarSearch)?.x = ScreenUtils.getScreenWidth().toFloat() -
                                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics)
                        // Later transition callbacks now drive the exit animation, which plays the
                        // same two slides in reverse. Focus is requested 200 ms later.
                        animatorController = exitAnimator
                        postDelayed({
                            requestInputFocus()
                        }, 200)
                    }
                }
            }
        }

        // Has no end callback, so the views stay off screen at the last animated values.
        exitAnimator = AnimatorFactory.animator {
            parallel {
                play {
                    values(floatArrayOf(
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, Resources.getSystem().displayMetrics),
                            -TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35f, Resources.getSystem().displayMetrics)
                    )) { _, value ->
                        findViewById<ImageView>(R.id.mSearchRecommendToolBarBackIv)?.x = value
                    }
                    interpolator(LinearInterpolator())
                    delay(200L)
                }
                play {
                    values(floatArrayOf(
                            ScreenUtils.getScreenWidth().toFloat() - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42f, Resources.getSystem().displayMetrics),
                            ScreenUtils.getScreenWidth().toFloat()
                    )) { _, value ->
                        findViewById<TextView>(R.id.mSearchRecommendToolBarSearch)?.x = value
                    }
                    interpolator(LinearInterpolator())
                    delay(200L)
                }
            }
        }
    }

    object LongPressListener : OnLongClickListener {
        override fun onLongClick(view: View?): Boolean {
            // The helper instance may be null, in which case the long press does nothing. It
            // returns true either way, so the long click is consumed.
            DebugHelper.getInstance()?.open()
            return true
        }
    }
}
