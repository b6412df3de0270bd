/*
 * Every click getter ends in throttleClicks(view, millis), which applies throttleFirst to
 * RxBinding's click stream on the main-thread scheduler. The first click of a window passes, and
 * later clicks are dropped until the window closes. Each subscription name comes in three forms.
 * The proxy form subscribes onNext with logError as the error callback. The second form converts
 * the observable with AutoDispose for the provider and calls that name's proxy form. The third
 * form converts the same way but hands errors to the caller's onError. No state is kept; each call
 * builds a new stream or subscription.
 */
package app.core.utils.view;

import android.util.Log;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click streams of views, throttled so that a double tap counts once, and subscriptions bound to
 * a scope (a controller, presenter or activity) so that they end with it. The (view, time, mask,
 * marker) forms take the default throttle when bit 1 of the mask is set. The subscribe family
 * without an error callback logs errors instead of crashing; the names are the ones callers use
 * for the same thing.
 */
public final class ViewClickObservable {
    /** Default throttle window of clicks, in milliseconds. */
    public static final long THROTTLE_MILLIS = 500L;

    private ViewClickObservable() {
    }

    /**
     * Package-private so that ViewUtils can use it as an error callback. It only logs, with the
     * stack trace; by then the stream has already ended, since an Rx error terminates its
     * subscription.
     */
    static void logError(Throwable throwable) {
        Log.e("ViewClickObservable", "unhandled error in subscription", throwable);
    }

    /**
     * Uses the 500 ms window: taps at 0, 300 and 600 ms give two clicks, because 300 falls inside
     * the window opened at 0 and 600 comes after it closes.
     */
    public static Observable<Unit> clicks(View view) {
        return throttleClicks(view, THROTTLE_MILLIS);
    }

    /**
     * The caller's window is used as given, in milliseconds, with no bound applied.
     */
    public static Observable<Unit> clicks(View view, long throttleMillis) {
        return throttleClicks(view, throttleMillis);
    }

    /**
     * Forwards unchanged to the mask form of throttleClicks, which is where the mask is read.
     */
    public static Observable<Unit> clicks(View view, long throttleMillis, int mask, Object marker) {
        return throttleClicks(view, throttleMillis, mask, marker);
    }

    /**
     * Same body as the four-argument clicks.
     */
    public static Observable<Unit> clicks$default(View view, long throttleMillis, int mask, Object marker) {
        return throttleClicks(view, throttleMillis, mask, marker);
    }

    /**
     * Same as clicks(view), with the 500 ms default.
     */
    public static Observable<Unit> throttleClicks(View view) {
        return throttleClicks(view, THROTTLE_MILLIS);
    }

    public static Observable<Unit> throttleClicks(View view, long throttleMillis) {
        // RxView.clicks sets the view's click listener on subscribe and clears it on disposal, so
        // the latest subscription on a view takes over its clicks. RxBinding also expects the
        // subscription to be made on the main thread. The throttle window is timed by the
        // main-thread scheduler.
        return RxView.clicks(view).throttleFirst(throttleMillis, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread());
    }

    /**
     * Only bit 1 of mask is read, and marker is never used. clicks(v, 0L, 1, null) gets the 500 ms
     * window, while clicks(v, 200L, 0, null) and clicks(v, 200L, 2, null) both keep 200 ms.
     */
    public static Observable<Unit> throttleClicks(View view, long throttleMillis, int mask, Object marker) {
        return throttleClicks(view, (mask & 1) != 0 ? THROTTLE_MILLIS : throttleMillis);
    }

    /**
     * Same body as the mask form above, where the mask is read.
     */
    public static Observable<Unit> throttleClicks$default(View view, long throttleMillis, int mask, Object marker) {
        return throttleClicks(view, throttleMillis, mask, marker);
    }

    /**
     * Another name for the two-argument throttleClicks.
     */
    public static Observable<Unit> throttledClicks(View view, long throttleMillis) {
        return throttleClicks(view, throttleMillis);
    }

    /**
     * The proxy already carries its scope, so AutoDispose ends the subscription when the scope
     * ends. With logError as the error callback, a failing stream is logged and does not reach
     * RxJava's global handler, which crashes by default. An exception thrown inside onNext takes
     * the same path.
     */
    public static <T> Disposable subscribe(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    /**
     * Converts first, so the subscription ends when the provider's scope completes, then reuses
     * the proxy form for logging.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribe(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * Logs nothing: errors reach only the caller's onError, and an exception thrown by onError
     * itself goes to RxJava's global handler.
     */
    public static <T> Disposable subscribe(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    /**
     * Same body as subscribe(proxy, onNext). The subscribeWithProvider, subscribeWithScope,
     * bindTo, bind, subscribeSafely, subscribeScoped, subscribeWithScopeAndError, subscribeAction,
     * observe and subscribeWithCallback families repeat these three forms unchanged.
     */
    public static <T> Disposable subscribeWithProvider(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    /**
     * Calls subscribeWithProvider's own proxy form, so errors are logged.
     */
    public static <T> Disposable subscribeWithProvider(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeWithProvider(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * Errors go to the caller's onError only, as in the four-argument subscribe.
     */
    public static <T> Disposable subscribeWithProvider(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeWithScope(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    /**
     * Scoped by the provider; errors are logged through this name's proxy form.
     */
    public static <T> Disposable subscribeWithScope(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeWithScope(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * With an onError given, nothing is logged.
     */
    public static <T> Disposable subscribeWithScope(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable bindTo(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    public static <T> Disposable bindTo(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return bindTo(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    public static <T> Disposable bindTo(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable bind(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    public static <T> Disposable bind(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return bind(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    public static <T> Disposable bind(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeSafely(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    /**
     * Works exactly like subscribe(observable, provider, onNext).
     */
    public static <T> Disposable subscribeSafely(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeSafely(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * An onError given here replaces logging; nothing else catches the error.
     */
    public static <T> Disposable subscribeSafely(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeScoped(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    public static <T> Disposable subscribeScoped(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeScoped(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * Same as the four-argument subscribe, under another name.
     */
    public static <T> Disposable subscribeScoped(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeWithScopeAndError(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    public static <T> Disposable subscribeWithScopeAndError(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeWithScopeAndError(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    public static <T> Disposable subscribeWithScopeAndError(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeAction(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    /**
     * This form passes the item on to onNext; the Function0 overload at the end of the class drops
     * the item.
     */
    public static <T> Disposable subscribeAction(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeAction(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    public static <T> Disposable subscribeAction(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable observe(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    public static <T> Disposable observe(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return observe(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * Same as the four-argument subscribe: scoped, with errors going only to onError.
     */
    public static <T> Disposable observe(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    public static <T> Disposable subscribeWithCallback(ObservableSubscribeProxy<T> proxy, Function1<? super T, Unit> onNext) {
        return proxy.subscribe(onNext::invoke, ViewClickObservable::logError);
    }

    public static <T> Disposable subscribeWithCallback(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext) {
        return subscribeWithCallback(observable.as(AutoDispose.autoDisposable(provider)), onNext);
    }

    /**
     * The last of the repeated families, again identical to the four-argument subscribe.
     */
    public static <T> Disposable subscribeWithCallback(Observable<T> observable, ScopeProvider provider, Function1<? super T, Unit> onNext, Function1<? super Throwable, Unit> onError) {
        return observable.as(AutoDispose.<T>autoDisposable(provider)).subscribe(onNext::invoke, onError::invoke);
    }

    /**
     * Drops the item and runs action. It goes through subscribe, so the stream is scoped to the
     * provider and errors are logged. A Java lambda with no parameter selects this overload, and
     * one that takes the item selects the Function1 form.
     */
    public static <T> Disposable subscribeAction(Observable<T> observable, ScopeProvider provider, Function0<Unit> action) {
        return subscribe(observable, provider, it -> action.invoke());
    }
}
