/*
 * Stand-in for the video player SDK (com.lorvodex.redplayer), which can't be had here: the view
 * that plays a video. It decodes nothing; it keeps the loaded source and the play state, so that
 * play, pause, seek and volume behave as the callers expect. The duration stays 0 (unknown).
 */
package com.lorvodex.redplayer.manager;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.lorvodex.redplayer.model.PlayerState;

public class RedVideoView extends FrameLayout {
    private String source = "";
    private PlayerState state = PlayerState.STATE_IDLE;
    private long position;
    private long duration;
    private boolean volumeOn;

    public RedVideoView(Context context) {
        this(context, null);
    }

    public RedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String source) {
        this.source = source == null ? "" : source;
        this.position = 0;
        this.state = this.source.isEmpty() ? PlayerState.STATE_ERROR : PlayerState.STATE_PREPARED;
    }

    public String getSource() {
        return source;
    }

    public PlayerState getState() {
        return state;
    }

    public boolean isPrepared() {
        return state == PlayerState.STATE_PREPARED || state == PlayerState.STATE_PLAYING
                || state == PlayerState.STATE_PAUSED || state == PlayerState.STATE_COMPLETED;
    }

    public void start() {
        if (isPrepared()) {
            state = PlayerState.STATE_PLAYING;
        }
    }

    public void pause() {
        if (state == PlayerState.STATE_PLAYING) {
            state = PlayerState.STATE_PAUSED;
        }
    }

    public boolean isPlaying() {
        return state == PlayerState.STATE_PLAYING;
    }

    public void seekTo(long position) {
        this.position = Math.max(0, duration > 0 ? Math.min(position, duration) : position);
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void setVolumeOn(boolean volumeOn) {
        this.volumeOn = volumeOn;
    }

    public boolean isVolumeOn() {
        return volumeOn;
    }
}
