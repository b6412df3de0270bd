/*
 * Dagger component for one tag-group unit. Its Builder collects the TagGroupScope module and the
 * TagGroupDependency, and build throws if either is missing. The constructor sets up a memoized
 * presenter provider. inject then gives a controller that presenter and the dependency's tag-click
 * subject. Injection must finish before the controller attaches, because onAttach reads both.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;

import javax.inject.Provider;

import com.lorvodex.foundation.framework.v2.PresenterInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.reactivex.subjects.Subject;

import kotlin.Pair;

public final class TagGroupComponentImpl implements TagGroupBuilder.TagGroupComponent {
    public final TagGroupBuilder.TagGroupDependency dependency;
    /**
     * Set only in initialize. Because of the DoubleCheck wrapper, the first get() builds the
     * presenter and every later get() returns that same instance.
     */
    public Provider<TagGroupPresenter> presenterProvider;

    public static final class Builder {
        public TagGroupBuilder.TagGroupDependency dependency;
        public TagGroupBuilder.TagGroupScope module;

        public Builder setModule(TagGroupBuilder.TagGroupScope tagGroupScope) {
            Preconditions.checkNotNull(tagGroupScope);
            this.module = tagGroupScope;
            return this;
        }

        public Builder() {
        }

        public TagGroupBuilder.TagGroupComponent build() {
            // checkBuilderRequirement throws IllegalStateException if setModule or setDependency
            // was never called.
            Preconditions.checkBuilderRequirement(this.module, TagGroupBuilder.TagGroupScope.class);
            Preconditions.checkBuilderRequirement(this.dependency, TagGroupBuilder.TagGroupDependency.class);
            return new TagGroupComponentImpl(this.module, this.dependency);
        }

        public Builder setDependency(TagGroupBuilder.TagGroupDependency tagGroupDependency) {
            Preconditions.checkNotNull(tagGroupDependency);
            this.dependency = tagGroupDependency;
            return this;
        }
    }

    public final void initialize(TagGroupBuilder.TagGroupScope tagGroupScope, TagGroupBuilder.TagGroupDependency tagGroupDependency) {
        // No presenter is made here. It is created on the first get(), which happens during
        // inject.
        this.presenterProvider = DoubleCheck.provider(PresenterProvider.create(tagGroupScope));
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(TagGroupController tagGroupController) {
        injectController(tagGroupController);
    }

    public final TagGroupController injectController(TagGroupController tagGroupController) {
        // The presenter is injected first, then the subject. The subject is read from the
        // dependency on every inject call and is not cached in this component.
        PresenterInjector.injectPresenter(tagGroupController, this.presenterProvider.get());
        Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> tagClickSubject = this.dependency.tagClickSubject();
        Preconditions.checkNotNull(tagClickSubject, "Cannot return null from a non-@Nullable component method");
        ControllerMembersInjector.injectTagClickSubject(tagGroupController, tagClickSubject);
        return tagGroupController;
    }

    public TagGroupComponentImpl(TagGroupBuilder.TagGroupScope tagGroupScope, TagGroupBuilder.TagGroupDependency tagGroupDependency) {
        this.dependency = tagGroupDependency;
        initialize(tagGroupScope, tagGroupDependency);
    }
}
