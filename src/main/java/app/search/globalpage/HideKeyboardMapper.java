/*
 * Maps each hide-keyboard event, a Unit, to false, so the controller can push a false into its
 * show-keyboard-or-not subject whenever the keyboard should hide.
 */
package app.search.globalpage;

import io.reactivex.functions.Function;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardMapper implements Function<Unit, Boolean> {
    public static final HideKeyboardMapper INSTANCE = new HideKeyboardMapper();

    public final boolean map(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return false;
    }

    @Override
    public Boolean apply(Unit unit) {
        return map(unit);
    }
}
