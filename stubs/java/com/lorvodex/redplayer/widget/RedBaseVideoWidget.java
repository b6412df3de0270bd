/*
 * Stand-in for the video player SDK (com.lorvodex.redplayer), which can't be had here: the base of
 * a video widget. It inflates the subclass's layout, binds the video data to the subclass's
 * RedVideoView, drives play / pause / seek / volume on it and reports each state change and tap
 * to the subclass's hooks.
 */
package com.lorvodex.redplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.PlayerState;
import com.lorvodex.redplayer.model.RedVideoData;

public abstract class RedBaseVideoWidget extends FrameLayout {
    private RedVideoData videoData;

    public RedBaseVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
    }

    public abstract int getLayoutId();

    public abstract RedVideoView getVideoView();

    public abstract SimpleDraweeView getVideoCoverView();

    public abstract View getVideoPlayView();

    public abstract View getVideoProgressView();

    public RedVideoData getVideoData() {
        return videoData;
    }

    /** Binds the data (the subclass loads it into its view), sets the volume and starts when asked. */
    public void setVideoData(RedVideoData data) {
        this.videoData = data;
        bindVideoData(data);
        SimpleDraweeView cover = getVideoCoverView();
        if (cover != null && !data.getCoverUrl().isEmpty()) {
            cover.setImageURI(data.getCoverUrl());
        }
        setVolume(!data.getMute());
        if (data.getAutoStart()) {
            play();
        }
    }

    public void bindVideoData(RedVideoData data) {
        getVideoView().load(data.getVideoSource());
    }

    /** Shows the cover over the video (true) or takes it away (false). */
    public void onVideoStatusChanged(boolean coverVisible) {
        SimpleDraweeView cover = getVideoCoverView();
        if (cover != null) {
            cover.setVisibility(coverVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void onVideoStatusChanged(PlayerState state) {
    }

    public void onPositionChanged(long position, long duration) {
    }

    public void emitWidgetClick(MotionEvent event) {
    }

    public void play() {
        getVideoView().start();
        if (getVideoView().isPlaying()) {
            onVideoStatusChanged(false);
        }
        onVideoStatusChanged(getVideoView().getState());
    }

    public void pause() {
        getVideoView().pause();
        onVideoStatusChanged(getVideoView().getState());
    }

    public void restart() {
        seekTo(0);
        play();
    }

    public boolean isPlaying() {
        return getVideoView().isPlaying();
    }

    public boolean isPlayerReady() {
        return getVideoView().isPrepared() && getVideoView().getDuration() > 0;
    }

    public long getCurrentPosition() {
        return getVideoView().getCurrentPosition();
    }

    public long getDuration() {
        return getVideoView().getDuration();
    }

    public void seekTo(long position) {
        getVideoView().seekTo(position);
        onPositionChanged(getVideoView().getCurrentPosition(), getVideoView().getDuration());
    }

    public void setVolume(boolean on) {
        getVideoView().setVolumeOn(on);
    }

    public boolean isVolumeOn() {
        return getVideoView().isVolumeOn();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            emitWidgetClick(event);
        }
        return true;
    }
}
