/*
 * Resolves the note item's dependencies. The Builder collects a Module and a Dependency, and the
 * constructor turns three module methods into cached providers. inject then fills a
 * SearchNoteController with presenter, adapter and feedback subject from the module, and with
 * activity, track helper, model and event stream from the Dependency.
 */
package search.result.note.action;

import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import feedback.model.DislikeTarget;
import com.lorvodex.foundation.framework.v2.PresenterInjector;
import io.reactivex.subjects.PublishSubject;
import kotlin.Pair;

public final class NoteItemComponentImpl implements NoteItemBuilder.Component {
    public Provider<MultiTypeAdapter> adapterProvider;
    public Provider<SearchNotePresenter> presenterProvider;
    public Provider<PublishSubject<Pair<Integer, DislikeTarget>>> subjectProvider;

    /**
     * Kept apart from the providers because its values are read afresh on every inject call
     * instead of being cached.
     */
    public final NoteItemBuilder.Dependency dependency;

    public NoteItemComponentImpl(NoteItemBuilder.Module module, NoteItemBuilder.Dependency dependencyParam) {
        this.dependency = dependencyParam;
        initialize(module, dependencyParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    public final void initialize(final NoteItemBuilder.Module moduleParam, final NoteItemBuilder.Dependency dependencyParam) {
        // DoubleCheck memoizes each factory, so module.presenter() runs at most once per component
        // and every injected controller shares that presenter; the adapter and subject are cached
        // the same way.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(moduleParam));
        this.adapterProvider = DoubleCheck.provider(AdapterProvider.create(moduleParam));
        this.subjectProvider = DoubleCheck.provider(SubjectProvider.create(moduleParam));
    }

    @Override
    public void inject(SearchNoteController controller) {
        injectController(controller);
    }

    public final SearchNoteController injectController(SearchNoteController controller) {

        PresenterInjector.injectPresenter(controller, presenterProvider.get());
        // Dependency values are fetched on each injection, and a null from any of them throws
        // NullPointerException with this message before the fields after it are injected.
        SearchNoteControllerInjector.injectActivity(controller, Preconditions.checkNotNull(dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SearchNoteControllerInjector.injectTrackHelper(controller, Preconditions.checkNotNull(dependency.getParentPresenter(), "Cannot return null from a non-@Nullable component method"));
        SearchNoteControllerInjector.injectResultNoteModel(controller, Preconditions.checkNotNull(dependency.getModel(), "Cannot return null from a non-@Nullable component method"));
        SearchNoteControllerInjector.injectMultiTypeAdapter(controller, adapterProvider.get());
        SearchNoteControllerInjector.injectActionSubject(controller, Preconditions.checkNotNull(dependency.getEventStream(), "Cannot return null from a non-@Nullable component method"));
        SearchNoteControllerInjector.injectFeedbackSubject(controller, subjectProvider.get());
        return controller;
    }

    public static final class Builder {
        public NoteItemBuilder.Dependency dependency;
        public NoteItemBuilder.Module module;

        public Builder() {
        }


        public Builder module(NoteItemBuilder.Module moduleParam) {
            // A null argument throws at once instead of at build time.
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }

        public Builder dependency(NoteItemBuilder.Dependency dependencyParam) {
            this.dependency = Preconditions.checkNotNull(dependencyParam);
            return this;
        }

        public NoteItemBuilder.Component build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when
            // module or dependency was never set.
            Preconditions.checkBuilderRequirement(module, NoteItemBuilder.Module.class);
            Preconditions.checkBuilderRequirement(dependency, NoteItemBuilder.Dependency.class);
            return new NoteItemComponentImpl(module, dependency);
        }
    }
}
