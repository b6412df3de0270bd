/*
 * Wraps the video preview view for the controller. Each method looks up a child view by id,
 * usually the video widget, to play, pause, restart, set the volume, change the volume icon or
 * toggle the cover. Other methods expose the view's clicks, visibility and detach events as Rx
 * streams. The constructor hooks the seek bar to the same widget, so seeking needs no part of the
 * controller.
 */
package lanbevio.preview.video;

import android.widget.ImageView;
import android.widget.SeekBar;

import com.lorvodex.lanbevio.R;
import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewView;
import com.lorvodex.lanbevio.pages.preview.video.VideoPreviewWidget;
import com.lorvodex.redplayer.manager.RedVideoView;
import com.lorvodex.redplayer.model.RedVideoData;
import com.lorvodex.widgets.XYImageView;

import framework.base.BasePresenter;
import app.core.utils.view.ViewClickObservable;
import app.common.utils.ext.ViewExtensions;
import skin.utils.SkinResourcesUtils;

import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.subjects.BehaviorSubject;

/**
 * VideoPreviewPresenter &nbsp; 视频预览Presenter
 *
 */
public final class VideoPreviewPresenter extends BasePresenter<VideoPreviewView> {
    public VideoPreviewPresenter(VideoPreviewView view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        ((SeekBar) view._$_findCachedViewById(R.id.videoSeekbar)).setOnSeekBarChangeListener(new SeekBarListener(view));
    }

    /**
     * True shows the sound-on drawable and false the sound-off one, both loaded through the skin
     * resources.
     */
    public final void updateVolumeIcon(boolean isOn) {
        ((ImageView) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.volumeImage)).setImageDrawable(
                SkinResourcesUtils.getDrawable(isOn ? R.drawable.lanbevio_sound_on_black_c : R.drawable.lanbevio_sound_off_black_c));
    }

    /**
     * Passes the flag straight to the widget; the controller pairs true with the sound-on icon and
     * false with the sound-off one.
     */
    public final void setVolume(boolean mute) {
        ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).setVolume(mute);
    }

    /**
     * Returns the widget's isVolumeOn value as it is, so true means the volume is on.
     */
    public final boolean isMuted() {
        return ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).isVolumeOn();
    }

    /**
     * Marks the video status as changed before handing over the data, then sets the volume and
     * icon to off.
     */
    public final void bindVideo(RedVideoData data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).onVideoStatusChanged(true);
        ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).setVideoData(data);
        setVolume(false);
        updateVolumeIcon(false);
    }

    public final void play() {
        ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).play();
    }

    public final void pause() {
        ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).pause();
    }

    public final void restart() {
        ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).restart();
    }

    public final boolean isPlaying() {
        return ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).isPlaying();
    }

    /**
     * Shows or hides the cover image that the controller displays while a drag pauses playback.
     */
    public final void setCoverVisible(boolean visible) {
        ViewExtensions.setVisible(((XYImageView) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoCover)), visible, null, 2, null);
    }

    /**
     * The view's visible-to-user subject; as a BehaviorSubject it holds the latest value, which
     * the drag filter reads synchronously.
     */
    public final BehaviorSubject<Boolean> dragStateSubject() {
        return ((VideoPreviewView) getView()).getVisibleToUserChangeEvent();
    }

    /**
     * Every click on the video widget; the controller answers each one with a back press.
     */
    public final BehaviorSubject<Unit> widgetClicks() {
        return ((VideoPreviewWidget) ((VideoPreviewView) getView())._$_findCachedViewById(R.id.videoWidget)).getWidgetClickSubject();
    }

    /**
     * Clicks on the volume icon, passed through throttleClicks.
     */
    public final Observable<Unit> volumeClicks() {
        VideoPreviewView view = (VideoPreviewView) getView();
        ImageView imageView = (ImageView) view._$_findCachedViewById(R.id.volumeImage);
        return ViewClickObservable.throttleClicks(imageView, 0L, 1, null);
    }

    /**
     * Merges taps on the video surface and on the play button, both passed through throttleClicks,
     * so either one toggles playback.
     */
    public final Observable<Unit> playStateEvents() {
        VideoPreviewView view = (VideoPreviewView) getView();
        RedVideoView redVideoView = (RedVideoView) view._$_findCachedViewById(R.id.videoView);
        Observable videoClicks = ViewClickObservable.throttleClicks(redVideoView, 0L, 1, null);
        VideoPreviewView view2 = (VideoPreviewView) getView();
        ImageView imageView = (ImageView) view2._$_findCachedViewById(R.id.videoPlayBtn);
        Observable<Unit> merged = Observable.merge(videoClicks, ViewClickObservable.throttleClicks(imageView, 0L, 1, null));
        Intrinsics.checkExpressionValueIsNotNull(merged, "Observable.merge(view.vi…PlayBtn.throttleClicks())");
        return merged;
    }

    /**
     * Emits on each detach of the view from its window, not on clicks.
     */
    public final Observable<Unit> viewClicks() {
        return RxView.detaches(getView());
    }
}
