/*
 * Single-observer Observable that is also its own Disposable. Subscribing stores the observer, and
 * emitValue and notifyError push to it until dispose is called. dispose marks it disposed and runs
 * the callback given at construction, such as RemoveObserverCallback, which drops it from
 * ExperimentRegistry.observers.
 */
package app.abtest.internal;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings("ALL")
public final class CallbackObservable<T> extends Observable<T> implements Disposable {
    /**
     * Holds one observer only: a second subscription replaces the first, and emissions before any
     * subscription are dropped.
     */
    public Observer<? super T> observer;

    public boolean disposed;

    public final Function1<CallbackObservable<T>, Unit> disposeCallback;
    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // onSubscribe runs before the observer is stored, so on a first subscription an emitValue
        // made from inside onSubscribe reaches no one.
        observer.onSubscribe(this);
        this.observer = observer;
    }

    public final void emitValue(T value) {
        try {
            // Checked on every emission, so values sent after dispose are dropped without notice.
            if (!this.isDisposed()) {
                Observer currentObserver = this.observer;
                if (currentObserver != null) {
                    currentObserver.onNext(value);
                }

            }
        } catch (Throwable e) {
            // If onNext throws, the same observer receives that exception through onError.
            Observer currentObserver = this.observer;
            if (currentObserver != null) {
                currentObserver.onError(e);
            }

        }
    }

    public final void notifyError(Throwable e) {
        try {
            if (this.isDisposed()) {
                return;
            }

            Observer currentObserver = this.observer;
            if (currentObserver == null) {
                return;
            }

            currentObserver.onError(e);
        } catch (Throwable error) {
            // An onError that itself throws goes to the global RxJava error handler instead of
            // escaping to the caller.
            RxJavaPlugins.onError(error);
        }

    }

    @Override
    public void dispose() {
        // The flag is set before the callback, so anything the callback triggers already sees
        // isDisposed true; each call runs the callback again.
        this.disposed = true;
        this.disposeCallback.invoke(this);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    public CallbackObservable(Function1<? super CallbackObservable<T>, Unit> disposeCallback) {
        this.disposeCallback = (Function1)disposeCallback;
    }
}
