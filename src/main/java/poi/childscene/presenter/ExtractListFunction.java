/*
 * RxJava map step that unwraps a ChildScenes response into its item list. fetchChildPois applies
 * it after recording the page index and before errors become empty lists.
 */
package poi.childscene.presenter;

import java.util.List;

import poi.model.ChildScenes;
import poi.model.ChildSenseItem;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractListFunction implements Function<ChildScenes, List<? extends ChildSenseItem>> {
    public static final ExtractListFunction INSTANCE = new ExtractListFunction();

    @Override
    public final List<ChildSenseItem> apply(ChildScenes it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it.getList();
    }
}
