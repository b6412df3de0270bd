package com.lorvodex.alpha.audience;

import com.lorvodex.alpha.bean.LiveRoomAuth;

import shared.core.live.util.LiveLogger;

import o.a.i0.g_2;

import p.q_2;
import p.z.b.a;

/**
 * Logs the room auth result, then runs the optional callback; a null callback leaves only the log.
 */
public final class AlphaAudiencePresenterAuthConsumer<T> implements g_2<LiveRoomAuth> {
    public final a callback;

    public AlphaAudiencePresenterAuthConsumer(a function0) {
        this.callback = function0;
    }

    @Override
    public final void accept(LiveRoomAuth liveRoomAuth) {
        // Logging comes first so the auth result is recorded even if the callback throws.
        LiveLogger.INSTANCE.logAuth(liveRoomAuth);
        a function0 = this.callback;
        if (function0 != null) {
            q_2 unit = (q_2) function0.invoke();
        }
    }
}
