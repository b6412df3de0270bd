/*
 * Fills the position block of a word event with the one-based row position and the suggestion's
 * own type.
 */
package search.tracking;

import lanbevio.search.model.SearchSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.track.event.model.PositionBuilder;

public final class WordPositionBuilder extends Lambda<Unit> implements Function1<PositionBuilder, Unit> {
    public final SearchSuggestion info;
    public final int position;

    public WordPositionBuilder(int i, SearchSuggestion searchSuggestion) {
        super(1);
        this.position = i;
        this.info = searchSuggestion;
    }

    @Override
    public Unit invoke(PositionBuilder positionBuilder) {
        PositionBuilder positionBuilder2 = positionBuilder;
        Intrinsics.checkParameterIsNotNull(positionBuilder2, "$receiver");
        // Adapter position 2 is sent as 3. Unlike user events, the type here comes from the
        // suggestion and is not fixed.
        positionBuilder2.setPosition(this.position + 1);
        positionBuilder2.setType(this.info.getType());
        return Unit.INSTANCE;
    }
}
