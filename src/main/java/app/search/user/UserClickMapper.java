/*
 * Stateless RxJava mapper that turns each row click into ClickType.USER_CLICK, shared through
 * INSTANCE.
 */
package app.search.user;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserClickMapper implements Function<Unit, ClickType> {
    public static final UserClickMapper INSTANCE = new UserClickMapper();

    UserClickMapper() {
    }

    @Override
    @NotNull
    public final ClickType apply(@NotNull Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return ClickType.USER_CLICK;
    }
}
