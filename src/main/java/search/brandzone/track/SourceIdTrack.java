/*
 * Writes a source id, captured at construction, into the extra-info section of an event. It writes
 * the id only when it is non-null and non-empty. A missing id therefore leaves the field unset
 * instead of sending null or an empty value. SearchTracker.trackSearchWord builds one of these
 * from its sourceId argument.
 */
package search.brandzone.track;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ExtraInfoBuilder;

public final class SourceIdTrack extends Lambda implements Function1 {
    public final /* synthetic */ String sourceId;

    public SourceIdTrack(String sourceId) {
        super(1);
        this.sourceId = sourceId;
    }

    @Override
    public Object invoke(Object receiver) {
        invoke((ExtraInfoBuilder) receiver);
        return Unit.INSTANCE;
    }

    public final void invoke(ExtraInfoBuilder extraInfoBuilder) {
        Intrinsics.checkParameterIsNotNull(extraInfoBuilder, "$receiver");
        CharSequence charSequence = this.sourceId;
        if (charSequence != null && charSequence.length() != 0) {
            extraInfoBuilder.setSourceId(this.sourceId);
        }
    }
}
