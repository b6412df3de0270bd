/*
 * A horizontal list that slides in from the right edge to show strings, passing item clicks and
 * impressions to caller callbacks. Each show swaps in a fresh adapter, rebinds impression tracking
 * and restarts a 10-second timer that calls onTimeout on the main thread. The timer and impression
 * helper are shared state. Dismiss, which detaching from the window also triggers, cancels the
 * timer, hides the view and unbinds impressions.
 */
package com.lorvodex.alpha.audience.guide

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvodex.android.impression.ImpressionHelper
import app.core.platform.thread.SchedulerProvider
import lib.core.utils.screen.ScreenUtils
import app.core.utils.view.ViewUtils
import app.core.alpha.utils.ViewAnimUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class AlphaSayHiPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    private val impressionHelperLazy = lazy { ImpressionHelper<String>(this) }
    private val impressionHelper by impressionHelperLazy

    var onItemImpression: ((String) -> Unit)? = null

    private var timerDisposable: Disposable? = null
    fun show(items: List<String>?, onClickFun: (String) -> Unit, onTimeout: (() -> Unit)?) {
        // The layout manager is set only while no adapter is attached, so only before the first
        // show.
        if (adapter == null) {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // A new adapter on every call, so the items and click handler follow the latest list, as
        // the impressions below do.
        adapter = AlphaSayHiAdapter(context, items ?: emptyList())
        (adapter as AlphaSayHiAdapter).listener = onClickFun
        // Starts one screen width off to the right, then slides to 0 over 200 ms.
        translationX = ScreenUtils.getScreenWidth().toFloat()
        ViewUtils.show(this)
        animate().translationX(0f).setDuration(200).start()

        // Keys and impression callbacks both index into the same list, so a null list yields "".
        impressionHelper.setKeyProvider(ItemTextProvider(items))
        impressionHelper.setOnImpression { index, _ ->
            onItemImpression?.invoke(items?.get(index) ?: "")
        }
        impressionHelper.bind()

        // Cancels any running timer, so only the latest show's onTimeout can fire.
        if (timerDisposable?.isDisposed == false) {
            timerDisposable?.dispose()
        }
        // Hide callback fires after 10 seconds on the main thread
        timerDisposable = Observable.timer(10000, TimeUnit.MILLISECONDS).subscribeOn(SchedulerProvider.background())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DismissConsumer(onTimeout), IgnoreErrorConsumer.INSTANCE)
    }

    fun clearImpressions() {
        impressionHelper.unbind()
    }

    fun dismiss() {
        // The local copy lets the null check smart-cast the mutable field.
        val timerDisposable = timerDisposable
        if ((timerDisposable != null) && !timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }

        ViewAnimUtils.hide(this)
        clearImpressions()
    }

    public override fun getLeftFadingEdgeStrength(): Float {
        return 0f
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the pending timeout so it cannot fire for a detached view.
        dismiss()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    class ItemTextProvider(private val items: List<String>?) : Function2<Int, View, String> {
        override fun invoke(index: Int, view: View): String {
            return items?.get(index) ?: ""
        }
    }

    class DismissConsumer(private val timeoutAction: (() -> Unit)?) : Consumer<Long> {
        /**
         * The emitted tick value is ignored; a null action does nothing.
         */
        override fun accept(t: Long?) {
            timeoutAction?.invoke()
        }
    }

    /**
     * Timer errors are swallowed; one shared instance serves every subscription.
     */
    class IgnoreErrorConsumer private constructor() : Consumer<Throwable> {
        override fun accept(t: Throwable?) { }

        companion object {
            val INSTANCE = IgnoreErrorConsumer()
        }
    }
}
