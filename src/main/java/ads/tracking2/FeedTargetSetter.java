/*
 * Stateless lambda, shared through INSTANCE, that sets the explore_feed page type on a
 * PageEventBuilder. It fills the page part, not the target, of the banner impression events sent
 * by trackBannerExp; the untyped invoke casts and returns Unit.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class FeedTargetSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.FeedTargetSetter INSTANCE = new ads.tracking2.FeedTargetSetter();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((PageEventBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PageEventBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageType(PageType.explore_feed);
    }
    
    public FeedTargetSetter() {
        super(1);
    }
}
