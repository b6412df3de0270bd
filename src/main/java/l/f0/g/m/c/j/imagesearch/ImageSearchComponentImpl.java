/*
 * Wires the image-search controller from a module and a dependency. The builder requires both, the
 * constructor turns the module's presenter and note id into cached providers, and inject fills the
 * controller's presenter, activity, repository and note id. The providers are created in
 * initialize, so injection works only on a fully constructed component.
 */
package l.f0.g.m.c.j.imagesearch;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;
import app.search.imagesearch.ImageSearchSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageSearchComponentImpl implements ImageSearchBuilder.ImageSearchComponent {
    /**
     * Both providers are wrapped in DoubleCheck, so the value from the first get() is reused for
     * every later call on this component.
     */
    public Provider<String> originalNoteIdProvider;
    public Provider<ImageSearchPresenter> presenterProvider;
    public final ImageSearchBuilder.ImageSearchDependency dependency;

    public ImageSearchComponentImpl(ImageSearchBuilder.ImageSearchModule module, ImageSearchBuilder.ImageSearchDependency dependency) {
        this.dependency = dependency;
        this.initialize(module, dependency);
    }

    public static ImageSearchComponentBuilder builder() {
        return new ImageSearchComponentBuilder();
    }

    @Override
    public void inject(ImageSearchController controller) {
        this.injectController(controller);
    }

    @SuppressWarnings("unchecked")
    public final void initialize(ImageSearchBuilder.ImageSearchModule module, ImageSearchBuilder.ImageSearchDependency dependency) {
        Factory presenterProvider = ImageSearchPresenterFactory.create(module);
        // DoubleCheck makes the provider lazy and memoised, so module.presenter() runs once, on
        // the first get().
        this.presenterProvider = DoubleCheck.provider(presenterProvider);
        Factory originalNoteIdProvider = NoteIdFactory.create(module);
        this.originalNoteIdProvider = DoubleCheck.provider(originalNoteIdProvider);
    }

    public final ImageSearchController injectController(ImageSearchController controller) {
        PresenterInjector.injectPresenter(controller, this.presenterProvider.get());
        XhsActivity activity = dependency.activity();
        // Each dependency result is null-checked here, so a dependency that returns null fails at
        // injection with a NullPointerException rather than later inside the controller.
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable component method");
        ImageSearchMembersInjector.injectActivity(controller, activity);
        ImageSearchSession repo = this.dependency.repository();
        Preconditions.checkNotNull(repo, "Cannot return null from a non-@Nullable component method");
        ImageSearchMembersInjector.injectRepo(controller, repo);
        // The note id comes from the module through its cached provider, not from the dependency.
        ImageSearchMembersInjector.injectOriginalNoteId(controller, (String) originalNoteIdProvider.get());
        return controller;
    }

    public static final class ImageSearchComponentBuilder {
        public ImageSearchBuilder.ImageSearchModule module;
        public ImageSearchBuilder.ImageSearchDependency dependency;

        public ImageSearchComponentBuilder() {
        }

        public ImageSearchComponentBuilder setModule(ImageSearchBuilder.ImageSearchModule module) {
            Preconditions.checkNotNull(module);

            this.module = module;
            return this;
        }

        public ImageSearchComponentBuilder setDependency(ImageSearchBuilder.ImageSearchDependency dependency) {
            Preconditions.checkNotNull(dependency);
            this.dependency = dependency;
            return this;
        }

        public ImageSearchBuilder.ImageSearchComponent build() {
            // Throws IllegalStateException naming the missing type when setModule or setDependency
            // was not called.
            Preconditions.checkBuilderRequirement(this.module, ImageSearchBuilder.ImageSearchModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, ImageSearchBuilder.ImageSearchDependency.class);
            return new ImageSearchComponentImpl(this.module, this.dependency);

        }
    }
}
