/*
 * Shared stateless function that marks an ad-target tracking event with the page_end action.
 */
package search.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class PageEndAction extends Lambda implements Function1 {
    public static final PageEndAction INSTANCE = new PageEndAction();

    public PageEndAction() {
        super(1);
    }

    @Override
    public Object invoke(Object adTargetBuilder) {
        // The untyped entry casts its argument, so anything other than an AdTargetBuilder fails
        // with ClassCastException; the result is always Unit.
        invoke((AdTargetBuilder) adTargetBuilder);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setAction(ActionType.page_end);
    }
}
