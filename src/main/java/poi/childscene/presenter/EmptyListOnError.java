package poi.childscene.presenter;

import java.util.List;

import poi.model.ChildSenseItem;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps any throwable to the list from CollectionsKt.emptyList(); the throwable itself is not inspected.
 */
public final class EmptyListOnError implements Function<Throwable, List<? extends ChildSenseItem>> {
    public static final EmptyListOnError INSTANCE = new EmptyListOnError();

    @Override
    public final List<ChildSenseItem> apply(Throwable it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return CollectionsKt.emptyList();
    }
}
