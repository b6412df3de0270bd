/*
 * Event wrapping a non-null RoomUserInfoBean, which getUser returns as the same reference.
 */
package app.alpha.live.message;

import com.lorvodex.alpha.bean.RoomUserInfoBean;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class RoomUserMessage extends BaseEvent {

    public final RoomUserInfoBean user;

    public final RoomUserInfoBean getUser() {
        return this.user;
    }

    public RoomUserMessage(RoomUserInfoBean user) {
        super();
        Intrinsics.checkParameterIsNotNull(user, "user");
        this.user = user;
    }
}
