/*
 * Runs a search toolbar: a two-step slide animation brings the back icon and search label on
 * screen, then focuses the text field and opens the keyboard. Typed text flows through a
 * TextWatcher with a 100 ms hold-back into textSubject, and programmatic changes push to it
 * directly. Click, long-click, attach and editor-action streams are exposed for callers or
 * consumed with AutoDispose. Programmatic edits detach the focus listener and watcher first and
 * reattach them after, so bindListeners and unbindListeners must stay paired.
 */
package search.recommend.toolbar

import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import search.helpers.ErrorReporter
import search.model.SearchPageType
import search.page.RecommendType
import lanbevio.filter.widget.AnimatorController
import lanbevio.filter.widget.createAnimator
import framework.base.BasePresenter
import app.core.theme.DebugHelper
import lib.common.utils.keyboard.KeyboardUtils
import app.share.theme.color.ColorUtils
import app.core.utils.common.FeatureToggle
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewClickObservable
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.longClicks
import com.jakewharton.rxbinding3.widget.editorActions
import com.uber.autodispose.AutoDispose
import com.lorvodex.lanbevio.R
import com.lorvodex.lanbevio.search.recommend.toolbar.RecommendToolbarView
import com.lorvodex.foundation.framework.v2.XhsActivity
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Converts with the system display metrics rather than the view's context; at density 3, 6.dp is
 * 18f.
 */
private val Int.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

class RecommendToolbarPresenter2(view: RecommendToolbarView) : BasePresenter<RecommendToolbarView>(view) {

    // Time in ms of the last emitted text change; starting at 0 makes the first change always emit
    // at once.
    private var lastTextChangeTime = 0L
    // Milliseconds, used both as the hold-back threshold and as the delay before a held-back
    // change is sent.
    private val DEBOUNCE_INTERVAL = 100

    // Replays the latest text to new subscribers; setToolbarText sends the raw string, the watcher
    // sends the trimmed field text.
    val textSubject: BehaviorSubject<String> = BehaviorSubject.create()

    // Slides the back icon and the search label in, then switches to the reverse animation
    var toolbarAnimation: AnimatorController.AnimatorHandle = createAnimator { addGroup {
        // Back icon moves from 35 dp off the left edge to 6 dp inside it over 200 ms.
        addStep {
            values(floatArrayOf(-35.dp, 6.dp)) { _, x ->
                view.findViewById<ImageView>(R.id.mSearchToolBarBackIv)?.run {
                    this.x = x
                }
            }
            setInterpolator(LinearInterpolator())
            setDuration(200)
            // Pins the exact end position, since the last animated frame may stop short of 6 dp.
            onEnd {
                view.findViewById<ImageView>(R.id.mSearchToolBarBackIv)?.run {
                    x = 6.dp
                }
            }
        }
        addStep {
            // Search label enters from the right screen edge to 42 dp inside it.
            values(floatArrayOf(ScreenUtils.screenWidth().toFloat(), ScreenUtils.screenWidth() - 42.dp)) { _, x ->
                view.findViewById<TextView>(R.id.mSearchToolBarSearch)?.run {
                    this.x = x
                }
            }
            setInterpolator(LinearInterpolator())
            setDuration(200)
            onEnd {
                view.findViewById<TextView>(R.id.mSearchToolBarSearch)?.run {
                    x = ScreenUtils.screenWidth() - 42.dp
                }
                // After the first run the handle points at the reverse animation; that one has no
                // onEnd, so the handle never switches back.
                toolbarAnimation = resetAnimation
                // Waits 200 ms after the slide ends, and focusAndShowKeyboard then posts once more
                // before focusing.
                view.postDelayed({
                    focusAndShowKeyboard()
                }, 200L )
            }
        }
    }}
    // Declared after toolbarAnimation but only read from its onEnd callback, which runs after
    // construction has set this field.
    private val resetAnimation = createAnimator {
        addGroup {
            addStep {
                values(floatArrayOf(6.dp, -35.dp)) { _, x ->
                    view.findViewById<ImageView>(R.id.mSearchToolBarBackIv)?.run {
                        this.x = x
                    }
                }
                setInterpolator(LinearInterpolator())
                setDuration(200)
            }
            addStep {
                values(floatArrayOf(ScreenUtils.screenWidth() - 42.dp, ScreenUtils.screenWidth().toFloat())) { _, x ->
                    view.findViewById<TextView>(R.id.mSearchToolBarSearch)?.run {
                        this.x = x
                    }
                }
                setInterpolator(LinearInterpolator())
                setDuration(200)
            }
        }
    }

    // Reads the field on every call and trims whitespace, so "  cat " yields "cat".
    val toolBarText: String
        get() {
            return view.findViewById<EditText>(R.id.mSearchToolBarEt).text.toString().trim()
        }

    // Replaces the hint only while it still equals the default hint string; a hint set earlier is
    // kept.
    fun applyHitTextHint(activity: XhsActivity, hitText: String) {
        if (view.findViewById<EditText>(R.id.mSearchToolBarEt).hint == ColorUtils.getString(activity, R.string.lanbevio_default_search_hint)) {
            setSearchHint(hitText)
        }
    }

    // The subject gets the value before setText, and the cursor moves to the end only for
    // non-empty text.
    fun setToolbarText(s: String) {
        textSubject.onNext(s)
        view.findViewById<EditText>(R.id.mSearchToolBarEt).setText(s)
        if (s.isNotEmpty()) {
            view.findViewById<EditText>(R.id.mSearchToolBarEt).setSelection(s.length)
        }
    }

    fun attachObservable(): Observable<Unit> {
        return view.attaches()
    }

    fun observeBackClicks(): Observable<Unit> {
        return ViewClickObservable.clicks(view.findViewById(R.id.mSearchToolBarBackIv))
    }

    // No-op when the hint already matches; otherwise listeners are detached for the change and
    // reattached after.
    fun setSearchHint(hitText: String) {
        if (view.findViewById<EditText>(R.id.mSearchToolBarEt).hint != hitText) {
            unbindListeners()

            view.findViewById<EditText>(R.id.mSearchToolBarEt).hint = hitText

            bindListeners()
        }
    }

    // Each click first clears the field, then maps to the fixed trending pair.
    fun observeDeleteClicks(): Observable<Pair<SearchPageType, RecommendType>> {
        return ViewClickObservable.clicks(view.findViewById<ImageView>(R.id.mSearchToolBarDelete))
            .doOnNext {
                setToolbarText("")
            }
            .map(SearchTrendingMapper)
    }

    // Detaching the watcher keeps it from emitting a second time, since setToolbarText already
    // sends the text.
    fun setSearchText(text: String) {
        if (view.findViewById<EditText>(R.id.mSearchToolBarEt).text.toString() != text) {
            unbindListeners()
            setToolbarText(text)
            bindListeners()
        }
        // Runs even when the text is unchanged, because the detached watcher did not refresh the
        // button.
        updateClearButtonVisibility()
    }

    // INVISIBLE keeps the button's layout space, so the field does not shift when it appears.
    private fun updateClearButtonVisibility() {
        view.findViewById<ImageView>(R.id.mSearchToolBarDelete)
            .visibility = if (view.findViewById<EditText>(R.id.mSearchToolBarEt).text.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
    }

    // Binds the listeners and wires container clicks to refocus; both subscriptions are disposed
    // with this presenter.
    override fun didLoad() {
        super.didLoad()

        bindListeners()

        ViewClickObservable.clicks(view.findViewById(R.id.mSearchToolBarEtContainer))
            .`as`(AutoDispose.autoDisposable(this)).subscribe({
                focusAndShowKeyboard()
            }, ErrorReporter::logThrowable)

        // Only with the toggle enabled, a long press on the back icon flushes the debug helper;
        // the predicate always consumes the press.
        if (FeatureToggle.isEnabled()) {
            view.findViewById<ImageView>(R.id.mSearchToolBarBackIv).longClicks { true }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({
                    DebugHelper.getInstance()?.flush()
                }, ErrorReporter::logThrowable)
        }
    }

    // A search label click and an editor action both yield the current trimmed text.
    fun observeSearchTextChanges(): Observable<String> {

        return Observable.merge(
            ViewClickObservable.clicks(view.findViewById(R.id.mSearchToolBarSearch)), view.findViewById<EditText>(R.id.mSearchToolBarEt).editorActions()
        ).map { this.toolBarText }
    }

    fun observeSearchInputs(): Observable<Pair<SearchPageType, RecommendType>> {

        return ViewClickObservable.clicks(
            view.findViewById<EditText>(R.id.mSearchToolBarEt)
        ).map {
            // Sets strValue on the shared SEARCH_AUTO_COMPLETE value itself, so it holds the text
            // of the latest click.
            RecommendType.SEARCH_AUTO_COMPLETE.apply {
                strValue = this@RecommendToolbarPresenter2.toolBarText
            }
            val pageType = SearchPageType.SEARCH_RECOMMEND
            pageType to RecommendType.SEARCH_AUTO_COMPLETE
        }
    }

    fun focusAndShowKeyboard() {
        // Posting defers the work to a later pass of the main loop; focus is requested only if
        // missing, the keyboard is shown either way.
        view.findViewById<FrameLayout>(R.id.mSearchToolBarEtContainer).post {
            if (!view.findViewById<EditText>(R.id.mSearchToolBarEt).hasFocus()) {
                view.findViewById<EditText>(R.id.mSearchToolBarEt).requestFocus()
            }
            KeyboardUtils.showKeyboard(view.context, view.findViewById(R.id.mSearchToolBarEt))
        }
    }

    private fun bindListeners() {
        // Only one focus listener is kept, but the watcher is added to a list, so a second bind
        // without unbind would register it twice.
        view.findViewById<EditText>(R.id.mSearchToolBarEt).onFocusChangeListener = focusListener
        view.findViewById<EditText>(R.id.mSearchToolBarEt).addTextChangedListener(textWatcher)
    }

    private fun unbindListeners() {
        view.findViewById<EditText>(R.id.mSearchToolBarEt).onFocusChangeListener = null
        view.findViewById<EditText>(R.id.mSearchToolBarEt).removeTextChangedListener(textWatcher)
    }

    // On focus gain refreshes the clear button and asks for the keyboard; on loss hides it using
    // the field's window token.
    private val focusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            updateClearButtonVisibility()
            val imm = view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view.findViewById(R.id.mSearchToolBarEt), InputMethodManager.SHOW_IMPLICIT)
        } else {
            val imm = view.context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.findViewById<EditText>(R.id.mSearchToolBarEt).windowToken, 0)
        }
    }

    // Reads the text when it runs, not when posted, so it sends the field's latest value.
    private val pendingTextEmit = Runnable {
        lastTextChangeTime = System.currentTimeMillis()
        textSubject.onNext(this@RecommendToolbarPresenter2.toolBarText)
        updateClearButtonVisibility()
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        // Non-empty changes arriving within the debounce interval are held back and sent later
        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
            // Example: changes at 1000 ms and 1150 ms emit, and one at 1080 ms is held back. A
            // held-back change is sent once the interval passes. Empty text always emits and restarts the timer.
            view.removeCallbacks(pendingTextEmit)
            // Held-back changes do not reset the timer: with the last emit at 1000 ms, changes at
            // 1050 and 1090 are held, and one at 1120 emits at once and cancels the pending send.
            if (!(System.currentTimeMillis() - lastTextChangeTime <= DEBOUNCE_INTERVAL) || charSequence.isNullOrEmpty()) {
                lastTextChangeTime = System.currentTimeMillis()
                textSubject.onNext(this@RecommendToolbarPresenter2.toolBarText)
                updateClearButtonVisibility()
            } else {
                // Any earlier pending send was removed above, so at most one is queued.
                view.postDelayed(pendingTextEmit, DEBOUNCE_INTERVAL.toLong())
            }
        }

        override fun afterTextChanged(editable: Editable?) {
        }
    }
}
