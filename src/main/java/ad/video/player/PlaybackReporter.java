/*
 * Listens for VideoPlayer status changes and turns two of them into APM trace events. STATE_ERROR
 * sends an error event carrying the player's current position, and STATE_RENDERING_START sends a
 * success event. All other statuses are ignored.
 */
package ad.video.player;

import ad.video.player.VideoPlayer.VideoStatus;
import ad.video.player.VideoPlayer.VideoStatusListener;
import app.core.apm.track.ApmEventType;
import app.core.apm.track.TrackEvent;
import app.core.apm.track.TrackEvent.ApmEventParams;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PlaybackReporter implements VideoStatusListener {

  /**
   * Wall-clock time in ms of the last error event sent. It starts at 0, so the first error is
   * always reported.
   */
  public long lastErrorTime;

  static {
    new Companion(null);
  }

  @Override
  public void onStateChanged(@NotNull VideoPlayer videoPlayer, @NotNull VideoStatus videoStatus) {
    Intrinsics.checkParameterIsNotNull(videoPlayer, "videoView");
    Intrinsics.checkParameterIsNotNull(videoStatus, "status");
    if (videoStatus == VideoStatus.STATE_ERROR) {
      reportPlayError(videoPlayer);
    } else if (videoStatus == VideoStatus.STATE_RENDERING_START) {
      reportPlaySuccess(videoPlayer);
    }
  }

  public final void reportPlayError(VideoPlayer videoPlayer) {
    long currentTimeMillis = System.currentTimeMillis();
    // Errors within 100 ms of the last sent one are dropped, and a dropped one does not move the
    // time. With errors at 1000, 1050 and 1120, only 1000 and 1120 are sent.
    if (currentTimeMillis - this.lastErrorTime < 100) {
      return;
    }
    this.lastErrorTime = currentTimeMillis;
    TrackEvent trackEvent = new TrackEvent();
    trackEvent.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
    ApmEventParams apmEventParams = new ApmEventParams();
    apmEventParams.setEventName("android_advert_ad_video_play_error");
    // The position is read from the player when the error is handled.
    apmEventParams.setProperties(MapsKt.mapOf(TuplesKt.to("current", Long.valueOf(videoPlayer.getCurrentPosition()))));
    trackEvent.setApmParams(apmEventParams);
    trackEvent.send();
  }

  /**
   * Carries no properties and has no throttle, so every rendering start sends one event.
   */
  public final void reportPlaySuccess(VideoPlayer videoPlayer) {
    TrackEvent trackEvent = new TrackEvent();
    trackEvent.setEventType(ApmEventType.CUSTOM_EVENT_TRACE);
    ApmEventParams apmEventParams = new ApmEventParams();
    apmEventParams.setEventName("android_advert_ad_video_play_success");
    trackEvent.setApmParams(apmEventParams);
    trackEvent.send();
  }

  public final void onVideoUrl(@NotNull String url) {
    Intrinsics.checkParameterIsNotNull(url, "url");
  }

  public static final class Companion {

    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}
