/*
 * Subclasses override only what they need; by default the Disposable is not kept, so it cannot be
 * disposed through this observer, and every error goes to AppLogger.
 */
package app.share.common.rx;

import app.ad.log.AppLogger;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observes a fire-and-forget stream: ignores its items and logs its error. */
public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.logError(e);
    }

    @Override
    public void onComplete() {
    }
}
