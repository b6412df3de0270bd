/*
 * Links the sub-tag view, its controller and the component that injects it, through the ViewLinker
 * base class.
 */
package app.search.result.subtag;

import com.lorvodex.lanbevio.search.result.notes.sticker.tag.ResultNoteSubTagView;

import com.lorvodex.foundation.framework.v2.ViewLinker;
import kotlin.jvm.internal.Intrinsics;

public final class SubTagControllerScope extends ViewLinker<ResultNoteSubTagView, SubTagController, SubTagControllerScope, SubTagBuilder.SubTagComponent> {
    public SubTagControllerScope(ResultNoteSubTagView view, SubTagController controller, SubTagBuilder.SubTagComponent component) {
        super(view, controller, component);
        // These null checks run only after the superclass constructor has already received the
        // arguments.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(controller, "controller");
        Intrinsics.checkParameterIsNotNull(component, "component");
    }
}
