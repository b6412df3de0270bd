package app.core.utils.ext

import app.core.utils.view.ViewClickObservable
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes within the provider's scope; an error goes to onError instead of crashing. */
fun <T> Observable<T>.bindClick(provider: ScopeProvider, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    ViewClickObservable.subscribe(this, provider, onNext, onError)

/** Subscribes within the provider's scope; errors are logged. */
fun <T> Observable<T>.bindNext(provider: ScopeProvider, onNext: (T) -> Unit): Disposable =
    ViewClickObservable.subscribe(this, provider, onNext)

/** Runs the action for each item, within the provider's scope; errors are logged. */
fun <T> Observable<T>.bindAction(provider: ScopeProvider, action: () -> Unit): Disposable =
    ViewClickObservable.subscribe(this, provider) { action() }

/** Subscribes an AutoDispose proxy; errors are logged. */
fun <T> ObservableSubscribeProxy<T>.subscribeNext(onNext: (T) -> Unit): Disposable =
    ViewClickObservable.subscribe(this, onNext)
