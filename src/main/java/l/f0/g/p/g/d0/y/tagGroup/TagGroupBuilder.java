/*
 * Builds one tag-group unit for a multi-type list. build creates a fresh binder and controller,
 * then wires them into a TagGroupComponentImpl using the parent's dependency and a TagGroupScope
 * module. It returns a linker that holds the binder, the controller and the component. The
 * dependency supplies the subject that the controller later forwards clicks into, and the scope
 * supplies the presenter that wraps the binder. Each build call gives a new binder, controller and
 * component.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTag;
import com.lorvodex.lanbevio.search.result.entities.ResultNoteFilterTagGroup;
import com.lorvodex.redview.multiadapter.MultiTypeAdapter;

import com.lorvodex.foundation.framework.v2.Component;

import com.lorvodex.foundation.framework.v2.BaseBuilder;
import app.share.adapter.linker.BaseModule;

import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TagGroupBuilder extends BaseBuilder<TagGroupBinder, TagGroupLinker, TagGroupBuilder.TagGroupDependency> {

    public interface TagGroupDependency {
        /**
         * Whatever subject this returns receives the tag clicks from every holder of the unit,
         * once its controller has attached.
         */
        Subject<Pair<ResultNoteFilterTagGroup, ResultNoteFilterTag>> tagClickSubject();
    }

    public interface TagGroupComponent extends Component<TagGroupController> {
    }

    public static final class TagGroupScope extends BaseModule<TagGroupBinder, TagGroupController> {
        /**
         * The adapter is null-checked but not stored. Only the binder and the controller reach
         * BaseModule.
         */
        public TagGroupScope(TagGroupBinder tagGroupBinder, TagGroupController tagGroupController, MultiTypeAdapter multiTypeAdapter) {
            super(tagGroupBinder, tagGroupController);
            Intrinsics.checkParameterIsNotNull(tagGroupBinder, "binder");
            Intrinsics.checkParameterIsNotNull(tagGroupController, "controller");
            Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        }

        /**
         * Each call creates a new presenter around the module's binder. PresenterProvider's
         * DoubleCheck wrapper limits the component to one.
         */
        public final TagGroupPresenter presenter() {
            return new TagGroupPresenter(getBinder());
        }
    }

    public TagGroupBuilder(TagGroupDependency tagGroupDependency) {
        super(tagGroupDependency);
        Intrinsics.checkParameterIsNotNull(tagGroupDependency, "dependency");
    }

    @Override
    public TagGroupBinder createBinder() {
        return new TagGroupBinder();
    }

    public final TagGroupLinker build(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkParameterIsNotNull(multiTypeAdapter, "adapter");
        TagGroupBinder createBinder = createBinder();
        TagGroupController tagGroupController = new TagGroupController();
        TagGroupComponentImpl.Builder builder = TagGroupComponentImpl.builder();
        builder.setDependency((TagGroupDependency) getDependency());
        // The scope gets the same binder instance that goes into the linker. That way the
        // presenter exposes the subject that this binder's holders feed.
        builder.setModule(new TagGroupScope(createBinder, tagGroupController, multiTypeAdapter));
        TagGroupComponent build = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(build, "component");
        return new TagGroupLinker(createBinder, tagGroupController, build);
    }
}
