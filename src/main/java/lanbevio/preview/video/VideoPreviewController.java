/*
 * Drives the video preview page: on attach it configures a muted, auto-starting clip, binds it
 * through the presenter, then subscribes to the presenter's event streams. Visibility changes
 * pause and resume playback, and drag events either pause with the cover shown or play with it
 * hidden. Taps on the video or play button toggle playback, the volume icon toggles sound, widget
 * clicks trigger a back press and view detaches restart the player. Each subscription is bound to
 * this controller's AutoDispose scope and reports errors through ErrorReporter.
 */
package lanbevio.preview.video;

import android.os.Bundle;
import android.view.KeyEvent;

import com.lorvodex.lanbevio.pages.preview.entities.VideoPreviewData;
import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.redplayer.model.RedVideoData;

import search.helpers.ErrorReporter;
import app.preview.drag.DragState;
import com.lorvodex.foundation.framework.v2.BaseController;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * VideoPreviewController &nbsp; 视频预览Controller
 *
 */
public final class VideoPreviewController extends BaseController<VideoPreviewPresenter, VideoPreviewController, VideoPreviewRouter> {
    /**
     * Injected before attach; subscribeDragEvents throws if it is still unset.
     */
    public Observable<DragState> dragEventObservable;


    /**
     * Injected; getActivity throws if it is read before injection.
     */
    public XhsActivity activity;

    /**
     * Injected; onAttach reads its thumbnail, size and url, so it must be set before attach.
     */
    public VideoPreviewData videoData;

    // Set when the view gets hidden: true if playback was already paused at that moment
    public boolean dragging;

    @Override
    public void onAttach(Bundle savedInstanceState) {
        super.onAttach(savedInstanceState);
        VideoPreviewPresenter p = getPresenter();
        // Player settings: no looping, no progress bar, no controls and square corners; the clip
        // starts on its own and starts muted.
        RedVideoData data = new RedVideoData();
        data.setLooping(false);
        data.setShowProgress(false);
        data.setAutoStart(true);
        data.setMute(true);
        data.setCornerRadius(0F);
        data.setShowControls(false);
        data.setCoverUrl(videoData.getThumbnail());
        // Casting the height makes this a float division, so a 1080 by 1920 clip gives 0.5625.
        data.setAspectRatio(videoData.getWidth() / ((float) videoData.getHeight()));
        data.setVideoUrl(videoData.getUrl());
        // Binding also sets the volume and icon to off, matching the muted data.
        p.bindVideo(data);
        // Visibility is subscribed first; as a BehaviorSubject it replays its latest value at
        // once, which may start or pause playback before the other streams are wired.
        subscribeDragState();
        subscribeBackClicks();
        subscribePlayerState();
        subscribeMuteToggle();
        subscribeViewClicks();
        subscribeDragEvents();
    }

    public final XhsActivity getActivity() {
        XhsActivity xhsActivity = this.activity;
        if (xhsActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        return xhsActivity;
    }

    /**
     * Pressing volume up while the widget reports its volume is not on turns sound on and shows
     * the sound-on icon; other keys are left alone, and the method always returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && !getPresenter().isMuted()) {
            getPresenter().setVolume(true);
            getPresenter().updateVolumeIcon(true);
        }
        return false;
    }

    public final Disposable subscribeDragEvents() {
        Observable<DragState> onDragEventObservable = this.dragEventObservable;
        // Fails fast if the drag stream was never injected.
        if (onDragEventObservable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("onDragEventObservable");
            throw null;
        }
        // Drag events only count while the page is visible to the user
        Observable<DragState> filtered = onDragEventObservable.filter(new Predicate<DragState>() {
            @Override
            public final boolean test(DragState dragState) {
                Intrinsics.checkParameterIsNotNull(dragState, "it");
                // A null or false visibility value blocks the event, and so does a subject with no
                // value yet.
                return Intrinsics.areEqual(getPresenter().dragStateSubject().getValue(), (Object) true);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(filtered, "onDragEventObservable.fi…geEvent().value == true }");
        Object as = filtered.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        return ((ObservableSubscribeProxy) as).subscribe(new Consumer<DragState>() {
            @Override
            public final void accept(DragState dragState) {
                if (dragState == null) {
                    return;
                }
                // Case 1 pauses and shows the cover image over the video; case 2 plays and hides
                // it; other drag states and null are ignored.
                int i = DragActionSwitchMap.$SwitchMap$l$f0$g$o$f$a$a[dragState.ordinal()];
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                    getPresenter().play();
                    getPresenter().setCoverVisible(false);
                    return;
                }
                getPresenter().pause();
                getPresenter().setCoverVisible(true);
            }
        }, new FunctionConsumer(new DragEventErrorLogRef(ErrorReporter.INSTANCE)));
    }

    public final Disposable subscribePlayerState() {
        Object as = getPresenter().playStateEvents().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        return ((ObservableSubscribeProxy) as).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // Each tap on the video surface or the play button flips between playing and
                // paused, based on the state read at that moment.
                if (getPresenter().isPlaying()) {
                    getPresenter().pause();
                } else {
                    getPresenter().play();
                }
            }
        }, new FunctionConsumer(new PlayStateErrorLogRef(ErrorReporter.INSTANCE)));
    }

    public final Disposable subscribeMuteToggle() {
        Object as = getPresenter().volumeClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        return ((ObservableSubscribeProxy) as).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // Flips both icon and volume from the current state: volume on leads to the
                // sound-off icon and setVolume(false), and the reverse.
                boolean isMuted = getPresenter().isMuted();
                getPresenter().updateVolumeIcon(!isMuted);
                getPresenter().setVolume(!isMuted);
            }
        }, new FunctionConsumer(new MuteToggleErrorLogRef(ErrorReporter.INSTANCE)));
    }

    public final Disposable subscribeBackClicks() {
        Object as = getPresenter().widgetClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        return ((ObservableSubscribeProxy) as).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                // Every click on the video widget triggers the activity's back press.
                getActivity().onBackPressed();
            }
        }, new FunctionConsumer(new BackClickErrorLogRef(ErrorReporter.INSTANCE)));
    }

    public final Disposable subscribeViewClicks() {
        // Driven by detaches of the presenter's view from its window, not by taps; each detach
        // restarts the player.
        Object as = getPresenter().viewClicks().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        return ((ObservableSubscribeProxy) as).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                getPresenter().restart();
            }
        }, new FunctionConsumer(new ViewClickErrorLogRef(ErrorReporter.INSTANCE)));
    }

    public final Disposable subscribeDragState() {
        Object as = getPresenter().dragStateSubject().as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        return ((ObservableSubscribeProxy) as).subscribe(new Consumer<Boolean>() {
            @Override
            public final void accept(Boolean visible) {
                Intrinsics.checkExpressionValueIsNotNull(visible, "it");
                // Shown: playback resumes only if it was running when the view was hidden.
                if (visible.booleanValue()) {
                    if (dragging) {
                        return;
                    }
                    getPresenter().play();
                } else {
                    // Hidden: record whether playback was already stopped, then pause. For
                    // example, a clip the user paused sets dragging to true, so showing the view
                    // again leaves it paused; a playing clip sets false and resumes later.
                    VideoPreviewController.this.dragging = !getPresenter().isPlaying();
                    if (getPresenter().isPlaying()) {
                        getPresenter().pause();
                    }
                }
            }
        }, new FunctionConsumer(new DragStateErrorLogRef(ErrorReporter.INSTANCE)));
    }
}
