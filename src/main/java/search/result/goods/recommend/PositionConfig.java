/*
 * Tracking callback that writes a 1-based list index into a position builder. GoodsImageView
 * creates it with its position relative to the start of the goods results.
 */
package search.result.goods.recommend;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.track.event.model.Position;

public final class PositionConfig extends Lambda implements Function1 {
    public final int position;

    public PositionConfig(int position) {
        super(1);
        this.position = position;
    }

    @Override
    public Object invoke(Object o) {
        invoke((Position.Builder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(Position.Builder positionBuilder) {
        int pos = this.position;
        // Tracked index is 1-based; negative positions fall back to 1
        int index = 1;
        // Example: 0 becomes 1, 4 becomes 5, and -2 becomes 1.
        if (pos >= 0) {
            index = 1 + pos;
        }
        positionBuilder.setIndex(index);
    }
}
