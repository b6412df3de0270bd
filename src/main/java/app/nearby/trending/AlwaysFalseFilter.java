package app.nearby.trending;

import p.Unit;
import p.z.c.Intrinsics;

import o.a.i0.Function;

/**
 * Stateless shared instance. It yields false for every event, whatever its content.
 */
public final class AlwaysFalseFilter implements Function {
    public static final AlwaysFalseFilter INSTANCE = new AlwaysFalseFilter();

    public final boolean filterEvent(Unit unit) {
        Intrinsics.b(unit, "it");
        return false;
    }

    @Override // o.a.i0.Function
    public Object apply(Object obj) {
        return Boolean.valueOf(filterEvent((Unit) obj));
    }
}
