/*
 * Stateless function, shared through INSTANCE, that fills an AdTargetBuilder with the
 * search_image_target type, the search action and the search_image_by_switch_anchor style;
 * trackNoteEvent uses it.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import app.track.event.model.DisplayStyle;
import app.track.event.model.TargetType;

public final class SearchTargetSetter extends Lambda implements Function1 {
    public static final SearchTargetSetter INSTANCE = new SearchTargetSetter();

    public SearchTargetSetter() {
        super(1);
    }

    /**
     * Untyped Function1 entry point: casts its argument to AdTargetBuilder, so any other type
     * throws ClassCastException, and then returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        adTargetBuilder.setTargetType(TargetType.search_image_target);
        adTargetBuilder.setAction(ActionType.search);
        adTargetBuilder.setDisplayStyle(DisplayStyle.search_image_by_switch_anchor);
    }
}
