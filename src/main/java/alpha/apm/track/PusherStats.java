/*
 * Sends push-stream events from a live room to ApmTracker as named custom events, each map
 * starting with the shared fields from fillCommonParams and then adding its own. Two start stamps,
 * taken from SystemClock.elapsedRealtime by markCameraStart and markConnectStart, let the
 * first-frame, camera-open and connect reports attach an elapsed time in milliseconds, so each
 * mark call has to come before its report. The other reports carry no measured time, and reportQos
 * flattens a stats Bundle into string fields.
 */
package alpha.apm.track;

import android.os.Bundle;
import android.os.SystemClock;

import account.AccountManager;

import app.main.alpha.room.pusher.PusherEventListener;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 上报推流相关自定义事件
 */
public final class PusherStats implements PusherEventListener {

    static {
        new Companion(null);
    }

    /**
     * Start stamps in elapsedRealtime milliseconds, which keep counting through deep sleep and
     * ignore wall-clock changes; -1 means no mark has been taken since construction or, for the
     * camera stamp, since the last first-frame report.
     */
    public long cameraStartTime;
    public long connectStartTime;
    public final String roomId;
    /**
     * Sent as sdk_version with every event; it holds whatever setSdkVersion stored last, so events
     * sent before that call carry the constructor's value.
     */
    public String sdkVersion;


    public PusherStats( String roomId) {
        Intrinsics.checkParameterIsNotNull(roomId, "roomId");
        this.roomId = roomId;
        this.cameraStartTime = -1;
        this.connectStartTime = -1;
        this.sdkVersion = "";
    }

    /**
     * Each event builds a fresh map and calls this first, so shared keys never carry over between
     * events; the event keys put afterwards all use other names and never overwrite these four.
     */
    public final void fillCommonParams(HashMap<String, String> hashMap) {
        hashMap.put("sdk_version", this.sdkVersion);
        hashMap.put("platform", "Android");
        hashMap.put("room_id", this.roomId);
        // The user id is read from AccountManager at each call, so events follow the account
        // signed in at send time.
        hashMap.put("user_id", AccountManager.getUserInfo().getUserid());
    }

    public void markConnectStart() {
        this.connectStartTime = SystemClock.elapsedRealtime();
    }

    public void markCameraStart() {
        this.cameraStartTime = SystemClock.elapsedRealtime();
    }

    public void setSdkVersion( String sdkVersion) {
        Intrinsics.checkParameterIsNotNull(sdkVersion, "sdkVersion");
        this.sdkVersion = sdkVersion;
    }

    public void reportNetBusy() {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        // Untimed events go through trackCustomEvent$default with mask 4, so the tracker picks its
        // own third argument instead of a duration computed here.
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_pusher_net_busy", hashMap, 0, 4, null);
    }

    
    @Override // app.main.alpha.room.pusher.PusherEventListener
    public void onErrorEvent(int errorCode, String errorMsg) {
        Intrinsics.checkParameterIsNotNull(errorMsg, "errorMsg");
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        hashMap.put("error_code", String.valueOf(errorCode));
        hashMap.put("error_msg", errorMsg);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_pusher_error", hashMap, 0, 4, null);
    }

    public void onFirstFrameAvailable() {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        // Reports only while a camera mark is pending: with markCameraStart at 10,000 ms and this
        // call at 10,350 ms, the event carries 350; without a mark nothing is sent.
        if (this.cameraStartTime > 0) {
            ApmTracker.INSTANCE.trackCustomEvent("alpha_pusher_first_frame_available", hashMap, SystemClock.elapsedRealtime() - this.cameraStartTime);
            // Clearing the stamp makes later frames silent until the next markCameraStart, so one
            // mark yields at most one first-frame event.
            this.cameraStartTime = -1;
        }
    }

    @Override // app.main.alpha.room.pusher.PusherEventListener
    public void reportConnectSuccess(boolean useDns) {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        hashMap.put("use_dns", useDns ? "1" : "0");
        // Connect time counts from the last markConnectStart, and the stamp is kept, so repeated
        // successes all measure from that same mark.
        ApmTracker.INSTANCE.trackCustomEvent("alpha_pusher_connect_succ", hashMap, SystemClock.elapsedRealtime() - this.connectStartTime);
    }

    public void reportOpenCameraSuccess() {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        // Shares the camera stamp with onFirstFrameAvailable but does not clear it, so this report
        // leaves the first-frame report able to fire.
        ApmTracker.INSTANCE.trackCustomEvent("alpha_pusher_open_camera_succ", hashMap, SystemClock.elapsedRealtime() - this.cameraStartTime);
    }

    public void reportPushBegin() {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_pusher_push_begin", hashMap, 0, 4, null);
    }

    public void reportQos(Bundle bundle) {
        String cpu;
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        // Bundle getters with a default return that default when a key is missing or mapped to
        // null, so both string values pass the not-null checks below, and absent numbers report as
        // 0.
        String serverIp = bundle.getString("SERVER_IP", "");
        int videoWidth = bundle.getInt("VIDEO_WIDTH", 0);
        int videoHeight = bundle.getInt("VIDEO_HEIGHT", 0);
        int netSpeed = bundle.getInt("NET_SPEED", 0);
        int fps = bundle.getInt("VIDEO_FPS", 0);
        cpu = bundle.getString("CPU_USAGE", "0");
        int videoBitrate = bundle.getInt("VIDEO_BITRATE", 0);
        int audioBitrate = bundle.getInt("AUDIO_BITRATE", 0);
        int videoCache = bundle.getInt("VIDEO_CACHE", 0);
        int audioCache = bundle.getInt("AUDIO_CACHE", 0);
        int videoDrop = bundle.getInt("VIDEO_DROP", 0);
        int audioDrop = bundle.getInt("AUDIO_DROP", 0);
        int gop = bundle.getInt("VIDEO_GOP", 0);
        Intrinsics.checkExpressionValueIsNotNull(serverIp, "serverIp");
        hashMap.put("server_ip", serverIp);
        hashMap.put("video_width", String.valueOf(videoWidth));
        hashMap.put("video_height", String.valueOf(videoHeight));
        hashMap.put("net_speed", String.valueOf(netSpeed));
        hashMap.put("fps", String.valueOf(fps));
        Intrinsics.checkExpressionValueIsNotNull(cpu, "cpu");
        hashMap.put("cpu", cpu);
        hashMap.put("vra", String.valueOf(videoBitrate));
        hashMap.put("ara", String.valueOf(audioBitrate));
        hashMap.put("video_cache", String.valueOf(videoCache));
        hashMap.put("audio_cache", String.valueOf(audioCache));
        hashMap.put("video_drop", String.valueOf(videoDrop));
        hashMap.put("audio_drop", String.valueOf(audioDrop));
        hashMap.put("gop", String.valueOf(gop));
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_pusher_qos", hashMap, 0, 4, null);
    }

    public void reportStartPush() {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_pusher_start_push", hashMap, 0, 4, null);
    }

    public void reportStartVideoEncoder() {
        HashMap hashMap = new HashMap();
        fillCommonParams(hashMap);
        ApmTracker.trackCustomEvent$default(ApmTracker.INSTANCE, "alpha_pusher_start_video_encoder", hashMap, 0, 4, null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion( DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
