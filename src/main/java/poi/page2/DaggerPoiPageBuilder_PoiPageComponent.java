/*
 * Assembles the place page's component from a PoiPageInteractor module. The Builder needs both a
 * module and a dependency set before build, and the private constructor then reads four bindings
 * from the module once. inject pushes those bindings and the module's other values into a
 * PoiPageFragment, and the remaining accessors expose the module's toolbar streams. The fragment
 * receives the click observable plus the alpha and button-state observers, while the component
 * hands out the click observer plus the alpha and button-state observables.
 */
package poi.page2;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.lanbevio.pages.poi.page.PoiPagePresenter;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import dagger.internal.Preconditions;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.Subject;
import kotlin.Pair;
import lanbevio.toolbar.ToolbarClickAction;
import lanbevio.toolbar.ToolbarUIState;
import poi.model.RoomEventType;
import poi.page.PoiTracker;

/**
 * The place page's component (what Dagger generates for PoiPageBuilder.PoiPageComponent): each
 * binding is taken once from the PoiPageInteractor module, so the page's controller and its
 * toolbar share the same presenter, adapter, event subject and toolbar streams.
 */
public final class DaggerPoiPageBuilder_PoiPageComponent implements PoiPageBuilder.PoiPageComponent {
    private final PoiPageBuilder.PoiPageInteractor module;
    private final PoiPagePresenter presenter;
    private final MultiTypeAdapter adapter;
    private final PoiTracker trackHelper;
    private final Subject<Pair<RoomEventType, Object>> poiEventSubject;

    private DaggerPoiPageBuilder_PoiPageComponent(PoiPageBuilder.PoiPageInteractor module) {
        this.module = module;
        // Because these four are cached in fields, every inject call gets the same instances;
        // activity, params and the toolbar streams are read from the module each time instead.
        this.presenter = module.presenter();
        this.adapter = module.adapter();
        this.trackHelper = module.trackHelper();
        this.poiEventSubject = module.poiEventSubject();
    }

    public static Builder builder() {
        // Each call returns a fresh builder with nothing set.
        return new Builder();
    }

    @Override
    public void inject(PoiPageFragment controller) {
        PresenterInjector.injectPresenter(controller, presenter);
        PresenterMembersInjector.injectActivity(controller, module.activity());
        PresenterMembersInjector.injectAdapter(controller, adapter);
        // params() fills injectHelper, and the tracker fills injectListener.
        PresenterMembersInjector.injectHelper(controller, module.params());
        PresenterMembersInjector.injectListener(controller, trackHelper);
        PresenterMembersInjector.injectEventSubject(controller, poiEventSubject);
        PresenterMembersInjector.injectObservable(controller, module.toolbarClickActionObservable());
        PresenterMembersInjector.injectFloatSubject(controller, module.toolbarAlphaChangeObserver());
        PresenterMembersInjector.injectLifecycleSubject(controller, module.btnStateObserver());
    }

    @Override
    public XhsActivity activity() {
        // Read from the module on each call rather than cached.
        return module.activity();
    }

    @Override
    public Observable<ToolbarUIState> toolbarIconState() {
        return module.btnStateObservable();
    }

    @Override
    public Observable<Float> alphaChangeObservable() {
        return module.toolbarAlphaChangeObservable();
    }

    @Override
    public Observer<ToolbarClickAction> toolbarClickObserver() {
        return module.toolbarClickActionObserver();
    }

    public static final class Builder {
        private PoiPageBuilder.PoiPageInteractor module;
        private PoiPageBuilder.PoiPageDependency dependency;

        public Builder setModule(PoiPageBuilder.PoiPageInteractor module) {
            // checkNotNull throws NullPointerException at once for a null argument, so a null
            // never reaches build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(PoiPageBuilder.PoiPageDependency dependency) {
            this.dependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public PoiPageBuilder.PoiPageComponent build() {
            // checkBuilderRequirement throws IllegalStateException when a setter was never called;
            // the module is checked before the dependency.
            Preconditions.checkBuilderRequirement(module, PoiPageBuilder.PoiPageInteractor.class);
            Preconditions.checkBuilderRequirement(dependency, PoiPageBuilder.PoiPageDependency.class);
            return new DaggerPoiPageBuilder_PoiPageComponent(module);
        }
    }
}
