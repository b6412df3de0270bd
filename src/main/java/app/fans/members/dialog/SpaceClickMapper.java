/*
 * Turns each click event into true, so the member dialog can feed taps on its empty space area
 * into its dismiss stream.
 */
package app.fans.members.dialog;

import io.reactivex.functions.Function;

import kotlin.Unit;

public final class SpaceClickMapper implements Function<Unit, Boolean> {
    public static final SpaceClickMapper INSTANCE = new SpaceClickMapper();

    public final boolean mapToTrue(Unit it) {
        return true;
    }

    @Override
    public Boolean apply(Unit unit) {
        return mapToTrue(unit);
    }
}
