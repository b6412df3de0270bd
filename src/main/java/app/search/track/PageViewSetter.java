/*
 * Stateless function, shared through INSTANCE, that sets an AdTargetBuilder's action to pageview;
 * startSearchByImage uses it to open the search page.
 */
package app.search.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageViewSetter extends Lambda implements Function1 {
    public static final PageViewSetter INSTANCE = new PageViewSetter();

    public PageViewSetter() {
        super(1);
    }

    /**
     * Untyped Function1 entry point: casts its argument to AdTargetBuilder and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((AdTargetBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull AdTargetBuilder adTargetBuilder) {
        Intrinsics.checkParameterIsNotNull(adTargetBuilder, "$receiver");
        // Only the action is set; the target type and display style are left as the builder has
        // them.
        adTargetBuilder.setAction(ActionType.pageview);
    }
}
