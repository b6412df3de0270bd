/*
 * A stateless target filler that marks an event as a screenshot. trackScreenshot pairs its shared
 * INSTANCE with a storage permission entry.
 */
package app.search.goods.sku;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ActionType;
import app.track.event.model.AdTargetBuilder;

public final class TakeScreenshotAction extends Lambda<Unit> implements Function1<AdTargetBuilder, Unit> {
    public static final TakeScreenshotAction INSTANCE = new TakeScreenshotAction();

    public TakeScreenshotAction() {
        super(1);
    }

    @Override
    public Unit invoke(AdTargetBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // Only the action is written here; the target type is left untouched.
        builder.setAction(ActionType.take_screenshot);
        return Unit.INSTANCE;
    }
}
