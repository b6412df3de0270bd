/*
 * Carries the binder, controller and component made by TagGroupBuilder.build into BaseLinker. A
 * null argument throws from the checks below.
 */
package l.f0.g.p.g.d0.y.tagGroup;

import app.share.adapter.linker.BaseLinker;

import kotlin.jvm.internal.Intrinsics;

public final class TagGroupLinker extends BaseLinker<TagGroupBinder, TagGroupController, TagGroupLinker, TagGroupBuilder.TagGroupComponent> {
    public TagGroupLinker(TagGroupBinder tagGroupBinder, TagGroupController tagGroupController, TagGroupBuilder.TagGroupComponent tagGroupComponent) {
        super(tagGroupBinder, tagGroupController, tagGroupComponent);
        // These checks run after super has already received the arguments.
        Intrinsics.checkParameterIsNotNull(tagGroupBinder, "binder");
        Intrinsics.checkParameterIsNotNull(tagGroupController, "controller");
        Intrinsics.checkParameterIsNotNull(tagGroupComponent, "component");
    }
}
