/*
 * Copies a tag id into the position section only when it starts with the SPV or POI resource id,
 * so any other id leaves the position tag id unset.
 */
package app.search.onebox.events;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import app.track.event.model.PositionBuilder;

public final class TagIdFilter extends Lambda<Unit> implements Function1<PositionBuilder, Unit> {
    public final String tagId;

    public TagIdFilter(String tagId) {
        super(1);
        this.tagId = tagId;
    }

    @Override
    public final Unit invoke(PositionBuilder builder) {
        // The false argument makes both prefix tests case-sensitive, and SPV is tested before POI.
        if (StringsKt.startsWith(this.tagId, GiftResource.SPV.getId(), false) || StringsKt.startsWith(this.tagId, GiftResource.POI.getId(), false)) {
            builder.setTagId(this.tagId);
        }
        return Unit.INSTANCE;
    }
}
