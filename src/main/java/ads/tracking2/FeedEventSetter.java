/*
 * Lambda that sets a caller-chosen page type on a PageEventBuilder; trackFeedEvent builds a new
 * one per call, so the page type can vary, unlike the fixed explore_feed setters. The pageType is
 * passed on unchecked.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class FeedEventSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PageType pageType;
    
    public FeedEventSetter(PageType pageType) {
        super(1);
        this.pageType = pageType;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((PageEventBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PageEventBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageType(pageType);
    }
}
