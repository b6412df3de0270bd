/*
 * Stateless RxJava mapper that turns each follow-button click into
 * ClickType.FOLLOW_OR_UNFOLLOW_CLICK, shared through INSTANCE.
 */
package app.search.user;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class FollowClickMapper implements Function<Unit, ClickType> {
    public static final FollowClickMapper INSTANCE = new FollowClickMapper();

    FollowClickMapper() {
    }

    @Override
    @NotNull
    public final ClickType apply(@NotNull Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return ClickType.FOLLOW_OR_UNFOLLOW_CLICK;
    }
}
