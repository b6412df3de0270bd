/*
 * RxJava mapping function, shared through one INSTANCE, that turns every non-null Unit event into
 * false; a null Unit fails the parameter check and throws.
 */
package app.nearby.trending;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

public final class AlwaysFalseFilter implements Function {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    public final boolean filterEvent(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return false;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return Boolean.valueOf(filterEvent((Unit) obj));
    }
}
