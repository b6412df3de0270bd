/*
 * Maps each Unit emission, such as a click, to true, so a Unit stream can feed a Boolean subject;
 * one shared INSTANCE is enough.
 */
package alpha.fans.club.profile;

import io.reactivex.functions.Function;

import kotlin.Unit;

/**
 * 始终返回true
 */
public final class AlwaysTrueMapper implements Function<Unit, Boolean> {

    public static final AlwaysTrueMapper INSTANCE = new AlwaysTrueMapper();

    public final boolean alwaysTrue(Unit unit) {
        return true;
    }

    @Override
    public Boolean apply(Unit unit) {
        return alwaysTrue(unit);
    }

    AlwaysTrueMapper() {
    }

}
