/*
 * Implements VideoPlayer on top of a RedSplashVideoWidget. The widget plays the video and is the
 * view returned by getRealView. An inner adapter turns the widget's PlaybackState callbacks into
 * VideoStatus values for the registered listener. loadUrl sets up one autoplayed, non-looping pass
 * with tracking and caching off. Of the lifecycle methods, only onDestroy acts: it drops the
 * adapter and releases the widget.
 */
package ad.video.player;

import android.view.View;

import app.module.player.controller.VideoController;
import app.module.player.state.PlaybackState;

import com.lorvodex.advert.widget.RedSplashVideoWidget;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.RedVideoData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SplashVideoPlayer implements VideoPlayer {

  /**
   * The adapter currently registered on the widget. It is null before the first
   * setVideoStatusListener and after onDestroy.
   */
  public StatusListenerAdapter statusListener;
  public final RedSplashVideoWidget videoWidget;

  static {
    new Companion(null);
  }

  public SplashVideoPlayer(@NotNull RedSplashVideoWidget redSplashVideoWidget) {
    Intrinsics.checkParameterIsNotNull(redSplashVideoWidget, "redPlayerView");
    this.videoWidget = redSplashVideoWidget;
  }

  @Override
  public void setVideoStatusListener(@NotNull VideoStatusListener videoStatusListener) {
    Intrinsics.checkParameterIsNotNull(videoStatusListener, "listener");
    // The previous adapter is removed first, so a replaced listener stops getting events and at
    // most one adapter from this player stays registered.
    if (this.statusListener != null) {
      this.videoWidget.removeVideoStatusChangedListener(this.statusListener);
    }
    this.statusListener = new StatusListenerAdapter(videoStatusListener);
    if (this.statusListener != null) {
      this.videoWidget.setVideoStatusChangedListener(this.statusListener);
    }
  }

  @Override
  public void loadUrl(@NotNull String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
    VideoController videoController = this.videoWidget.getVideoController();
    // Looping and autoplay are set on the widget's controller before the video data is handed
    // over.
    videoController.setLooping(false);
    videoController.setAutoPlay(true);
    RedSplashVideoWidget redSplashVideoWidget = this.videoWidget;
    RedVideoData redVideoData = new RedVideoData();
    redVideoData.setUrl(url);
    // This load is made with tracking and caching turned off.
    redVideoData.setTrackEnabled(false);
    redVideoData.setCacheEnabled(false);
    redSplashVideoWidget.loadVideo(redVideoData);
  }

  @Override
  public long getDuration() {
    return this.videoWidget.getDuration();
  }

  @Override
  public long getCurrentPosition() {
    // The position is the widget's latest recorded position.
    return this.videoWidget.getLatestPosition();
  }

  @Override
  public void onCreate() {
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onDestroy() {
    // Clearing the field means a later setVideoStatusListener skips the removal step and only
    // registers a new adapter.
    this.statusListener = null;
    this.videoWidget.release();
  }

  @NotNull
  @Override
  public View getRealView() {
    // The widget itself is the view that callers place in their layout.
    return this.videoWidget;
  }

  @Override
  public void setVolume(boolean isMute) {
    this.videoWidget.setVolume(isMute);
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  /**
   * An inner class, so each callback can pass the owning SplashVideoPlayer as the source player.
   */
  public final class StatusListenerAdapter implements RedVideoView.OnVideoStatusChangedListener {

    public final VideoStatusListener listener;

    public StatusListenerAdapter(@NotNull VideoStatusListener videoStatusListener) {
      Intrinsics.checkParameterIsNotNull(videoStatusListener, "listener");
      this.listener = videoStatusListener;
    }

    @Override
    public void onVideoStatusChanged(@NotNull PlaybackState playbackState) {
      Intrinsics.checkParameterIsNotNull(playbackState, "currentState");
      // Each PlaybackState maps to the VideoStatus of the same name. Any other state reaches the
      // default branch and is not passed on.
      switch (playbackState) {
        case STATE_ERROR:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_ERROR);
          return;
        case STATE_IDLE:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_IDLE);
          return;
        case STATE_PREPARING:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_PREPARING);
          return;
        case STATE_PREPARED:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_PREPARED);
          return;
        case STATE_PLAYING:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_PLAYING);
          return;
        case STATE_PAUSED:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_PAUSED);
          return;
        case STATE_COMPLETED:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_COMPLETED);
          return;
        case STATE_RENDERING_START:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_RENDERING_START);
          return;
        case STATE_BUFFERING_START:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_BUFFERING_START);
          return;
        case STATE_BUFFERING_END:
          this.listener.onStateChanged(SplashVideoPlayer.this, VideoStatus.STATE_BUFFERING_END);
          return;
        default:
          return;
      }
    }
  }
}
