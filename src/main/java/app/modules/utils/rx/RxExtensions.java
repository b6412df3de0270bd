/*
 * Offers many names for the same three subscriptions, each forwarded to a
 * ViewClickObservable.subscribe overload: a scoped proxy with onNext, an observable with a scope
 * provider and onNext, or those plus onError. Which overload runs depends only on the arguments
 * passed, never on the method's name. The callbacks are Kotlin functions, so a Java lambda passed
 * here must return Unit.INSTANCE.
 */
package app.modules.utils.rx;

import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import app.core.utils.view.ViewClickObservable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Subscriptions bound to a scope (see ViewClickObservable, which does the work): they end when
 * the scope ends; without an error callback, errors are logged.
 */
public final class RxExtensions {
    private RxExtensions() {
    }

    /**
     * The emitted value is dropped and onNext is called with no argument, which suits streams
     * whose items carry nothing, such as clicks.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ScopeProvider provider, Function0<Unit> onNext) {
        return ViewClickObservable.subscribe(observable, provider, it -> onNext.invoke());
    }

    /**
     * A proxy already carries the scope it was given by the as(...) call that made it, so this
     * form takes no provider.
     */
    public static <T> Disposable subscribe(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(proxy, onNext);
    }

    /**
     * The provider supplies the scope whose end stops this subscription.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(observable, provider, onNext);
    }

    /**
     * onError receives the stream's failure in place of the default handling that the class
     * comment describes.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return ViewClickObservable.subscribe(observable, provider, onNext, onError);
    }

    /**
     * Each subscribeWithScope overload forwards exactly as the subscribe overload with the same
     * parameters does.
     */
    public static <T> Disposable subscribeWithScope(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(proxy, onNext);
    }

    public static <T> Disposable subscribeWithScope(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(observable, provider, onNext);
    }

    public static <T> Disposable subscribeWithScope(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return ViewClickObservable.subscribe(observable, provider, onNext, onError);
    }

    /**
     * subscribeWithProvider repeats the same three forms; a proxy passed here still needs no
     * provider.
     */
    public static <T> Disposable subscribeWithProvider(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(proxy, onNext);
    }

    public static <T> Disposable subscribeWithProvider(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(observable, provider, onNext);
    }

    public static <T> Disposable subscribeWithProvider(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return ViewClickObservable.subscribe(observable, provider, onNext, onError);
    }

    /**
     * This two-argument form takes no error callback, so errors take the default path; only the
     * four-argument overload below passes onError on.
     */
    public static <T> Disposable subscribeWithProviderAndError(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(proxy, onNext);
    }

    public static <T> Disposable subscribeWithProviderAndError(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(observable, provider, onNext);
    }

    public static <T> Disposable subscribeWithProviderAndError(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return ViewClickObservable.subscribe(observable, provider, onNext, onError);
    }

    /**
     * subscribeWith is one more set of the same three forwards.
     */
    public static <T> Disposable subscribeWith(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(proxy, onNext);
    }

    public static <T> Disposable subscribeWith(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return ViewClickObservable.subscribe(observable, provider, onNext);
    }

    public static <T> Disposable subscribeWith(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return ViewClickObservable.subscribe(observable, provider, onNext, onError);
    }
}
