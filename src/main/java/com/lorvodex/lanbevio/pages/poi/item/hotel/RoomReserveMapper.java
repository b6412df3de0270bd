/*
 * Turns a click on a room section's "more info" entry into a (RESERVE_LIST, ReserveInfo) event for
 * the binder's reservation stream.
 */
package com.lorvodex.lanbevio.pages.poi.item.hotel;

import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

import poi.model.ReserveInfo;
import poi.model.RoomEventType;
import poi.model.RoomInfo;

public final class RoomReserveMapper implements Function<Unit, Pair<RoomEventType, ReserveInfo>> {
    /**
     * Held from bind time; its reserve info is read only when a click arrives, not at
     * construction.
     */
    public final RoomInfo roomInfo;

    public RoomReserveMapper(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
    }

    @Override
    public final Pair<RoomEventType, ReserveInfo> apply(Unit unit) {
        RoomEventType roomEventType = RoomEventType.RESERVE_LIST;
        ReserveInfo reserveInfo = this.roomInfo.getReserveInfo();
        // A missing ReserveInfo is replaced by a new empty one, so the emitted pair never carries
        // null.
        if (reserveInfo == null) {
            reserveInfo = new ReserveInfo();
        }
        return TuplesKt.to(roomEventType, reserveInfo);
    }
}
