/*
 * Holds the dependencies for the loading screen. The Builder collects the module and the outer
 * dependency, the constructor wraps one factory per value in DoubleCheck, and injectController
 * copies those values into the controller. Because each provider caches its first result, the
 * controller and the bottom-sheet page share one activity, one session and one anchor subject; the
 * page reads them through activity(), getRepo() and getNoteObservable() on the parent-component
 * interface. The presenter is likewise created once, on first use.
 */
package imagesearch;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.search.imagesearch.ImageSearchSession;
import lanbevio.search.model.AnchorInfo;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;

public final class ImageSearchComponent implements ImageSearchBuilder.ImageSearchParentComponent {

    public static final class Builder {

        public ImageSearchBuilder.ImageSearchModule imageSearchModule;
        public ImageSearchBuilder.ImageSearchDependency imageSearchDependency;

        public Builder() {
        }

        public Builder setModule(ImageSearchBuilder.ImageSearchModule module) {
            // A null module fails here with NullPointerException, before build's requirement
            // check.
            imageSearchModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependency(ImageSearchBuilder.ImageSearchDependency dependency) {
            this.imageSearchDependency = Preconditions.checkNotNull(dependency);
            return this;
        }

        public ImageSearchBuilder.ImageSearchParentComponent build() {
            // Each requirement check throws IllegalStateException naming the missing type, so
            // forgetting either setter fails at build time and not at first injection.
            Preconditions.checkBuilderRequirement(imageSearchModule, ImageSearchBuilder.ImageSearchModule.class);
            Preconditions.checkBuilderRequirement(imageSearchDependency, ImageSearchBuilder.ImageSearchDependency.class);
            return new ImageSearchComponent(imageSearchModule, imageSearchDependency);
        }

    }

    public static ImageSearchComponent.Builder newBuilder() {
        return new ImageSearchComponent.Builder();
    }

    public javax.inject.Provider<PublishSubject<AnchorInfo>> anchorSubjectProvider;

    @Override
    public PublishSubject<AnchorInfo> getNoteObservable() {
        // Returns the cached subject that injectController also hands to the controller, so the
        // page and the controller hold one instance.
        return anchorSubjectProvider.get();
    }

    public javax.inject.Provider<ImageSearchBottomSheetHolder> presenterProvider;

    public javax.inject.Provider<XhsActivity> activityProvider;

    /**
     * Each DoubleCheck wrapper calls the module's factory method on its first get and returns that
     * same result afterwards.
     */
    public final void initialize(final ImageSearchBuilder.ImageSearchModule imageSearchModule, final ImageSearchBuilder.ImageSearchDependency dependency) {
        this.presenterProvider =
                DoubleCheck.provider(PresenterProvider.create(imageSearchModule));
        this.activityProvider = DoubleCheck.provider(ActivityProvider.create(imageSearchModule));
        this.repoProvider = DoubleCheck.provider(ImageSearchRepoProvider.create(imageSearchModule));
        this.anchorSubjectProvider =
                DoubleCheck.provider(AnchorSubjectProvider.create(imageSearchModule));
    }

    @Override
    public void inject(ImageSearchController controller) {
        injectController(controller);
    }

    @Override
    public XhsActivity activity() {
        return activityProvider.get();
    }

    public javax.inject.Provider<ImageSearchSession> repoProvider;

    @Override
    public ImageSearchSession getRepo() {
        return repoProvider.get();
    }

    public final ImageSearchController injectController(
            ImageSearchController instance) {
        // Sets the presenter first, then the activity, session and subject. All four must be in
        // place before onAttach, which uses the session and the presenter right away.
        PresenterInjector.injectPresenter(instance, presenterProvider.get());
        ImageSearchControllerInjector.injectActivity(instance, activityProvider.get());
        ImageSearchControllerInjector.injectImageSearchRepo(instance, repoProvider.get());
        ImageSearchControllerInjector.injectAnchorSubject(instance, anchorSubjectProvider.get());
        return instance;
    }

    public ImageSearchComponent(ImageSearchBuilder.ImageSearchModule imageSearchModule, ImageSearchBuilder.ImageSearchDependency dependency) {
        initialize(imageSearchModule, dependency);
    }
}
