/*
 * Rx consumer for a room-auth result. It logs the received LiveRoomAuth under the
 * AlphaAudiencePresenter tag, then runs the optional callback, which receives nothing from the
 * auth value.
 */
package com.lorvodex.alpha.audience;

import com.lorvodex.alpha.bean.LiveRoomAuth;

import app.alpha.utils.AlphaLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function0;

public final class AlphaAudiencePresenterAuthConsumer<T> implements Consumer<LiveRoomAuth> {
    public final Function0 callback;

    public AlphaAudiencePresenterAuthConsumer(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(LiveRoomAuth liveRoomAuth) {
        AlphaLogger.info("AlphaAudiencePresenter", null, "room auth: " + liveRoomAuth);
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
