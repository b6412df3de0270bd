/*
 * RxJava mapping function that turns every Unit it receives into true, discarding the value;
 * INSTANCE is a shared stateless copy.
 */
package alpha.cyvalia.nameedit;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AlwaysTrueMapper<T, R> implements Function<T, R> {
    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper<>();

    /**
     * Throws on a null unit through the Kotlin null check; any other input yields true.
     */
    public final boolean mapToTrue(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return true;
    }

    @Override
    public Object apply(Object obj) {
        return mapToTrue((Unit) obj);
    }
}
