/*
 * Event holding a user id and a follow flag. Constructing one has a side effect on shared state
 * whenever the user id equals the host user id in AccountHolder.
 */
package app.alpha.live.message;

import app.alpha.admin.AccountHolder;
import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.Intrinsics;

public final class FollowEvent extends BaseEvent {

    public final boolean followFlag;

    public final String userId;

    public final boolean getFollowFlag() {
        return followFlag;
    }

    public final String getUserId() {
        return userId;
    }

    public FollowEvent(String userId, boolean followFlag) {
        super();
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.userId = userId;
        this.followFlag = followFlag;
        // Mirrors the flag into the account holder when the event is about the host user
        if (Intrinsics.areEqual(this.userId, AccountHolder.INSTANCE.getHostUserId())) {
            // This runs on every construction, so creating an event for the host changes
            // AccountHolder even if the event is never posted.
            AccountHolder.INSTANCE.setPaused(followFlag);
        }
    }
}
