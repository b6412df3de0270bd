/*
 * Event keeping only a user id. The user name is checked for null but not kept, so getUserId is
 * its only data.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class UserNameMessage extends BaseEvent {

    public final String userId;

    public final String getUserId() {
        return this.userId;
    }

    public UserNameMessage(String userId, String userName) {
        super();
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        Intrinsics.checkParameterIsNotNull(userName, "userName");
        this.userId = userId;
    }
}
