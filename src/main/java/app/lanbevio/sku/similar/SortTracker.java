package app.lanbevio.sku.similar;

import p.Unit;
import p.z.b.Function1;
import p.z.c.Intrinsics;
import p.z.c.Lambda;
import track.platform.data.model.PositionBuilder;

/**
 * Position config carrying the sort string passed to trackSort; a new instance per event since the
 * sort varies.
 */
public final class SortTracker extends Lambda implements Function1 {
    public final String sort;

    public SortTracker(String sort) {
        super(1);
        this.sort = sort;
    }

    @Override
    public Object invoke(Object o) {
        invoke((PositionBuilder) o);
        return Unit.a;
    }

    public final void invoke(PositionBuilder receiver) {
        Intrinsics.b(receiver, "$receiver");
        receiver.setSort(this.sort);
    }
}
