/*
 * Maps each throttled click on the card view to a user-click event carrying the item captured at
 * bind time; the binder subscribes its shared event subject to the result.
 */
package search.onebox.user;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEvent;
import search.result.convert.FollowEventType;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class UserClickEventMapper implements Function<Unit, FollowEvent> {


    @Override
    public final FollowEvent apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return new FollowEvent(FollowEventType.SEARCH_ONEBOX_USER_CLICK, this.item);
    }

    public UserClickEventMapper(OneBoxItem oneBoxItem) {
        this.item = oneBoxItem;
    }

    public final OneBoxItem item;
}
