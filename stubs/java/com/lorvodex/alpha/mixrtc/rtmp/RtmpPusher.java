/*
 * Stand-in for the RTC SDK's RTMP pusher (the engine kind that pushes the host's stream over
 * RTMP), which can't be had here: the mixing engine stand-in plus the pusher's statistics listener,
 * which hears the connect once the room is entered.
 */
package com.lorvodex.alpha.mixrtc.rtmp;

import android.content.Context;

import app.main.alpha.room.pusher.PusherEventListener;
import com.lorvodex.alpha.mixrtc.AbsMixRtc;
import lib.common.alpha.rtc.RtcRole;
import lib.common.alpha.rtc.TrtcParams;

public class RtmpPusher extends AbsMixRtc {
    private PusherEventListener pusherStats;

    public RtmpPusher(Context context, int options) {
        super(context, 2, options);
    }

    public void setPusherStats(PusherEventListener listener) {
        this.pusherStats = listener;
    }

    @Override
    public void enterRoom(TrtcParams params, RtcRole role) {
        if (pusherStats != null) {
            pusherStats.reportConnectSuccess(false);
        }
        super.enterRoom(params, role);
    }
}
