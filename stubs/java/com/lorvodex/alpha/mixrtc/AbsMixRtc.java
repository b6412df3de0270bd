/*
 * Stand-in for the live video/RTC player (the mixing RTC engine behind the live room), which can't
 * be had here: a plain stand-in with only the members that compiled code calls. It decodes and
 * shows nothing; it keeps the stream it was last told to play, so the room's code runs. For the
 * host it keeps the capture and preview settings, and entering a room as ANCHOR reports the room
 * entered and the push started to its event listener, as the engine does once connected. For a
 * viewer's player it keeps the view, scene, render mode and sound, and joining with a player
 * reports the play started to its player listener.
 */
package com.lorvodex.alpha.mixrtc;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import app.alpha.user.UserModel;
import lib.common.alpha.rtc.CommentController;
import lib.common.alpha.rtc.RenderConfig;
import lib.common.alpha.rtc.RtcEventListener;
import lib.common.alpha.rtc.RtcRole;
import lib.common.alpha.rtc.TrtcParams;
import lib.common.alpha.rtc.VideoFrameCallback;
import shared.modules.alpha.rtc.MixRtcListener;
import shared.modules.alpha.rtc.MixScene;
import shared.modules.alpha.rtc.PlayerView;
import shared.modules.alpha.rtc.RenderMode;

public class AbsMixRtc implements LifecycleObserver {
    private Context context;
    private int rtcType;
    private int options;
    private RtcRole role;
    private RtcEventListener eventListener;
    private VideoFrameCallback videoFrameCallback;
    private CommentController captureConfig;
    private boolean logEnabled;
    private UserModel previewView;
    private RenderConfig renderConfig;
    private TrtcParams roomParams;
    private boolean frontCamera = true;
    private boolean mirror;

    public AbsMixRtc() {
    }

    public AbsMixRtc(Context context, int rtcType, int options) {
        this.context = context;
        this.rtcType = rtcType;
        this.options = options;
    }

    public void setRole(RtcRole role) {
        this.role = role;
    }

    public void setEventListener(RtcEventListener listener) {
        this.eventListener = listener;
    }

    public void setVideoFrameCallback(VideoFrameCallback callback) {
        this.videoFrameCallback = callback;
    }

    public void setCaptureConfig(CommentController config) {
        this.captureConfig = config;
        this.frontCamera = config.isFrontCamera();
    }

    public void enableLog(boolean enabled) {
        this.logEnabled = enabled;
    }

    public void startPreview(UserModel view, RenderConfig config) {
        this.previewView = view;
        this.renderConfig = config;
        this.frontCamera = config.isFrontCamera();
        this.mirror = config.isMirror();
    }

    /** Enters the room; as ANCHOR with a preview running, the stream is pushed. */
    public void enterRoom(TrtcParams params, RtcRole role) {
        this.roomParams = params;
        this.role = role;
        if (eventListener != null) {
            eventListener.onRoomEntered();
            if (role == RtcRole.ANCHOR && previewView != null) {
                eventListener.onPushSuccess();
            }
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void enableMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public RtcRole getRole() {
        return role;
    }

    public TrtcParams getRoomParams() {
        return roomParams;
    }

    public UserModel getPreviewView() {
        return previewView;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public boolean isMirror() {
        return mirror;
    }
    private String stream;
    private int position;
    private boolean timeshift;

    /** Plays a stream: a timeshift id from a position in seconds, or a stream URL. */
    public void playStream(String stream, int position, boolean timeshift) {
        this.stream = stream;
        this.position = position;
        this.timeshift = timeshift;
    }

    public String getStream() {
        return stream;
    }

    public int getPosition() {
        return position;
    }

    public boolean isTimeshift() {
        return timeshift;
    }

    private PlayerView playerView;
    private boolean trtcPlayer;
    private MixRtcListener playerListener;
    private MixScene scene;
    private RenderMode renderMode;
    private boolean audioMuted;

    public void setListener(MixRtcListener listener) {
        this.playerListener = listener;
    }

    public void setScene(MixScene scene) {
        this.scene = scene;
    }

    public void setRenderMode(RenderMode renderMode) {
        this.renderMode = renderMode;
    }

    /** Takes the view that a viewer's stream is drawn into; trtc tells whether TRTC plays it. */
    public void attachPlayer(boolean trtc, PlayerView view) {
        this.trtcPlayer = trtc;
        this.playerView = view;
    }

    /** Plays the room's stream (params' play URL) into the view and reports the play started. */
    public void joinRoomWithPlayer(TrtcParams params, PlayerView view) {
        this.roomParams = params;
        this.playerView = view;
        playStream(params.getPlayUrl(), 0, params.getPlayback());
        if (playerListener != null) {
            playerListener.onPlayStarted();
        }
    }

    /** Mutes or unmutes a user's sound; "" is the stream being played. */
    public void setAudioMuted(String userId, boolean muted) {
        this.audioMuted = muted;
    }

    /** Stops playing and lets go of the view and the listener. */
    public void destroy() {
        stream = null;
        playerView = null;
        playerListener = null;
        roomParams = null;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }
}
