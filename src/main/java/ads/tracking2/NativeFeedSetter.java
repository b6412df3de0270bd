/*
 * Stateless lambda, shared through INSTANCE, that sets the explore_feed page type on a
 * PageEventBuilder. trackNativeEvent attaches it as the page part of native video impressions; the
 * untyped invoke casts its argument to PageEventBuilder and returns Unit.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageEventBuilder;
import app.track.event.model.PageType;

public final class NativeFeedSetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ads.tracking2.NativeFeedSetter INSTANCE = new ads.tracking2.NativeFeedSetter();
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((PageEventBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PageEventBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        builder.setPageType(PageType.explore_feed);
    }
    
    public NativeFeedSetter() {
        super(1);
    }
}
