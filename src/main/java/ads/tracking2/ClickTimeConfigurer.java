/*
 * Lambda that writes a click time into a PageEventBuilder as the page duration.
 */
package ads.tracking2;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.track.event.model.PageEventBuilder;

public final class ClickTimeConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final long time;
    
    public ClickTimeConfigurer(long time) {
        super(1);
        this.time = time;
    }
    
    @java.lang.Override()
    public java.lang.Object invoke(java.lang.Object builder) {
        invoke((PageEventBuilder) builder);
        return Unit.INSTANCE;
    }
    
    public final void invoke(PageEventBuilder builder) {
        Intrinsics.checkParameterIsNotNull(builder, "$receiver");
        // The long is narrowed to int, so values beyond the int range wrap; for example 2147483648
        // becomes -2147483648.
        builder.setDuration((int) time);
    }
}
