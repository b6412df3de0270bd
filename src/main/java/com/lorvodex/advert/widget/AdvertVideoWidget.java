/*
 * Video widget for a canvas ad page, built on the player's base widget. Its layout and the video,
 * cover and play-button views are supplied by resource id. Every state change from the base class
 * also toggles the play button and is passed to one optional listener. Callers bind data with
 * onDataBound and then use startPlay, pausePlay and resumePlay. release pauses the video and drops
 * the listener.
 */
package com.lorvodex.advert.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.ads.R;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.PlayerState;
import com.lorvodex.redplayer.model.RedVideoData;
import com.lorvodex.redplayer.widget.RedBaseVideoWidget;

/**
 * The video of a canvas ad page: plays the bound video over its cover and tells its listener each
 * state the player goes through (playing, paused, completed ...).
 */
public class AdvertVideoWidget extends RedBaseVideoWidget {

    public interface VideoStatusListener {
        void onStateChanged(PlayerState state);
    }

    private VideoStatusListener statusListener;

    public AdvertVideoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ads_widget_advert_video;
    }

    @Override
    public RedVideoView getVideoView() {
        return findViewById(R.id.videoView);
    }

    @Override
    public SimpleDraweeView getVideoCoverView() {
        return findViewById(R.id.adsCoverImage);
    }

    @Override
    public View getVideoPlayView() {
        return findViewById(R.id.videoPlayBtn);
    }

    @Override
    public View getVideoProgressView() {
        // This layout has no progress view.
        return null;
    }

    public void setVideoStatusListener(VideoStatusListener listener) {
        this.statusListener = listener;
    }

    @Override
    public void onVideoStatusChanged(PlayerState state) {
        super.onVideoStatusChanged(state);
        // The play button is hidden only while the video plays; every other state shows it.
        getVideoPlayView().setVisibility(state == PlayerState.STATE_PLAYING ? GONE : VISIBLE);
        if (statusListener != null) {
            statusListener.onStateChanged(state);
        }
    }

    /** Binds the video (it starts when the data asks for autoStart). */
    public void onDataBound(RedVideoData data) {
        setVideoData(data);
    }

    public void startPlay() {
        play();
    }

    /** Plays again after pausePlay, if a video was bound. */
    public void resumePlay() {
        // With no bound data there is nothing to play, and a video that is already playing is left
        // running.
        if (getVideoData() != null && !isPlaying()) {
            play();
        }
    }

    public void pausePlay() {
        if (isPlaying()) {
            pause();
        }
    }

    /** Stops the video and lets go of the listener. */
    public void release() {
        pausePlay();
        // Data stays bound, so the widget can play again, but a new listener must be set before
        // states are reported again.
        statusListener = null;
    }
}
