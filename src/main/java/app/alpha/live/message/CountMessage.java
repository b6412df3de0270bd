/*
 * Event carrying a user id and an audience count. The mask constructor supplies the default for
 * autoDismiss before delegating, and the main constructor keeps only userId and count.
 */
package app.alpha.live.message;

import app.share.base.event.BaseEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CountMessage extends BaseEvent {

    public final String userId;
    public final int count;

    public final int getCount() {
        return count;
    }

    public final String getUserId() {
        return userId;
    }

    public CountMessage(String userId, int audience, boolean autoDismiss) {
        super();
        Intrinsics.checkParameterIsNotNull(userId, "userId");
        this.userId = userId;
        // The audience argument is exposed through getCount.
        this.count = audience;
    }

    public CountMessage(String userId, int audience, boolean autoDismiss, int mask, DefaultConstructorMarker marker) {
        // bit 4 set means autoDismiss was not passed and defaults to true
        this(userId, audience, (mask & 4) != 0 ? true : autoDismiss);
    }
}
