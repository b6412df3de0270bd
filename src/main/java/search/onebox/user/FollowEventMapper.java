/*
 * Maps each follow-button click to a SEARCH_ONEBOX_FOLLOW event whose payload is a FollowAction
 * wrapping this mapper, which defers the actual toggle to whoever handles the event.
 */
package search.onebox.user;

import com.lorvodex.redview.multiadapter.KotlinViewHolder;

import lanbevio.search.model.OneBoxItem;
import search.result.convert.FollowEvent;
import search.result.convert.FollowEventType;

import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class FollowEventMapper implements Function<Unit, FollowEvent> {


    @Override
    public final FollowEvent apply(Unit unit) {
        Intrinsics.checkParameterIsNotNull(unit, "it");
        return new FollowEvent(FollowEventType.SEARCH_ONEBOX_FOLLOW, new FollowAction(this));
    }

    /**
     * Binder, holder and item are captured at bind time and read later by FollowAction when it is
     * invoked.
     */
    public FollowEventMapper(OneBoxUserBinder oneBoxUserBinder, KotlinViewHolder kotlinViewHolder, OneBoxItem oneBoxItem) {
        this.binder = oneBoxUserBinder;
        this.holder = kotlinViewHolder;
        this.item = oneBoxItem;
    }

    public final OneBoxUserBinder binder;
    public final KotlinViewHolder holder;
    public final OneBoxItem item;
}
