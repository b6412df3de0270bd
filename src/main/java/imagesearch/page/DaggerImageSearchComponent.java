/*
 * Dagger component for the image search page. It builds a presenter, an adapter and a goods action
 * consumer from ImageSearchModule, and reads the activity, the session and the anchor subject from
 * ImageSearchDependency. ImageSearchBuilder.build fills a ComponentBuilder with both parts and
 * calls build(). inject then writes all five values into the ImageSearchController fields. The
 * providers are made once in initialize and memoized with DoubleCheck, so repeated injections and
 * getActionConsumer calls share the same instances.
 */
package imagesearch.page;

import lanbevio.search.model.AnchorInfo;
import app.search.imagesearch.ImageSearchSession;
import imagesearch.result.item.goods.GoodsItemActionConsumer;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class DaggerImageSearchComponent implements ImageSearchBuilder.ImageSearchComponent {
    public final ImageSearchBuilder.ImageSearchDependency dependency;
    /**
     * Set once by initialize. Each one is a DoubleCheck wrapper, so get() returns the same
     * instance for the life of this component.
     */
    public Provider<ItemListHolder> presenterProvider;
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<GoodsItemActionConsumer> linkerProvider;

    public DaggerImageSearchComponent(ImageSearchBuilder.ImageSearchModule module, ImageSearchBuilder.ImageSearchDependency dependency) {
        this.dependency = dependency;
        initialize(module, dependency);
    }

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    @Override
    public void inject(ImageSearchController controller) {
        injectController(controller);
    }

    @Override
    public XhsActivity activity() {
        XhsActivity activity = this.dependency.activity();
        // A null from the parent dependency fails right here with a NullPointerException, not
        // later inside the controller.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        return activity;
    }

    @Override
    public ImageSearchSession repository() {
        ImageSearchSession repo = this.dependency.getRepo();
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable component method");
        return repo;
    }

    @Override
    public GoodsItemActionConsumer getActionConsumer() {
        // Returns the memoized consumer built by ImageSearchModule.createLinker, a RouteLinkAction
        // tied to the list view's context.
        return this.linkerProvider.get();
    }

    public final void initialize(ImageSearchBuilder.ImageSearchModule module, ImageSearchBuilder.ImageSearchDependency dependency) {
        // Without DoubleCheck, every get() would call the module again and make a new presenter,
        // adapter or consumer.
        this.presenterProvider = DoubleCheck.provider(PresenterFactory.create(module));
        this.adapterProvider = DoubleCheck.provider(AdapterFactory.create(module));
        this.linkerProvider = DoubleCheck.provider(LinkerFactory.create(module));
    }

    public final ImageSearchController injectController(ImageSearchController controller) {
        // The presenter goes in through the framework's PresenterInjector. The other four fields
        // use ImageSearchControllerInjector's static setters.
        PresenterInjector.injectPresenter(controller, this.presenterProvider.get());
        ImageSearchControllerInjector.setAdapter(controller, this.adapterProvider.get());
        ImageSearchControllerInjector.setActivity(controller, activity());
        ImageSearchControllerInjector.setRepo(controller, repository());
        // The anchor subject is not held in a provider. It is fetched from the dependency on every
        // injection and checked for null before it reaches the controller.
        PublishSubject<AnchorInfo> observableAnchor = this.dependency.getNoteObservable();
        Preconditions.checkNotNull(observableAnchor, "Cannot return null from a non-@Nullable component method");
        ImageSearchControllerInjector.setAnchorObservable(controller, observableAnchor);
        return controller;
    }

    /**
     * Collects the two required parts. Each setter rejects null at once, and build() throws
     * IllegalStateException if either part was never set.
     */
    public static final class ComponentBuilder {
        public ImageSearchBuilder.ImageSearchDependency dependency;
        public ImageSearchBuilder.ImageSearchModule module;

        public ComponentBuilder module(ImageSearchBuilder.ImageSearchModule module) {
            Preconditions.checkNotNull(module);
            this.module = module;
            return this;
        }

        public ImageSearchBuilder.ImageSearchComponent build() {
            Preconditions.checkBuilderRequirement(this.module, ImageSearchBuilder.ImageSearchModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, ImageSearchBuilder.ImageSearchDependency.class);
            return new DaggerImageSearchComponent(this.module, this.dependency);
        }

        public ComponentBuilder dependency(ImageSearchBuilder.ImageSearchDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }
    }
}
