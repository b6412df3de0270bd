package lib.common.utils.rx

import app.core.utils.view.ViewClickObservable
import com.uber.autodispose.ScopeProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/** Subscribes within the provider's scope; an error goes to onError instead of crashing. */
fun <T> Observable<T>.subscribeAndCatchError(provider: ScopeProvider, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable =
    ViewClickObservable.subscribe(this, provider, onNext, onError)
