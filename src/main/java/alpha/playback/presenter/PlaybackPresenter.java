/*
 * Drives timeshifted playback of a live stream and uses a TickTimer from TimerManager to track how
 * far the viewer has watched. startPlaybackAt records the start and duration, plays the stream and
 * prepares the timer; beginPlayback then starts the timer once, and the tick that equals duration
 * calls PlaybackControl.setLive(true). Two event-bus listeners registered in attach pause or
 * resume the timer and save the watched seconds when a float window opens. resume later uses those
 * saved seconds to replay from the timer's position. The listeners, resume, beginPlayback and
 * getPlaybackInfo act only while the shared AccountHolder's isMuted() is true; release unregisters
 * everything and reset clears the playback state.
 */
package alpha.playback.presenter;

import android.os.SystemClock;

import com.lorvodex.alpha.bean.GoodsBean;
import com.lorvodex.alpha.bean.GoodsInfoBean;
import com.lorvodex.alpha.mixrtc.AbsMixRtc;
import com.lorvodex.android.xhscomm.event.Event;

import app.alpha.admin.AccountHolder;
import app.alpha.services.AlphaServiceLocator;
import alpha.goods.explain.TickTimer;
import alpha.goods.explain.TimerManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.ObservableSubscribeProxy;
import app.module.alpha.utils.AlphaFeatureFlags;
import app.alpha.utils.AlphaLogger;
import app.module.alpha.utils.AlphaUrls;
import app.module.alpha.settings.privacy.PrivacyHelper;
import app.module.device.info.compat.CompatChecker;
import app.core.comm.event.EventBus;
import app.core.comm.event.listener.EventListener;
import app.core.platform.thread.SchedulerProvider;
import app.core.live.utils.FansTextFormatter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackPresenter implements PlaybackContract {
    /**
     * Shared singleton; its isMuted() gates the listeners, resume, beginPlayback and
     * getPlaybackInfo, and its room id scopes goods queries.
     */
    public final AccountHolder playerState = AccountHolder.INSTANCE;
    /**
     * Null until attach and again after release; every playTimeshiftUrl branch skips the play call
     * while it is null.
     */
    public AbsMixRtc mixRtc;

    /**
     * Created lazily by ensurePlaybackTimer and kept across reset, which only stops it; its count
     * is the position read by resume and the float-window listener.
     */
    public TickTimer playbackTimer;
    /**
     * Set by startPlaybackAt; startTime feeds the delay parameter of the fallback URL, and
     * duration is the tick value at which playback returns to live.
     */
    public int startTime;
    public int duration;

    /**
     * Last id played through the timeshift branch of playTimeshiftUrl; calling it again with this
     * id seeks instead of restarting at 0. Empty after reset.
     */
    public String currentContractId = "";
    /**
     * Timer count saved when the float window opens; 0 means nothing is saved, so resume does not
     * reposition.
     */
    public int watchedPlayBackTime;
    /**
     * Makes beginPlayback start the timer only once per startPlaybackAt.
     */
    public boolean playbackStarted;

    /**
     * Chosen once at construction from the https flag, so later flag changes do not affect it.
     */
    public final String timeshiftUrlPrefix;
    /**
     * Path segment placed between the prefix and /timeshift.m3u8 in the fallback URL.
     */
    public long playbackOffset;


    /**
     * Receives setLive(true) when a tick reaches duration or when resume finds the count at or
     * past it; cleared by release.
     */
    public PlaybackControl liveCallback;

    public final EventListener pauseListener;
    public final EventListener floatWindowListener;

    static {
        new PresenterCompanion(null);
    }

    public PlaybackPresenter() {
        this.timeshiftUrlPrefix = AlphaFeatureFlags.INSTANCE.isHttpsEnabled() ? "https://stream-host.example/timeshift/live/" : "http://stream-host.example/timeshift/live/";

        /**
         * 收到暂停事件时, 暂停/恢复回看计时器
         */
        this.pauseListener = new EventListener() {
            @Override
            public final void onNotify(Event it) {
                // Ignored unless isMuted() is true; a missing pause_player key reads as false, so
                // the timer is resumed.
                if (getPlayerState(PlaybackPresenter.this).isMuted()) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    if (it.getData().getBoolean("pause_player", false)) {
                        TickTimer playbackTimer = getPlaybackTimer(PlaybackPresenter.this);
                        if (playbackTimer != null) {
                            playbackTimer.pause();
                            return;
                        }
                        return;
                    }
                    TickTimer playbackTimer2 = getPlaybackTimer(PlaybackPresenter.this);
                    if (playbackTimer2 != null) {
                        playbackTimer2.resume();
                    }
                }
            }
        };

        /**
         * 打开浮窗时, 记录已观看的回看时长
         */
        this.floatWindowListener = new EventListener() {
            @Override
            public final void onNotify(Event it) {
                int tickCount;
                // Returns when privacy is on and the device is not compatible, or when isMuted()
                // is false; only otherwise is the position saved.
                if (!(!PrivacyHelper.isPrivacyOn() || CompatChecker.isCompatible()) || !getPlayerState(PlaybackPresenter.this).isMuted()) {
                    return;
                }
                PlaybackPresenter presenter = PlaybackPresenter.this;
                TickTimer playbackTimer = getPlaybackTimer(presenter);
                // Without a timer the saved time becomes 0, which resume treats as nothing saved.
                if (playbackTimer != null) {
                    tickCount = playbackTimer.getCount();
                } else {
                    tickCount = 0;
                }
                // setWatchedTime also publishes the seconds to FansTextFormatter, and
                // RoomRecommendPresenter.loadAudienceConfig reads them for its cooldown check.
                setWatchedTime(presenter, tickCount);
                AlphaLogger.INSTANCE.log("AlphaPlayBackPresenter", null, "onStop: playback: watchedPlayBackTime=" + getWatchedTime(PlaybackPresenter.this));
            }
        };
    }

    /**
     * These static accessors let the anonymous listeners and the tick callback reach the
     * presenter's fields.
     */
    public static final int getWatchedTime(PlaybackPresenter playbackPresenter) {
        return playbackPresenter.watchedPlayBackTime;
    }

    /**
     * Keeps the field and FansTextFormatter's viewed seconds in step; reset writes only the field
     * and leaves FansTextFormatter unchanged.
     */
    public static final void setWatchedTime(PlaybackPresenter playbackPresenter, int seconds) {
        playbackPresenter.watchedPlayBackTime = seconds;
        FansTextFormatter.INSTANCE.setViewedSeconds(seconds);
    }

    public static final int getDuration(PlaybackPresenter playbackPresenter) {
        return playbackPresenter.duration;
    }

    public static final TickTimer getPlaybackTimer(PlaybackPresenter playbackPresenter) {
        return playbackPresenter.playbackTimer;
    }

    public static final AccountHolder getPlayerState(PlaybackPresenter playbackPresenter) {
        return playbackPresenter.playerState;
    }

    public static final PlaybackControl getLiveCallback(PlaybackPresenter playbackPresenter) {
        return playbackPresenter.liveCallback;
    }

    public static final class PresenterCompanion {
        public PresenterCompanion() {
        }

        public PresenterCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Re-syncs playback on return to the foreground. The timer is resumed; then, if a nonzero
     * saved time differs from the timer count, a count below duration replays the current id from
     * that count, while a count at or past duration calls setLive(true). Example: saved 30, count
     * 45, duration 120 replays from 45; a count of 120 goes live; a saved time of 0, or one equal
     * to the count, changes nothing more.
     */
    public void resume() {

        /**
         * 回到Activity前台时, 回调
         */
        AlphaLogger.INSTANCE.log("AlphaPlayBackPresenter", null, "onStart: watchedPlayBackTime = " + this.watchedPlayBackTime + " playBackTimer.current = " + ((playbackTimer != null) ? Integer.valueOf(playbackTimer.getCount()) : null));

        if (playerState.isMuted()) {
            if (this.playbackTimer != null) {
                TickTimer tickTimer = this.playbackTimer;
                if (tickTimer != null) {
                    tickTimer.resume();
                }
                if (this.watchedPlayBackTime != 0) {
                    TickTimer tickTimer2 = this.playbackTimer;
                    if (tickTimer2 == null || this.watchedPlayBackTime != tickTimer2.getCount()) {
                        if (this.playbackTimer == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        } else if (this.playbackTimer.getCount() < this.duration) {
                            // In the timeshift branch this id equals currentContractId, so
                            // playTimeshiftUrl seeks to the count instead of restarting at 0.
                            String contractId = this.currentContractId;
                            if (this.playbackTimer != null) {
                                playTimeshiftUrl(contractId, this.playbackTimer.getCount());
                                AlphaLogger logger = AlphaLogger.INSTANCE;
                                StringBuilder sb = new StringBuilder();
                                sb.append("onStart: playback: startTime=");
                                if (this.playbackTimer != null) {
                                    sb.append(this.playbackTimer.getCount());
                                    sb.append(" duration=");
                                    sb.append(this.duration);
                                    logger.log("AlphaPlayBackPresenter", null, sb.toString());
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwNpe();
                                throw null;
                            }
                        } else {
                            PlaybackControl playbackControl = this.liveCallback;
                            if (playbackControl != null) {
                                playbackControl.setLive(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregisters both listeners, drops the engine and callback, then resets; attach must run
     * again before playback can be driven.
     */
    public void release() {
        EventBus.unregister(this.floatWindowListener);
        EventBus.unregister(this.pauseListener);
        mixRtc = null;
        liveCallback = null;
        reset();
    }

    /**
     * Stops the timer but keeps it, so a later ensurePlaybackTimer stops it again rather than
     * creating a new one with a second callback.
     */
    public void reset() {
        TickTimer tickTimer = this.playbackTimer;
        if (tickTimer != null) {
            tickTimer.stop();
        }
        this.duration = 0;
        this.startTime = 0;
        this.watchedPlayBackTime = 0;
        this.currentContractId = "";
        this.playbackStarted = false;
    }

    /**
     * Must run before playback: playTimeshiftUrl needs the engine, and the listeners react only
     * after they are registered.
     */
    public void attach(AbsMixRtc absMixRtc, PlaybackControl playbackControl) {
        mixRtc = absMixRtc;
        liveCallback = playbackControl;

        EventBus.register("com.lorvodex.alpha.floatwindow.FloatWindowManager.openFloatWindow", floatWindowListener);
        EventBus.register("com.lorvodex.alpha.player.tx.TXLivePlayerWrapper.publishTimerPauseEvent", pauseListener);
    }

    /**
     * Read only when the fallback URL is built, so it must be set before startPlaybackAt.
     */
    public void setPlaybackOffset(long offset) {
        playbackOffset = offset;
    }

    /**
     * With a non-empty id and timeshift on, the same id as current replays it from position, while
     * a new id starts at 0 and position is ignored. Otherwise the m3u8 URL below is played at startTime.
     */
    public final void playTimeshiftUrl(String contractId, int position) {
        boolean hasId = true;
        // An empty id always takes the fallback URL, whatever the timeshift setting.
        if (contractId.length() <= 0) {
            hasId = false;
        }
        if (hasId && AlphaUrls.INSTANCE.isTimeshiftOn()) {
            if (Intrinsics.areEqual(this.currentContractId, contractId)) {
                AbsMixRtc absMixRtc = this.mixRtc;
                if (absMixRtc != null) {
                    absMixRtc.playStream(this.currentContractId, position, true);
                }
            } else {
                AbsMixRtc absMixRtc2 = this.mixRtc;
                if (absMixRtc2 != null) {
                    absMixRtc2.playStream(contractId, 0, true);
                }
            }
            // Recorded after playing so that the next call with this id, such as from resume,
            // seeks to its position.
            this.currentContractId = contractId;
            return;
        }
        // Example: offset 5 and startTime 30 give the prefix followed by
        // 5/timeshift.m3u8?delay=30; position is unused here and currentContractId is left
        // unchanged.
        AbsMixRtc absMixRtc3 = this.mixRtc;
        if (absMixRtc3 != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.timeshiftUrlPrefix);
            sb.append(this.playbackOffset);
            sb.append("/timeshift.m3u8?delay=");
            sb.append(this.startTime);

            absMixRtc3.playStream(sb.toString(), this.startTime, false);
        }
    }

    /**
     * Stores startTime and duration before playing because the fallback URL reads startTime;
     * playbackUrl is passed as the id with position 0, so a new id starts at 0 and the current id
     * seeks to 0.
     */
    public void startPlaybackAt(String playbackUrl, int startTime, int duration) {
        Intrinsics.checkParameterIsNotNull(playbackUrl, "playbackUrl");
        this.startTime = startTime;
        this.duration = duration;
        // Clearing the flag lets beginPlayback start the timer again for this playback.
        this.playbackStarted = false;

        playTimeshiftUrl(playbackUrl, 0);
        // Runs after the play call; an existing timer is stopped here, so counting restarts only
        // when beginPlayback starts it.
        ensurePlaybackTimer();

        AlphaLogger logger = AlphaLogger.INSTANCE;
        StringBuilder sb = new StringBuilder();
        sb.append("seekBack: playback: startTime=");
        sb.append(this.startTime);
        sb.append(" duration=");
        sb.append(this.duration);
        logger.log("AlphaPlayBackPresenter", null, sb.toString());
    }

    /**
     * Reports (true, info) only when the response exists and its info is non-null with hasPlayBack
     * set; a null bean and every other case report (false, null).
     */
    public static final class GoodsInfoConsumer<T> implements Consumer<GoodsInfoBean> {
        public final Function2 callback;

        public GoodsInfoConsumer(Function2 callback) {
            this.callback = callback;
        }

        public final void accept(GoodsInfoBean goodsInfoBean) {
            if (goodsInfoBean != null && goodsInfoBean.getExist()) {
                GoodsBean goodsBean = goodsInfoBean.getInfo();
                if (goodsBean != null && goodsBean.getHasPlayBack()) {
                    this.callback.invoke(true, goodsInfoBean.getInfo());
                    return;
                }
            }
            this.callback.invoke(false, null);
        }
    }

    /**
     * Reports (false, null) before logging, so callers get the same outcome whether the request
     * fails or finds no playback.
     */
    public static final class GoodsErrorConsumer<T> implements Consumer<Throwable> {
        public final Function2 callback;

        public GoodsErrorConsumer(Function2 callback) {
            this.callback = callback;
        }

        public final void accept(Throwable error) {
            this.callback.invoke(false, null);
            AlphaLogger.INSTANCE.log("AlphaPlayBackPresenter", null, error.toString());
        }
    }

    /**
     * Returns (currentContractId, startTime, duration) for the float window, with both numbers
     * zeroed unless isMuted() is true and a timer exists; the id is returned either way.
     */
    public Triple<String, Integer, Integer> getPlaybackInfo() {
        int duration = 0;
        int start = 0;
        if (playerState.isMuted() && this.playbackTimer != null) {
            start = this.startTime;
            duration = this.duration;
        }
        AlphaLogger.INSTANCE.log("AlphaPlayBackPresenter", null, "openFloat window: playback: startTime=" + start + " duration=" + duration);
        return new Triple<>(this.currentContractId, start, duration);
    }

    /**
     * Creates the timer on first use and registers a tick callback that calls setLive(true) when
     * the tick value equals duration; e.g. with duration 120 it fires on tick 120. An existing
     * timer is only stopped, so the callback is added once per timer. If TimerManager returns null
     * the field stays null and the next call tries again.
     */
    public final void ensurePlaybackTimer() {
        TickTimer tickTimer = this.playbackTimer;
        if (tickTimer == null) {
            this.playbackTimer = TimerManager.INSTANCE.getSecondTimer();
            TickTimer tickTimer2 = this.playbackTimer;
            if (tickTimer2 != null) {
                tickTimer2.addCallBack(new TickTimer.TickListener() {

                    @Override
                    public void onTick(int i) {
                        // Reads duration at tick time, so a later startPlaybackAt moves the
                        // trigger point without re-registering the callback.
                        if (i == getDuration(PlaybackPresenter.this)) {
                            PlaybackControl access$getLiveCallback$p = getLiveCallback(PlaybackPresenter.this);
                            if (access$getLiveCallback$p != null) {
                                access$getLiveCallback$p.setLive(true);
                            }
                            AlphaLogger.INSTANCE.log("AlphaPlayBackPresenter", null, "seekBack: backToLive");
                        }
                    }
                });
                return;
            }
            return;
        }
        if (tickTimer != null) {
            tickTimer.stop();
        }
    }

    /**
     * Fetches goods info for the shared room id and the given contract id on the network scheduler
     * and delivers it to callback on the main thread. With ScopeProvider.UNBOUND no lifecycle
     * disposes the subscription, so callback can still run after release.
     */
    public void loadGoodsInfo(final String contractId, final Function2<? super Boolean, ? super GoodsBean, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(contractId, "contractId");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Observable goodsInfoById = AlphaServiceLocator.INSTANCE.getGoodsService()
                .getGoodsInfoById(playerState.getRoomId(), contractId)
                .subscribeOn(SchedulerProvider.network())
                .observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(goodsInfoById, "AlphaApiManager.goodsSer…dSchedulers.mainThread())");
        Object as = goodsInfoById.as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((ObservableSubscribeProxy) as).subscribe(new GoodsInfoConsumer(callback), new GoodsErrorConsumer(callback));
    }

    /**
     * Starts the timer once per startPlaybackAt and only while isMuted() is true; the flag is set
     * even when there is no timer, so repeat calls start nothing.
     */
    public void beginPlayback() {
        if (this.playerState.isMuted() && !this.playbackStarted) {
            TickTimer tickTimer = this.playbackTimer;
            if (tickTimer != null) {
                TickTimer.start$default(tickTimer, 0, 1, null);
            }
            this.playbackStarted = true;
            AlphaLogger.INSTANCE.log("AlphaPlayBackPresenter", null, "playback: start " + SystemClock.elapsedRealtime());
        }
    }
}
