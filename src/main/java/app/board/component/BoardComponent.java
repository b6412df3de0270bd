package app.board.component;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import app.arch.PresenterInjector;
import app.board.component.BoardDependencies.ActivityComponent;
import app.board.component.BoardDependencies.ActivityComponentApi;
import app.board.component.BoardDependencies.AppModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Dagger component for the board. Every binding comes from AppModule and is cached once per
 * component through DoubleCheck.
 */
public final class BoardComponent implements ActivityComponentApi {
    public Provider<Observable<Unit>> actionObservableProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<String> dataImageProvider;
    public Provider<BoardPresenter> presenterProvider;
    public Provider<ViewGroup> viewGroupProvider;

    public static final class Builder {
        public ActivityComponent component;
        public AppModule module;

        public Builder() {
        }

        public Builder setModule(AppModule appModule) {
            // A null module is rejected at once, not at build.
            this.module = (AppModule) Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setComponent(ActivityComponent activityComponent) {
            this.component = (ActivityComponent) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * build throws unless both module and component were set.
         */
        public ActivityComponentApi build() {
            Preconditions.checkBuilderRequirement(this.module, AppModule.class);
            Preconditions.checkBuilderRequirement(this.component, ActivityComponent.class);
            return new BoardComponent(this.module, this.component);
        }
    }

    /**
     * activityComponent is required by the builder, but no provider here reads it.
     */
    public final void initialize(AppModule appModule, ActivityComponent activityComponent) {
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(appModule));
        this.activityProvider = DoubleCheck.provider(XhsActivityProvider.create(appModule));
        this.viewGroupProvider = DoubleCheck.provider(RootViewProvider.create(appModule));
        this.dataImageProvider = DoubleCheck.provider(DataImageProvider.create(appModule));
        this.actionObservableProvider = DoubleCheck.provider(ActionObservableProvider.create(appModule));
    }

    /**
     * The presenter goes in first, then the four fields. Each controller injected by this
     * component receives the same cached instances.
     */
    public final BoardController injectBoardController(BoardController boardController) {
        PresenterInjector.injectPresenter(boardController, this.presenterProvider.get());
        BoardController_MembersInjector.setActivity(boardController, (XhsActivity) this.activityProvider.get());
        BoardController_MembersInjector.setRootView(boardController, (ViewGroup) this.viewGroupProvider.get());
        BoardController_MembersInjector.setDataImage(boardController, (String) this.dataImageProvider.get());
        BoardController_MembersInjector.setActionObservable(boardController, (Observable) this.actionObservableProvider.get());
        return boardController;
    }

    public BoardComponent(AppModule appModule, ActivityComponent activityComponent) {
        initialize(appModule, activityComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BoardController boardController) {
        injectBoardController(boardController);
    }
}
