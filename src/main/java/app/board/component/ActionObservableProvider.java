package app.board.component;

import app.board.component.BoardDependencies.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Dagger factory for the module's action stream. BoardComponent wraps it in DoubleCheck, so the
 * module method runs once per component.
 */
public final class ActionObservableProvider implements Factory<Observable<Unit>> {
    public final AppModule module;

    public ActionObservableProvider(AppModule appModule) {
        this.module = appModule;
    }

    public static ActionObservableProvider create(AppModule appModule) {
        ActionObservableProvider actionObservableProvider = new ActionObservableProvider(appModule);
        return actionObservableProvider;
    }

    public static Observable<Unit> provideActionObservable(AppModule appModule) {
        Observable observable = appModule.actionObservable();
        // A null from the module throws here rather than reaching the controller.
        Preconditions.checkNotNull(observable, "Cannot return null from a non-@Nullable @Provides method");
        return observable;
    }

    @Override
    public Observable<Unit> get() {
        return provideActionObservable(this.module);
    }
}
