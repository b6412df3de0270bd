/*
 * Event for a user card. It checks that userId, avatar and userName are non-null, anonymous may
 * take either value, and no argument is stored.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class UserCardMessage extends BaseEvent {

    public UserCardMessage(String userId, String avatar, String userName, boolean anonymous) {
        super();
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(avatar, "avatar");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
    }
}
