/*
 * Click-source block for trackFilterTag that holds a tag's id, index and name and writes them into
 * the event.
 */
package poi.page;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.ClickSourceBuilder;

public final class TrackItemDetail extends Lambda<Unit> implements Function1<ClickSourceBuilder, Unit> {
    public final String $id;
    public final int $pos;
    public final String $name;

    public TrackItemDetail(String str, int i, String str2) {
        super(1);
        this.$id = str;
        this.$pos = i;
        this.$name = str2;
    }

    @Override
    public Unit invoke(ClickSourceBuilder clickSourceBuilder) {
        // The typed invoke forwards to applyItemParams and returns Unit.
        applyItemParams(clickSourceBuilder);
        return Unit.INSTANCE;
    }

    /**
     * All three values are set as given; the index gets no one added, so the caller's numbering is
     * what is sent.
     */
    public final void applyItemParams(ClickSourceBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        receiver.setId(this.$id);
        receiver.setIndex(this.$pos);
        receiver.setName(this.$name);
    }
}
