/*
 * Maps each throttled avatar click to an avatar-click event carrying the item captured at bind
 * time. onBindViewHolder feeds the result into the binder's shared event subject.
 */
package search.onebox.user;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEvent;
import search.result.convert.FollowEventType;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AvatarClickEventMapper implements Function<Unit, FollowEvent> {


    @Override
    public final FollowEvent apply(Unit unit) {
        // The Unit from the click stream carries no data and is only null-checked.
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return new FollowEvent(FollowEventType.SEARCH_ONEBOX_AVATAR_CLICK, this.item);
    }

    public AvatarClickEventMapper(OneBoxItem oneBoxItem) {
        this.item = oneBoxItem;
    }

    public final OneBoxItem item;
}
