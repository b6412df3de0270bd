/*
 * Assembles a SubTagController's dependencies with Dagger. The builder collects a SubTagModule and
 * a SubTagDependency, initialize wraps the module's three factories in DoubleCheck, and
 * injectMembers writes the results into the controller's fields. Because of DoubleCheck, the event
 * holder, the adapter and the feedback subject are each created once per component and reused on
 * every injection. Values from the dependency are fetched again on each injection and rejected
 * with a NullPointerException if null.
 */
package search.result.notes.subtag.di;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import feedback.model.DislikeTarget;
import com.lorvodex.foundation.framework.v2.PresenterInjector;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;

import search.result.convert.NoteSessionState;
import search.result.convert.NoteTrackHelper;

public final class DaggerSubTagComponent implements SubTagBuilder.SubTagComponent {
    public Provider<MultiTypeAdapter> adapterProvider;
    /**
     * Kept so injectMembers can ask it for the activity, model, track helper and action subject
     * each time it runs.
     */
    public final SubTagBuilder.SubTagDependency dependency;
    public Provider<PublishSubject<Pair<Integer, DislikeTarget>>> feedbackSubjectProvider;
    public Provider<RecommendUserEventHolder> presenterProvider;

    public DaggerSubTagComponent(SubTagBuilder.SubTagModule subTagModule, SubTagBuilder.SubTagDependency subTagDependency) {
        this.dependency = subTagDependency;
        initialize(subTagModule, subTagDependency);
    }

    /**
     * The marker argument is ignored; it only gives this constructor a distinct signature, and the
     * builder passes null for it.
     */
    public DaggerSubTagComponent(SubTagBuilder.SubTagModule subTagModule, SubTagBuilder.SubTagDependency subTagDependency, AccessMarker accessMarker) {
        this(subTagModule, subTagDependency);
    }

    public static SubTagComponentBuilder builder() {
        return new SubTagComponentBuilder(null);
    }

    /**
     * DoubleCheck caches the first value a factory returns, so every later get on these providers
     * returns that same instance.
     */
    public final void initialize(SubTagBuilder.SubTagModule subTagModule, final SubTagBuilder.SubTagDependency subTagDependency) {
        this.presenterProvider = DoubleCheck.provider(SubTagPresenterProvider.create(subTagModule));
        this.adapterProvider = DoubleCheck.provider(SubTagAdapterProvider.create(subTagModule));
        this.feedbackSubjectProvider = DoubleCheck.provider(SubTagFeedbackSubjectProvider.create(subTagModule));
    }

    @Override
    public void inject(SubTagController subTagController) {
        injectMembers(subTagController);
    }

    /**
     * The presenter goes in first through PresenterInjector, then the remaining fields through
     * SubTagMembersInjector. adapterProvider.get() is called twice but returns the cached
     * instance, so the controller's adapter and multiTypeAdapter fields end up holding the same
     * object.
     */
    public final SubTagController injectMembers(SubTagController subTagController) {
        PresenterInjector.injectPresenter(subTagController, this.presenterProvider.get());
        SubTagMembersInjector.injectAdapter(subTagController, this.adapterProvider.get());
        // checkNotNull throws a NullPointerException with this message when the dependency returns
        // null. That stops injection partway, with the earlier fields already set.
        SubTagMembersInjector.injectTrackHelper(subTagController, (NoteTrackHelper) Preconditions.checkNotNull(this.dependency.getTrackHelper(), "Cannot return null from a non-@Nullable component method"));
        SubTagMembersInjector.injectActivity(subTagController, (XhsActivity) Preconditions.checkNotNull(this.dependency.activity(), "Cannot return null from a non-@Nullable component method"));
        SubTagMembersInjector.injectResultNoteModel(subTagController, (NoteSessionState) Preconditions.checkNotNull(this.dependency.getModel(), "Cannot return null from a non-@Nullable component method"));
        SubTagMembersInjector.injectMultiTypeAdapter(subTagController, this.adapterProvider.get());
        SubTagMembersInjector.injectActionSubject(subTagController, (Subject) Preconditions.checkNotNull(this.dependency.getActionSubject(), "Cannot return null from a non-@Nullable component method"));
        SubTagMembersInjector.injectFeedbackSubject(subTagController, this.feedbackSubjectProvider.get());
        return subTagController;
    }

    public static final class SubTagComponentBuilder {
        public SubTagBuilder.SubTagDependency dependency;
        public SubTagBuilder.SubTagModule module;

        public SubTagComponentBuilder() {
        }

        public SubTagComponentBuilder(AccessMarker accessMarker) {
            this();
        }

        public SubTagComponentBuilder module(SubTagBuilder.SubTagModule subTagModule) {
            // Null is rejected here at once, not later in build.
            this.module = (SubTagBuilder.SubTagModule) Preconditions.checkNotNull(subTagModule);
            return this;
        }

        public SubTagComponentBuilder dependency(SubTagBuilder.SubTagDependency subTagDependency) {
            this.dependency = (SubTagBuilder.SubTagDependency) Preconditions.checkNotNull(subTagDependency);
            return this;
        }

        public SubTagBuilder.SubTagComponent build() {
            // Throws IllegalStateException naming the missing type when module or dependency was
            // never set, so both setters must be called before build.
            Preconditions.checkBuilderRequirement(this.module, SubTagBuilder.SubTagModule.class);
            Preconditions.checkBuilderRequirement(this.dependency, SubTagBuilder.SubTagDependency.class);
            return new DaggerSubTagComponent(this.module, this.dependency, null);
        }
    }

    /** The marker type of the component's package-access constructors (as Dagger generates it). */
    static final class AccessMarker {
    }
}
