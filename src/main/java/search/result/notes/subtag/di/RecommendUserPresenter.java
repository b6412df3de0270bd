/*
 * Links a recommended-user adapter, the sub-tag controller and the sub-tag component through the
 * base linker, adding only non-null checks on all three.
 */
package search.result.notes.subtag.di;

import app.share.adapter.linker.BaseLinker;

import kotlin.jvm.internal.Intrinsics;

final public class RecommendUserPresenter extends BaseLinker<RecommendUserAdapter, SubTagController, RecommendUserPresenter, SubTagBuilder.SubTagComponent> {

    public RecommendUserPresenter(RecommendUserAdapter view, SubTagController controller, SubTagBuilder.SubTagComponent component) {
        super(view, controller, component);
        // These checks run after the base constructor has already received the arguments.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
