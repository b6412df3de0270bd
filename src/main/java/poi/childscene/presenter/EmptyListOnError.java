package poi.childscene.presenter;

import java.util.List;

import poi.model.ChildSenseItem;
import o.a.i0.Function;
import p.t.m_2;
import p.z.c.Intrinsics;

/**
 * Maps any throwable to the list from m_2.a(); the throwable itself is not inspected.
 */
public final class EmptyListOnError implements Function<Throwable, List<? extends ChildSenseItem>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final List<ChildSenseItem> apply(Throwable it) {
        Intrinsics.b(it, "it");
        return m_2.a();
    }
}
