/*
 * Supplies the nearby trending controller's dependencies: five providers built from the scope
 * module and cached per component by DoubleCheck, and two values read from the host each time. The
 * builder checks that both parts are set; the constructor then keeps the host and builds the
 * providers, and inject fills a controller's fields in a fixed order. Every controller injected by
 * one component shares the same presenter, adapter, repository, tracker and event subject. The
 * activity and dismiss signal can differ between injections if the host returns new ones.
 */
package app.nearby.trending;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import lanbevio.poi.hot.repo.PoiHotRepository;
import lanbevio.search.track.SearchWordTracker;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

/**
 * Wires the nearby trending controller from a scope module and a host dependency.
 */
public final class NearbyTrendingComponentImpl implements NearbyTrendingBuilder.NearbyTrendingComponent {
    /**
     * The provider fields are set in initialize, not at declaration, which is why they are not
     * final.
     */
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<BehaviorSubject<Object>> eventBusProvider;
    /**
     * Kept so that the activity and dismiss signal can be read from the host at injection time.
     */
    public final NearbyTrendingBuilder.NearbyTrendingDependency host;
    public Provider<PoiHotRepository> modelProvider;
    public Provider<NearbyTrendingPresenter> presenterProvider;
    public Provider<SearchWordTracker> trackHelperProvider;

    /**
     * The host is stored before initialize runs; the providers do not read it, so only injection
     * depends on it.
     */
    public NearbyTrendingComponentImpl(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope, NearbyTrendingBuilder.NearbyTrendingDependency nearbyTrendingDependency) {
        this.host = nearbyTrendingDependency;
        initialize(nearbyTrendingScope, nearbyTrendingDependency);
    }

    /**
     * Each scope provider is wrapped in DoubleCheck. The first get() calls the scope, and later
     * calls return that same instance for the life of this component.
     */
    public final void initialize(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope, NearbyTrendingBuilder.NearbyTrendingDependency nearbyTrendingDependency) {
        // The scope module is only wrapped here; none of its methods run until the first injection
        // calls get().
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(nearbyTrendingScope));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(nearbyTrendingScope));
        this.modelProvider = DoubleCheck.provider(ModelProvider.create(nearbyTrendingScope));
        this.trackHelperProvider = DoubleCheck.provider(TrackHelperProvider.create(nearbyTrendingScope));
        this.eventBusProvider = DoubleCheck.provider(EventBusProvider.create(nearbyTrendingScope));
    }

    /**
     * Fills the controller's fields. The activity and dismiss signal come straight from the host
     * on every injection and are not cached. A null from either throws NullPointerException with
     * the message shown.
     */
    public final NearbyTrendingController injectNearbyTrendingController(NearbyTrendingController nearbyTrendingController) {
        // The presenter is set before the other fields; because it is cached, a second controller
        // injected here gets the same presenter object.
        PresenterInjector.injectPresenter(nearbyTrendingController, this.presenterProvider.get());
        NearbyTrendingControllerInjector.injectActivity(nearbyTrendingController, (XhsActivity) Preconditions.checkNotNull(this.host.activity(), "Cannot return null from a non-@Nullable component method"));
        NearbyTrendingControllerInjector.injectAdapter(nearbyTrendingController, this.adapterProvider.get());
        NearbyTrendingControllerInjector.injectRepo(nearbyTrendingController, this.modelProvider.get());
        NearbyTrendingControllerInjector.injectTrackHelper(nearbyTrendingController, this.trackHelperProvider.get());
        NearbyTrendingControllerInjector.injectEventSubject(nearbyTrendingController, this.eventBusProvider.get());
        // The dismiss signal is cast to a raw Subject, so its element type is not checked here.
        NearbyTrendingControllerInjector.injectShowKeyboardOrNotSubject(nearbyTrendingController, (Subject) Preconditions.checkNotNull(this.host.dismissSignal(), "Cannot return null from a non-@Nullable component method"));
        return nearbyTrendingController;
    }

    /**
     * Each call returns a new builder; builders share nothing.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(NearbyTrendingController nearbyTrendingController) {
        // Returns nothing; the controller passed in is filled in place.
        injectNearbyTrendingController(nearbyTrendingController);
    }

    /**
     * Both the module and the dependency must be set before build.
     */
    public static final class Builder {
        /**
         * These are public fields that can also be set directly; build still rejects a null left
         * in either.
         */
        public NearbyTrendingBuilder.NearbyTrendingScope module;
        public NearbyTrendingBuilder.NearbyTrendingDependency dependency;

        public Builder() {
        }

        /**
         * Null is rejected here with NullPointerException instead of being deferred to build.
         */
        public Builder setModule(NearbyTrendingBuilder.NearbyTrendingScope nearbyTrendingScope) {
            this.module = (NearbyTrendingBuilder.NearbyTrendingScope) Preconditions.checkNotNull(nearbyTrendingScope);
            return this;
        }

        /**
         * Same null rule as setModule; a second call replaces the first value.
         */
        public Builder setDependency(NearbyTrendingBuilder.NearbyTrendingDependency nearbyTrendingDependency) {
            this.dependency = (NearbyTrendingBuilder.NearbyTrendingDependency) Preconditions.checkNotNull(nearbyTrendingDependency);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing type if either part was never set.
         */
        public NearbyTrendingBuilder.NearbyTrendingComponent build() {
            Preconditions.checkBuilderRequirement(this.module, NearbyTrendingBuilder.NearbyTrendingScope.class);
            Preconditions.checkBuilderRequirement(this.dependency, NearbyTrendingBuilder.NearbyTrendingDependency.class);
            // Each build makes a separate component with its own cached providers, so two builds
            // give two different presenters.
            return new NearbyTrendingComponentImpl(this.module, this.dependency);
        }
    }
}
