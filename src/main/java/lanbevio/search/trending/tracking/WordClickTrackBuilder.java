/*
 * Common-event callback for one trending board item. It reports the item's title as the single
 * word together with the item's own word request id, and unlike the list builders it sets no
 * session id.
 */
package lanbevio.search.trending.tracking;

import app.track.event.model.CommonEventBuilder;
import lanbevio.search.model.TrendingBoardItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WordClickTrackBuilder extends Lambda<Unit> implements Function1<CommonEventBuilder, Unit>{

    public final void applyWordParams(final CommonEventBuilder receiver) {
        receiver.setWordRequestId(item.getWordRequestId());
        receiver.setWord(item.getTitle());
    }

    public Unit invoke(CommonEventBuilder receiver) {
        applyWordParams(receiver);
        return Unit.INSTANCE;
    }

    public WordClickTrackBuilder(TrendingBoardItem item) {
        super(1);
        this.item = item;
    }
    private final TrendingBoardItem item;
}
