/*
 * Video widget built on RedBaseVideoWidget that supplies its layout id and exposes its video view,
 * cover, play button and progress animation through getters that resolve via a lazy id-to-view
 * cache. Binding stretches the widget to full height and loads the data's video source. Position
 * callbacks redraw the time text and seek bar, status callbacks log the state and swap the play
 * button icon, and touches are republished as Unit on a BehaviorSubject.
 */
package com.lorvodex.lanbevio.pages.preview.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvodex.lanbevio.R;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.RedVideoData;
import com.lorvodex.redplayer.widget.RedBaseVideoWidget;
import com.lorvodex.widgets.XYImageView;

import io.reactivex.subjects.BehaviorSubject;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.lorvodex.redplayer.model.PlayerState;
import lib.modules.player.video.TimeFormatter;
import lib.modules.player.video.TimeFormatter.Formatter;
import search.helpers.ErrorReporter;
import lanbevio.preview.video.PlayerStateSwitchMap;
import app.share.theme.color.ColorUtils;
import app.core.utils.view.ViewUtils;

public final class VideoPreviewWidget extends RedBaseVideoWidget {
    public HashMap _$_findViewCache;
    public final BehaviorSubject<Unit> widgetClickSubject;

    public VideoPreviewWidget(Context context) {
        this(context, null, 2, null);
    }

    public VideoPreviewWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The play button starts with the play_f icon tinted with the white theme color.
        ColorUtils.applyIcon((ImageView) _$_findCachedViewById(R.id.videoPlayBtn), R.drawable.play_f, R.color.xhsTheme_colorWhitePatch1, 0);
        BehaviorSubject<Unit> subject = BehaviorSubject.create();
        this.widgetClickSubject = subject;
    }

    // Bits in defaultMask select which arguments fall back to their defaults.
    public /* synthetic */ VideoPreviewWidget(Context context, AttributeSet attributeSet, int defaultMask, DefaultConstructorMarker marker) {
        this(context, (defaultMask & 2) != 0 ? null : attributeSet);
    }

    /**
     * The map is created lazily; an id findViewById cannot resolve is cached as null, which reads
     * as a miss, so it is searched again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public void bindVideoData(RedVideoData redVideoData) {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT; layout params must already exist, from a
        // parent or set directly, or this throws.
        getLayoutParams().height = -1;
        RedVideoView redVideoView = (RedVideoView) _$_findCachedViewById(R.id.videoView);
        redVideoView.load(redVideoData.getVideoSource());
    }

    /**
     * The touch event is not used; each call only emits Unit, and new subscribers also receive the
     * most recent click.
     */
    public void emitWidgetClick(MotionEvent motionEvent) {
        this.widgetClickSubject.onNext(Unit.INSTANCE);
    }

    public int getLayoutId() {
        return R.layout.lanbevio_preview_pic_and_video_item_video_widget;
    }

    public SimpleDraweeView getVideoCoverView() {
        XYImageView coverView = (XYImageView) _$_findCachedViewById(R.id.videoCover);
        return coverView;
    }

    public View getVideoPlayView() {
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.videoPlayBtn);
        return imageView;
    }

    public View getVideoProgressView() {
        LottieAnimationView lottieAnimationView = (LottieAnimationView) _$_findCachedViewById(R.id.progressView);
        return lottieAnimationView;
    }

    public RedVideoView getVideoView() {
        RedVideoView redVideoView = (RedVideoView) _$_findCachedViewById(R.id.videoView);
        return redVideoView;
    }

    public final BehaviorSubject<Unit> getWidgetClickSubject() {
        return this.widgetClickSubject;
    }

    /**
     * Does nothing until the player is ready. Position and duration are divided by 1000 and shown
     * as minutes:seconds, then the seek bar gets the played share out of 100, animated; for
     * example 30000 of 120000 gives 25. The ratio uses float division, so a zero duration does not
     * throw.
     */
    public final void updateProgressUi() {
        if (isPlayerReady()) {
            long currentPosition = getCurrentPosition() / ((long) 1000);
            long duration = getDuration() / ((long) 1000);
            TextView textView = (TextView) _$_findCachedViewById(R.id.timeText);
            StringBuilder sb = new StringBuilder();
            Formatter formatter = TimeFormatter.formatter;
            // Example: 125000 gives 125, shown as 2 minutes 5 seconds; 3725000 gives 3725, also
            // shown as 2 and 5 because 62 minutes modulo 60 is 2.
            long secondsPerMinute = (long) 60;
            sb.append(formatter.format((currentPosition / secondsPerMinute) % secondsPerMinute, currentPosition % secondsPerMinute));
            sb.append('/');
            sb.append(TimeFormatter.formatter.format((duration / secondsPerMinute) % secondsPerMinute, duration % secondsPerMinute));
            textView.setText(sb.toString());
            ((SeekBar) _$_findCachedViewById(R.id.videoSeekbar)).setProgress((int) ((((float) getCurrentPosition()) / ((float) getDuration())) * ((float) 100)), true);
        }
    }

    public void onPositionChanged(long position, long duration) {
        updateProgressUi();
    }

    public void onVideoStatusChanged(PlayerState playbackState) {
        StringBuilder builder = new StringBuilder();
        // Every status change is logged through ErrorReporter before the button changes.
        builder.append("preview_onVideoStatusChanged ");
        builder.append(playbackState);
        ErrorReporter.logMessage(builder.toString());
        ViewUtils.show((ImageView) _$_findCachedViewById(R.id.videoPlayBtn));
        // The state's ordinal indexes PlayerStateSwitchMap; 1 sets the pause_f icon, 2 the play_f
        // icon, and any other value leaves the icon as it was, though the button is shown in every
        // case.
        int state = PlayerStateSwitchMap.$SwitchMap$l$f0$u0$i$f[playbackState.ordinal()];
        if (state == 1) {
            ColorUtils.applyIcon((ImageView) _$_findCachedViewById(R.id.videoPlayBtn), R.drawable.pause_f, R.color.xhsTheme_colorWhitePatch1, 0);
        } else if (state == 2) {
            ColorUtils.applyIcon((ImageView) _$_findCachedViewById(R.id.videoPlayBtn), R.drawable.play_f, R.color.xhsTheme_colorWhitePatch1, 0);
        }
    }
}
