/*
 * Assembles the image-search screen. buildWithNoteId creates a list binder and a controller, then
 * builds the injection component from the outer dependency plus a module that holds the binder,
 * the controller and the note id. It returns a router that ties the three together. The module
 * also makes the presenter that the component hands to the controller, and the dependency
 * interface lists what the surrounding screen must supply.
 */
package l.f0.g.m.c.j.imagesearch;

import com.lorvodex.foundation.framework.v2.XhsActivity;

import com.lorvodex.foundation.framework.v2.Component;
import app.search.imagesearch.ImageSearchSession;
import com.lorvodex.foundation.framework.v2.BaseBuilder;
import app.share.adapter.linker.BaseModule;
import app.core.view.arch.list.binder.SearchBinder;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSearchBuilder extends BaseBuilder<SearchBinder, ImageSearchRouter, ImageSearchBuilder.ImageSearchDependency> {
    public final ImageSearchRouter buildWithNoteId(String originalNoteId) {
        Intrinsics.checkParameterIsNotNull(originalNoteId, "originalNoteId");
        SearchBinder binder = this.createBinder();
        // The controller is created bare; its presenter, activity, repository and note id arrive
        // only when the component injects it.
        ImageSearchController controller = new ImageSearchController();
        ImageSearchComponentImpl.ImageSearchComponentBuilder builder = ImageSearchComponentImpl.builder();
        builder.setDependency(this.getDependency());
        builder.setModule(new ImageSearchModule(binder, controller, originalNoteId));
        // build() throws if either the module or the dependency was not set, so both setters must
        // run before it.
        ImageSearchComponent component = (ImageSearchComponent) builder.build();
        Intrinsics.checkExpressionValueIsNotNull(component, "component");
        return new ImageSearchRouter(binder, controller, component);
    }

    @Override
    public SearchBinder createBinder() {
        // 15 marks all four leading arguments as defaulted
        SearchBinder.Builder builder = new SearchBinder.Builder();
        return builder.build();
    }

    public ImageSearchBuilder(ImageSearchDependency dependency) {
        super(dependency);
        Intrinsics.checkParameterIsNotNull(dependency, "dependency");
    }

    public interface ImageSearchComponent extends Component<ImageSearchController> {
    }

    public static final class ImageSearchModule extends BaseModule<SearchBinder, ImageSearchController> {
        public final String originalNoteId;

        public final String getOriginalNoteId() {
            return this.originalNoteId;
        }

        public final ImageSearchPresenter presenter() {
            // Returns a new presenter on each call; the component caches the first one, so one
            // component shares a single presenter.
            return new ImageSearchPresenter(this.getBinder());
        }

        public ImageSearchModule(SearchBinder binder, ImageSearchController controller, String originalNoteId) {
            super(binder, controller);
            Intrinsics.checkParameterIsNotNull(binder, "binder");
            Intrinsics.checkParameterIsNotNull(controller, "controller");
            Intrinsics.checkParameterIsNotNull(originalNoteId, "originalNoteId");
            this.originalNoteId = originalNoteId;
        }
    }

    /**
     * Both methods must return non-null, because injection checks each result and throws on null.
     */
    public interface ImageSearchDependency {
        XhsActivity activity();

        ImageSearchSession repository();
    }
}
