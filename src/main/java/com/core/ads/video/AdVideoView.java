/*
 * Wraps a VideoView that fills this frame and turns its MediaPlayer callbacks into Status values
 * for one listener. loadUrl sets the source and reports INITIALIZED. The prepared callback keeps
 * the MediaPlayer, applies the sound flag and starts playback, and only after that can onResume
 * and setVolume act on it. The host forwards its lifecycle, so playback pauses and resumes with
 * the host, and onDestroy stops playback and drops the listener.
 */
package com.core.ads.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * A video of an ad: plays one URL once and tells its listener each step (initialized, prepared,
 * first frame rendered, completed, error). The sound is on or off as set.
 */
public class AdVideoView extends FrameLayout {

    public enum Status {
        INITIALIZED, PREPARED, RENDER_START, PLAYING, PAUSED, COMPLETE, ERROR
    }

    public interface StatusListener {
        void onStatusChanged(AdVideoView video, Status status);
    }

    private final VideoView videoView;
    private StatusListener statusListener;
    /**
     * Null until the video is prepared and again after onDestroy; applyVolume and onResume both
     * check it.
     */
    private MediaPlayer mediaPlayer;
    private boolean soundOn;

    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            // A volume set before preparation was only stored, so it is applied here.
            applyVolume();
            notifyStatus(Status.PREPARED);
            videoView.start();
            notifyStatus(Status.PLAYING);
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                notifyStatus(Status.RENDER_START);
            }
            // Returning false lets the VideoView go on with its own info handling.
            return false;
        });
        videoView.setOnCompletionListener(mp -> notifyStatus(Status.COMPLETE));
        videoView.setOnErrorListener((mp, what, extra) -> {
            notifyStatus(Status.ERROR);
            // Returning true marks the error as handled, so VideoView neither shows its error
            // dialog nor calls the completion listener.
            return true;
        });
    }

    public void setVideoStatusListener(StatusListener listener) {
        this.statusListener = listener;
    }

    public void loadUrl(String url) {
        videoView.setVideoURI(Uri.parse(url));
        notifyStatus(Status.INITIALIZED);
    }

    /** Sound on (true) or muted (false). */
    public void setVolume(boolean soundOn) {
        this.soundOn = soundOn;
        applyVolume();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
        // Nothing resumes before preparation, because the prepared callback starts playback
        // itself.
        if (mediaPlayer != null && !videoView.isPlaying()) {
            videoView.start();
            notifyStatus(Status.PLAYING);
        }
    }

    public void onPause() {
        if (videoView.isPlaying()) {
            videoView.pause();
            notifyStatus(Status.PAUSED);
        }
    }

    public void onStop() {
    }

    public void onDestroy() {
        videoView.stopPlayback();
        mediaPlayer = null;
        // With the listener cleared, any late callback does nothing.
        statusListener = null;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            // Sound is all or nothing: full volume on both channels, or silence.
            float volume = soundOn ? 1f : 0f;
            try {
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException ignored) {
                // The player was released meanwhile.
            }
        }
    }

    private void notifyStatus(Status status) {
        if (statusListener != null) {
            statusListener.onStatusChanged(this, status);
        }
    }
}
