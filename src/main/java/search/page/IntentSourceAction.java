/*
 * Fills a common tracking event with the search keyword read from the given activity's launching
 * intent; each instance holds one activity and is passed as a one-argument function to an event
 * builder.
 */
package search.page;

import android.content.Intent;

import search.common.SearchIntentHelper;
import com.lorvodex.foundation.framework.v2.XhsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.CommonEventBuilder;

public final class IntentSourceAction extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit> {
    /**
     * Captured activity; its intent is read when the function runs, not at construction.
     */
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
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intent intent = this.$activity.getIntent();
        // Throws if the activity has no intent, before the keyword lookup runs.
        Intrinsics.checkExpressionValueIsNotNull(intent, "activity.intent");
        receiver.setKeyword(SearchIntentHelper.getKeyword(intent));
    }
}
