/*
 * Wires the board's dependencies. The Builder collects a PoiCollectSuccessScope module and a
 * PoiCollectSuccessDependency, and build() creates the component. The constructor sets up one
 * provider per binding, and inject() copies their values into a BoardController. Injection must
 * happen before the controller's onAttach, which reads the injected fields.
 */
package app.board.component;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessDependency;
import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessComponent;
import app.board.component.PoiCollectSuccessBuilder.PoiCollectSuccessScope;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import kotlin.Unit;

/**
 * Dagger component for the board. Every binding comes from PoiCollectSuccessScope and is cached once per
 * component through DoubleCheck.
 */
public final class BoardComponent implements PoiCollectSuccessComponent {
    /**
     * Each provider field is set once in initialize() and then only read by
     * injectBoardController().
     */
    public Provider<Observable<Unit>> actionObservableProvider;
    public Provider<XhsActivity> activityProvider;
    public Provider<String> dataImageProvider;
    public Provider<BoardPresenter> presenterProvider;
    public Provider<ViewGroup> viewGroupProvider;

    public static final class Builder {
        public PoiCollectSuccessDependency component;
        public PoiCollectSuccessScope module;

        public Builder() {
        }

        public Builder setModule(PoiCollectSuccessScope appModule) {
            // Null is rejected here with a NullPointerException rather than at build().
            this.module = (PoiCollectSuccessScope) Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder setComponent(PoiCollectSuccessDependency activityComponent) {
            this.component = (PoiCollectSuccessDependency) Preconditions.checkNotNull(activityComponent);
            return this;
        }

        /**
         * If either setter was not called, checkBuilderRequirement throws IllegalStateException
         * naming the missing type, so no half-built component is returned.
         */
        public PoiCollectSuccessComponent build() {
            Preconditions.checkBuilderRequirement(this.module, PoiCollectSuccessScope.class);
            Preconditions.checkBuilderRequirement(this.component, PoiCollectSuccessDependency.class);
            return new BoardComponent(this.module, this.component);
        }
    }

    public final void initialize(PoiCollectSuccessScope appModule, PoiCollectSuccessDependency activityComponent) {
        // Because of DoubleCheck, the first get() calls the module and later calls return that
        // same object, so repeated injections share one BoardPresenter.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(appModule));
        this.activityProvider = DoubleCheck.provider(XhsActivityProvider.create(appModule));
        this.viewGroupProvider = DoubleCheck.provider(RootViewProvider.create(appModule));
        this.dataImageProvider = DoubleCheck.provider(DataImageProvider.create(appModule));
        this.actionObservableProvider = DoubleCheck.provider(ActionObservableProvider.create(appModule));
    }

    public final BoardController injectBoardController(BoardController boardController) {
        // The presenter is attached first; the other four fields could follow in any order, since
        // each setter only assigns its own field.
        PresenterInjector.injectPresenter(boardController, this.presenterProvider.get());
        BoardController_MembersInjector.setActivity(boardController, (XhsActivity) this.activityProvider.get());
        BoardController_MembersInjector.setRootView(boardController, (ViewGroup) this.viewGroupProvider.get());
        BoardController_MembersInjector.setDataImage(boardController, (String) this.dataImageProvider.get());
        BoardController_MembersInjector.setActionObservable(boardController, (Observable) this.actionObservableProvider.get());
        return boardController;
    }

    public BoardComponent(PoiCollectSuccessScope appModule, PoiCollectSuccessDependency activityComponent) {
        initialize(appModule, activityComponent);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(BoardController boardController) {
        // Returns nothing; the controller passed in is filled in place.
        injectBoardController(boardController);
    }
}
