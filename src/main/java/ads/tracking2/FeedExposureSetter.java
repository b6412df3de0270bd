/*
 * Stateless lambda, shared through INSTANCE, that sets the explore_feed page type on a
 * PageEventBuilder. It is the page part of the landing event sent by trackLanding; the untyped
 * invoke casts to PageEventBuilder and returns Unit.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class FeedExposureSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.FeedExposureSetter INSTANCE = new ads.tracking2.FeedExposureSetter();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((PageEventBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PageEventBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageType(PageType.explore_feed);
    }
    
    public FeedExposureSetter() {
        super(1);
    }
}
