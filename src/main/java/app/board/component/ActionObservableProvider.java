/*
 * Supplies the board's action Observable by reading it from the PoiCollectSuccessScope module each
 * time get() is called; BoardComponent wraps this provider in DoubleCheck so one value is kept per
 * component.
 */
package app.board.component;

import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessScope;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Unit;

public final class ActionObservableProvider implements Factory<Observable<Unit>> {
    public final PoiCollectSuccessScope module;

    public ActionObservableProvider(PoiCollectSuccessScope appModule) {
        this.module = appModule;
    }

    public static ActionObservableProvider create(PoiCollectSuccessScope appModule) {
        ActionObservableProvider actionObservableProvider = new ActionObservableProvider(appModule);
        return actionObservableProvider;
    }

    public static Observable<Unit> provideActionObservable(PoiCollectSuccessScope appModule) {
        Observable observable = appModule.action();
        // A null from action() throws a NullPointerException with this message instead of reaching
        // the controller.
        Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable @Provides method");
        return observable;
    }

    @Override
    public Observable<Unit> get() {
        return provideActionObservable(this.module);
    }
}
