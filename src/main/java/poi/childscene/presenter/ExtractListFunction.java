package poi.childscene.presenter;

import java.util.List;

import poi.model.ChildScenes;
import poi.model.ChildSenseItem;
import o.a.i0.Function;
import p.z.c.Intrinsics;

/**
 * Maps a ChildScenes response to its item list, the only part the presenter pages through.
 */
public final class ExtractListFunction implements Function<ChildScenes, List<? extends ChildSenseItem>> {
    public static final ExtractListFunction INSTANCE = new ExtractListFunction();

    @Override
    public final List<ChildSenseItem> apply(ChildScenes it) {
        Intrinsics.b(it, "it");
        return it.getList();
    }
}
