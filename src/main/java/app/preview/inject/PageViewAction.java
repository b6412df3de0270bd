/*
 * Stateless one-argument function that sets the pageview action on an ad-target event builder;
 * PreviewTrackHelper passes its single INSTANCE to withEvent each time it reports an image page
 * view.
 */
package app.preview.inject;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageViewAction extends Lambda implements Function1 {
    public static final PageViewAction INSTANCE = new PageViewAction();

    public PageViewAction() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        this.invoke((AdTargetBuilder)p1);
        return Unit.INSTANCE;
    }

    public final void invoke(AdTargetBuilder $receiver) {
        Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
        $receiver.setAction(ActionType.pageview);
    }

}
