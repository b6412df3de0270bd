package app.poi.answerdetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import trackdata.proto.gen.model.ActionType;
import trackdata.proto.gen.model.AdTarget;
import trackdata.proto.gen.model.DisplayStyle;
import trackdata.proto.gen.model.TargetType;

/**
 * Marks the event as an impression of the question target in the question_source display style;
 * reportClick uses it.
 */
public final class PageImpressionAction extends Lambda implements Function1<AdTarget.Builder, Unit> {
    public static final PageImpressionAction INSTANCE = new PageImpressionAction();

    public PageImpressionAction() {
        super(1);
    }

    @Override
    public final Unit invoke(AdTarget.Builder $this$AdTarget) {
        Intrinsics.b($this$AdTarget, "$receiver");
        $this$AdTarget.setTargetType(TargetType.question);
        $this$AdTarget.setAction(ActionType.impression);
        $this$AdTarget.setDisplayStyle(DisplayStyle.question_source);
        return Unit.INSTANCE;
    }
}
