package app.main.utils.ext

import android.view.View
import app.core.utils.view.ViewClickObservable
import com.uber.autodispose.ObservableSubscribeProxy
import io.reactivex.disposables.Disposable

/** True while the view is shown (VISIBLE). */
fun View.isVisibility(): Boolean = visibility == View.VISIBLE

/** Runs action on each item (errors are logged). */
fun <T> ObservableSubscribeProxy<T>.subscribeAction(action: () -> Unit): Disposable = ViewClickObservable.subscribe(this) { action() }
