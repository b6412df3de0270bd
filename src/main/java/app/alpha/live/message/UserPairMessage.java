/*
 * Event whose constructor only null-checks userId and userName. None of the arguments are stored.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class UserPairMessage extends BaseEvent {

    public UserPairMessage(boolean cancelled, String userId, String userName) {
        super();
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
    }
}
