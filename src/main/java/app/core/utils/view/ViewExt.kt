/*
 * Each extension forwards to the Java helpers, so the null checks and GONE-based hiding come from
 * ViewUtils. hide and gone both give GONE, never INVISIBLE.
 */
package app.core.utils.view

import android.graphics.Rect
import android.view.View
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/*
 * The view extensions that Kotlin callers import one by one (view.show(), view.clicks(), ...);
 * Java callers reach the same work through ViewUtils and ViewClickObservable.
 */

fun View.show() = ViewUtils.show(this)

fun View.hide() = ViewUtils.hide(this)

fun View.visible() = ViewUtils.show(this)

fun View.gone() = ViewUtils.hide(this)

fun View.showIf(condition: Boolean) = ViewUtils.showIf(this, condition)

/**
 * Checks only the view's own visibility, unlike isVisible(fraction), which also needs isShown.
 */
fun View.isVisible(): Boolean = ViewUtils.isVisible(this)

/** Shows the view when visible is true, else hides it. */
fun View.isVisible(visible: Boolean) = ViewUtils.showIf(this, visible)

/** Shows the view and runs block on it when visible, else hides it. */
fun <T : View> T.isVisible(visible: Boolean, block: T.() -> Unit) = ViewUtils.showIf(this, visible) { it.block() }

/** Whether at least the given fraction of the view's area is on screen. */
fun View.isVisible(fraction: Float): Boolean {
    // isShown also needs every ancestor to be visible and attached. A view with zero width or
    // height has no area to compare.
    if (!isShown || width == 0 || height == 0) {
        return false
    }
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) {
        return false
    }
    // Both sides multiply in Long before the Float comparison. For example, a 100x200 view with
    // 100x50 on screen gives 5000 ≥ 0.25 × 20000, so fraction 0.25 is met.
    return rect.width().toLong() * rect.height() >= fraction * width.toLong() * height
}

fun View.clicks(): Observable<Unit> = ViewClickObservable.clicks(this)

fun View.throttleClicks(): Observable<Unit> = ViewClickObservable.throttleClicks(this)

/** Runs the action on each throttled click. */
fun View.clicks(action: () -> Unit) {
    // Goes through ViewUtils.setOnClick, so the clicks are throttled at 500 ms and errors are
    // logged.
    ViewUtils.setOnClick(this) { action() }
}

infix fun View.click(action: () -> Unit) = clicks(action)

fun <T> Observable<T>.subscribeWithProvider(provider: ScopeProvider, onNext: (T) -> Unit): Disposable =
    ViewClickObservable.subscribe(this, provider, onNext)
