package search.page;

import android.content.Intent;

import search.common.SearchIntentHelper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import tracking.proto.events.model.CommonEventBuilder;

/**
 * Holds the activity until the event is built. The keyword is then read from the activity's
 * current intent, so a replaced intent gives the new keyword.
 */
public final class IntentSourceAction extends Lambda implements Function1<CommonEventBuilder, Unit> {
    public final XhsActivity $activity;

    public IntentSourceAction(XhsActivity xhsActivity) {
        super(1);
        this.$activity = xhsActivity;
    }

    @Override
    public Unit invoke(CommonEventBuilder commonEventBuilder) {
        apply(commonEventBuilder);
        return Unit.INSTANCE;
    }

    public final void apply(CommonEventBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        Intent intent = this.$activity.getIntent();
        Intrinsics.a((Object) intent, "activity.intent");
        receiver.setKeyword(SearchIntentHelper.getKeyword(intent));
    }
}
