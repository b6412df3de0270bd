/*
 * Runs one live room at a time for a viewer. handleIntent picks the room id, enterRoom asks the
 * join API, and onJoined stores the answer in roomBean, roomJson and AccountHolder. It then starts
 * the group, the stream, the red packet queue and the lookups of the host, the role, the coins and
 * the goods card. Every request goes through onMainThread, so every answer runs on the main thread
 * and fields need no locking; the join and feed answers drop themselves once roomId has moved on.
 * leaveRoom undoes entering and runs before each new entry, on finish and on detach; group
 * messages arrive through imListener and are sorted in dispatchImMessage.
 */
package com.lorvodex.alpha.audience;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleObserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.api.service.AlphaConfigService;
import com.lorvodex.alpha.bean.GoodsBean;
import com.lorvodex.alpha.bean.GoodsInfoBean;
import com.lorvodex.alpha.bean.LiveFeedInfo;
import com.lorvodex.alpha.bean.LiveRecommendTelrorio;
import com.lorvodex.alpha.bean.LiveRoomAuth;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.LiveSlideFeedBean;
import com.lorvodex.alpha.bean.LiveUrl;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.bean.TelrorioUserInfo;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaBaseImMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAdminSyncMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDeleteGroupMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImEventMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImGoodsCardMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLotteryResultMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRedPacketMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImRefreshMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImSilenceMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImToastMessage;
import com.lorvodex.alpha.im.msg.bean.common.MsgSenderProfile;
import com.lorvodex.alpha.mixrtc.VideoContainer;
import com.lorvodex.skynet.utils.ServerError;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import account.AccountManager;
import alpha.gift.dispatch.CoinBalance;
import anim.flip.CountDownListener;
import anim.flip.RedPacketManager;
import app.alpha.admin.AccountHolder;
import app.alpha.live.message.FollowEvent;
import app.alpha.room.OnlineCountUpdater;
import app.alpha.services.AlphaServiceLocator;
import app.alpha.utils.AlphaLogger;
import app.core.alpha.utils.Toast;
import app.core.comm.event.EventBus;
import app.core.comm.event.listener.EventListener;
import app.core.live.track.AudienceTracker;
import app.core.platform.thread.SchedulerProvider;
import app.module.alpha.role.UserRole;
import app.presenter.PresenterLifecycle;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import lib.app.alpha.room.im.GiftMessageListener;
import lib.app.alpha.room.im.MessageBus;
import lib.app.alpha.room.im.RoomImClient;
import lib.common.alpha.emcee.TrackHelper;
import lib.common.alpha.share.ShareHelper;
import lib.shared.live.util.LiveHelper;
import okhttp3.ResponseBody;
import shared.core.live.audience.AudienceGoodsHandler;
import shared.core.live.audience.AudienceView;

/**
 * The audience room's presenter: enters the room the intent names through the live API (join),
 * joins the room's chat group and plays its stream, hands the group's messages to the view, and
 * follows, likes, shares, reports and leaves for the viewer. The room's state goes to AccountHolder,
 * where the room's panels read it.
 */
public class AlphaAudiencePresenter extends PresenterLifecycle<AudienceView> implements AudienceGoodsHandler, LifecycleObserver {
    private static final String TAG = "AlphaAudiencePresenter";
    /** The praise (light-up) message of the room's chat group. */
    private static final int MSG_PRAISE = 28;
    /**
     * The message types imListener asks MessageBus for. A type handled in dispatchImMessage but
     * missing from this set never reaches it.
     */
    private static final Set<Integer> MSG_TYPES = new HashSet<>(Arrays.asList(
            AlphaImDeleteGroupMessage.TYPE, AlphaImSilenceMessage.TYPE, AlphaImToastMessage.TYPE,
            AlphaImAlertDialogMessage.TYPE, AlphaImRefreshMessage.TYPE, AlphaImAdminSyncMessage.TYPE,
            AlphaImEventMessage.TYPE, 54, 74, 90, 91, AlphaImLeftCenterMessage.TYPE_LEFT_CENTER,
            AlphaImRedPacketMessage.TYPE_RED_PACKET_START));
    /** Posted (with the user's id) when a user in the room is tapped, in the chat or the lists. */
    private static final String USER_DIALOG_EVENT = "com.lorvodex.xhs.user.dialog";

    private final TrackHelper roomRepository = new TrackHelper();
    /**
     * Main-thread handler shared by the playback end and the start task, and handed to the notice
     * helper. leaveRoom empties everything posted on it at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final NoticeFoldHelper noticeHelper = new NoticeFoldHelper(handler, this::foldNotice);
    private final ShareHelper shareHelper = new ShareHelper(this);
    /**
     * Starts at 0 and is updated in place by loadCoinBalance, so whoever holds rechargeInfo() sees
     * the new balance.
     */
    private final CoinBalance coinBalance = new CoinBalance(0);
    private final Gson gson = new Gson();

    /**
     * A value of zero or less means no room, and handleIntent then shows the error dialog instead
     * of entering.
     */
    private long roomId;
    /**
     * Passed to the join, to the slide feed and to the live-end page; it is "" when the intent has
     * no source.
     */
    private String source = "";
    private String goodsCardId = "";
    private LiveRoomBean roomBean;
    /** The room as the join answered it; the host's card is put in once loaded. */
    private JsonObject roomJson;
    /**
     * Set by loadHost together with telrorioUser. exitRoom offers the follow dialog only once it
     * is set.
     */
    private RoomUserInfoBean hostInfo;
    private TelrorioUserInfo telrorioUser;
    /**
     * Starts as a viewer. roleOf writes it from the join answer and again from loadMyRole.
     */
    private UserRole roomUserInfo = UserRole.AUDIENCE;
    private String notice = "";
    /**
     * The group id is the room id as text. It is null while no group is joined, which leaveRoom
     * checks before quitting.
     */
    private String joinedGroup;
    /**
     * Kept after the view is gone so stopPlay can still stop the last container.
     */
    private VideoContainer player;
    /**
     * entered is true from a successful join until leaveRoom. ended is set when the join is
     * refused or the group is deleted, and it blocks likes, chat and replaying.
     */
    private boolean entered;
    private boolean ended;
    private boolean muted;
    /**
     * Each exit dialog shows at most once per room, and handleIntent clears both flags.
     */
    private boolean exitConfirmShown;
    private boolean exitRecommendShown;
    private String shareAction;
    /**
     * Ends a goods playback. startPlayBack posts it, and it is removed whenever play restarts or
     * stops.
     */
    private final Runnable playBackEnd = () -> {
        AudienceView view = getView();
        if (view != null) {
            view.onGoodsPlayBackEnd(true);
        }
    };

    /**
     * Added to MessageBus in joinGroup and removed in leaveRoom. The messages of a batch are
     * dispatched one by one, in order.
     */
    private final GiftMessageListener imListener = new GiftMessageListener() {
        @Override
        public Set<Integer> getMsgTypes() {
            return MSG_TYPES;
        }

        @Override
        public void onMessages(List<? extends AlphaBaseImMessage> msgs) {
            for (AlphaBaseImMessage msg : msgs) {
                dispatchImMessage(msg);
            }
        }
    };

    /**
     * Static bridges to the private view, notice helper and repository and to handleNormalUser,
     * for code that only holds a presenter reference.
     */
    public static AudienceView access$getView$p(AlphaAudiencePresenter presenter) {
        return presenter.getView();
    }

    public static NoticeFoldHelper access$getNoticeHelper$p(AlphaAudiencePresenter presenter) {
        return presenter.noticeHelper;
    }

    public static TrackHelper access$getRoomRepository$p(AlphaAudiencePresenter presenter) {
        return presenter.roomRepository;
    }

    public static void access$handleNormalUser(AlphaAudiencePresenter presenter) {
        presenter.handleNormalUser();
    }

    /** The room's red packet queue for the view: how many packets are open (the head becomes the current one) and the seconds to each one's opening. */
    private final CountDownListener redPacketListener = new CountDownListener() {
        @Override
        public void onCountDown(int countDown, long id) {
            // Ticks that arrive while no view is attached are dropped.
            AudienceView view = getView();
            if (view != null) {
                view.updateRedPacket(countDown, id, false, false);
            }
        }

        @Override
        public void onCountDownFinished(long id, boolean isRedPacketOpen) {
            // A finished countdown is shown as zero seconds for that packet, whether or not the
            // packet opened.
            onCountDown(0, id);
        }

        @Override
        public void onCountChanged(int count) {
            // The manager is asked to move to the next packet before the view gets the new count.
            RedPacketManager.INSTANCE.showNextRedPacket();
            AudienceView view = getView();
            if (view != null) {
                view.updateRedPacketCount(count);
            }
        }
    };

    /** A tapped user's card. */
    private final EventListener userDialogListener = event -> {
        AudienceView view = getView();
        // Without data the bundle is empty, so the user id read below is "".
        Bundle data = event.getData() == null ? new Bundle() : event.getData();
        // Taps before the join has answered are ignored, because the card needs the room and host
        // ids.
        if (view != null && entered) {
            view.showUserCard(roomId, data.getString("user_id", ""), telrorioId(), data);
        }
    };

    /** A follow of the host made in a room's dialog (coupon pick, red packet) shows in the top bar. */
    private Disposable followEvents;

    public void attachView(AudienceView view, Context context) {
        // The event bus listener and the follow stream are undone in onDetach, so each attachView
        // needs a matching detach.
        attach(view, context);
        EventBus.register(USER_DIALOG_EVENT, userDialogListener);
        followEvents = EventBus.observe(FollowEvent.class).subscribe(event -> {
            AudienceView room = getView();
            // Only follows of this room's host reach the top bar.
            if (room != null && event.getUserId().equals(telrorioId())) {
                room.onFollowStatusChanged(event.getFollowFlag());
            }
        });
    }

    // ------------------ entering and leaving ------------------

    /**
     * Reads the room from the intent: the room_id extra, or the deep link's room_id parameter
     * (xhsdiscover://live_audience?room_id=..) or last path segment (lanbevio://live/{id}). A new
     * intent for another room leaves the current one first; one for the same room keeps it.
     */
    public void handleIntent(boolean first, Intent intent) {
        // Example: an intent that is not the first and names room 123 while room 123 is entered
        // returns at once. One that names 456 leaves 123, resets the view and enters 456.
        long newRoomId = parseRoomId(intent);
        String newSource = readString(intent, "source");
        if (!first && entered && newRoomId == roomId) {
            return;
        }
        // The first intent has nothing to leave. Later ones clear the old room's group, stream and
        // queue before the fields are overwritten.
        if (!first) {
            leaveRoom();
            AudienceView view = getView();
            if (view != null) {
                view.resetRoom(false);
            }
        }
        roomId = newRoomId;
        source = newSource;
        // The goods id is read from each new intent, so an old card id never carries into another
        // room.
        goodsCardId = readString(intent, "goods_id");
        exitConfirmShown = false;
        exitRecommendShown = false;
        // parseRoomId returns 0 for a missing or non-numeric id, which ends here with the error
        // dialog.
        if (roomId <= 0) {
            AudienceView view = getView();
            if (view != null) {
                view.showErrorDialog();
            }
            return;
        }
        enterRoom();
    }

    static long parseRoomId(Intent intent) {
        Bundle extras = intent.getExtras();
        // The extra may be a number or a string, so it is read as an Object and turned into text.
        Object extra = extras == null ? null : extras.get("room_id");
        String value = extra == null ? null : String.valueOf(extra);
        Uri data = intent.getData();
        if ((value == null || value.isEmpty()) && data != null) {
            // Opaque URIs have no query, so only hierarchical ones are asked for room_id.
            value = data.isHierarchical() ? data.getQueryParameter("room_id") : null;
            if ((value == null || value.isEmpty()) && "live".equals(data.getHost())) {
                value = data.getLastPathSegment();
            }
        }
        try {
            // Surrounding spaces are trimmed. Anything else that is not a long, such as "12a",
            // gives 0.
            return value == null ? 0L : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String readString(Intent intent, String key) {
        // The extra wins over the link's query parameter. With neither, the result is "", never
        // null.
        String value = intent.getStringExtra(key);
        Uri data = intent.getData();
        if (value == null && data != null && data.isHierarchical()) {
            value = data.getQueryParameter(key);
        }
        return value == null ? "" : value;
    }

    private void enterRoom() {
        // The room id is captured here so that an answer arriving after another room was entered
        // is dropped by the checks below.
        final long joining = roomId;
        AudienceView view = getView();
        if (view != null) {
            view.showLoadingView(true);
        }
        Observable<ResponseBody> request = AlphaConfigService.Defaults.joinRoomByRoomIdWithDefaults(
                AlphaServiceLocator.INSTANCE.getConfigService(), joining, "", source, null, 8, null);
        onMainThread(request)
                .subscribe(body -> {
                    if (joining == roomId) {
                        // body.string() reads the whole answer, and onJoined parses the JSON
                        // itself rather than through a typed bean.
                        onJoined(body.string());
                    }
                }, error -> {
                    if (joining == roomId) {
                        onJoinFailed(error);
                    }
                });
    }

    /** The join answer: {room, role}, or the same inside an ApiResult's data. */
    private void onJoined(String answer) {
        JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
        // An answer whose data field is an object is unwrapped, so the wrapped and the bare shapes
        // parse alike.
        if (json.has("data") && json.get("data").isJsonObject()) {
            json = json.getAsJsonObject("data");
        }
        JsonObject room = json.getAsJsonObject("room");
        String hostId = room.has("host_id") ? room.get("host_id").getAsString() : "";
        // When the room has only host_id, a host object holding just user_id is added, so the
        // parsed room has a host before loadHost brings the full card.
        if (!room.has("host") && !hostId.isEmpty()) {
            JsonObject host = new JsonObject();
            host.addProperty("user_id", hostId);
            room.add("host", host);
        }
        JsonElement noticeJson = room.get("notice");
        // A missing or JSON null notice becomes "", which later tells the notice helper that
        // nothing is shown.
        notice = noticeJson == null || noticeJson.isJsonNull() ? "" : noticeJson.getAsString();
        roomJson = room;
        roomBean = gson.fromJson(room, LiveRoomBean.class);
        // A missing role counts as 0, which roleOf maps to a plain viewer.
        roomUserInfo = roleOf(json.has("role") ? json.get("role").getAsInt() : 0);
        entered = true;
        ended = false;
        // entered, ended and muted are reset here because reloadRoom and a new intent reuse this
        // presenter.
        muted = false;

        // The shared room state is written before the view check, so the room's panels see it even
        // when the view is already gone.
        AccountHolder.INSTANCE.enterRoom(roomBean, false);
        AccountHolder.INSTANCE.setRole(roomUserInfo);
        AccountHolder.isInRoom = true;
        AudienceTracker.INSTANCE.trackEnterRoom(String.valueOf(roomId));
        AlphaLogger.info(TAG, null, "entered room " + roomId + " as " + roomUserInfo);

        AudienceView view = getView();
        if (view == null) {
            return;
        }
        view.showLoadingView(false);
        // The host's own room stops here: no group, stream, lookups or red packet queue are
        // started for it.
        if (roomUserInfo == UserRole.TELRORIO) {
            // The host's own live: it goes on in the host's screen, not here.
            view.showContinueLiveDialog();
            return;
        }
        view.onRoomLoaded(roomBean);
        view.updateRoomInfo(roomBean, roomUserInfo);
        // Viewer link-mic is on only when the room carries viewer_linkmic_switch equal to 1; a
        // missing key leaves it off.
        view.linkControlPanel().setLinkEnabled(room.has("viewer_linkmic_switch") && room.get("viewer_linkmic_switch").getAsInt() == 1);
        view.initChat(roomId, hostId, roomUserInfo, null);
        refreshUserInfo(false);
        view.setNotice(notice);
        scheduleNoticeFold();
        joinGroup();
        play();
        loadHost(hostId);
        loadMyRole();
        loadCoinBalance();
        RedPacketManager.INSTANCE.register();
        RedPacketManager.INSTANCE.addCountDownListener(redPacketListener);
        RedPacketManager.INSTANCE.scheduleCountDown(roomId, false);
        // A goods id from the intent is looked up only once the room is entered, because the
        // lookup is made with roomId.
        if (!goodsCardId.isEmpty()) {
            loadGoods(goodsCardId);
        }
        // Posted rather than run, so the start task runs on a later pass of the main loop.
        // leaveRoom's removeCallbacksAndMessages drops it if the room is left first.
        handler.post(new AlphaAudiencePresenterStartTask(this));
    }

    /**
     * The server refusing the join (the room is not live any more, or not open to this viewer)
     * shows the live's end; a failure to reach it shows the error dialog.
     */
    private void onJoinFailed(Throwable error) {
        AlphaLogger.error(TAG, error, "join room " + roomId + " failed");
        AudienceView view = getView();
        if (view == null) {
            return;
        }
        view.showLoadingView(false);
        // Example: an HTTP 403 or a ServerError marks the room ended and shows its end page, while
        // a timeout shows the error dialog.
        if (error instanceof ServerError || error instanceof retrofit2.HttpException) {
            // ended blocks likeRoom, canChat and refreshPlay until another join succeeds.
            ended = true;
            view.onLiveEnd();
            view.showLiveEnd(roomId, source);
        } else {
            view.showErrorDialog();
        }
    }

    /**
     * The live server's room roles: 1 the host, 2 an admin, anything else a viewer. An admin has the
     * host's powers in the room (UserRole's 2, its super admin: the admin settings).
     */
    static UserRole roleOf(int serverRole) {
        // Example: 1 gives TELRORIO and 2 gives SUPER_ADMIN, while 0, 3 or -1 give AUDIENCE.
        switch (serverRole) {
            case 1:
                return UserRole.TELRORIO;
            case 2:
                return UserRole.SUPER_ADMIN;
            default:
                return UserRole.AUDIENCE;
        }
    }

    private void joinGroup() {
        // The room id as text is the group id, the same value dispatchImMessage compares a deleted
        // group with.
        final String group = String.valueOf(roomId);
        joinedGroup = group;
        // leaveRoom removes this listener before every new join, so it is added once per entered
        // room.
        MessageBus.addListener(imListener);
        RoomImClient.joinGroup(group, (ok, msg) -> {
            // A failure for a group that was already left, or replaced by another room's group, is
            // not reported.
            if (!ok && group.equals(joinedGroup)) {
                AlphaLogger.error(TAG, null, "join group " + group + " failed: " + msg);
                Toast.show(R.string.alpha_error_dialog_title2);
            }
            // The callback is a Kotlin function, so it must hand back Unit.
            return Unit.INSTANCE;
        });
    }

    /** Leaves the current room: its chat group, its stream, its red packet queue and the pending work of the room. */
    public void leaveRoom() {
        // Can run when nothing is entered: without a group the quit is skipped and the remaining
        // steps only clear.
        if (joinedGroup != null) {
            RoomImClient.quitGroup(joinedGroup);
            joinedGroup = null;
        }
        MessageBus.removeListener(imListener);
        RedPacketManager.INSTANCE.clearAll();
        // Removes everything posted on the shared handler, including the playback end and a start
        // task that has not run yet.
        handler.removeCallbacksAndMessages(null);
        roomRepository.clear();
        stopPlay();
        if (entered) {
            // isInRoom is cleared only when a room was entered, so leaving before a join answered
            // leaves it as it was.
            AccountHolder.isInRoom = false;
        }
        entered = false;
    }

    /** The screen is closing: the room is left. */
    public void onFinish() {
        leaveRoom();
    }

    /** Enters the current room again (the room list was refreshed). */
    public void reloadRoom() {
        // Without a room id there is nothing to enter again.
        if (roomId > 0) {
            leaveRoom();
            enterRoom();
        }
    }

    @Override
    public void onDetach() {
        // The room is left before the base detach runs.
        leaveRoom();
        EventBus.unregister(userDialogListener);
        if (followEvents != null) {
            followEvents.dispose();
        }
        super.onDetach();
    }

    // ------------------ playing ------------------

    /** The view's video for the live stream; null once the view is gone. */
    private VideoContainer player() {
        AudienceView view = getView();
        if (view != null) {
            // Each call asks the view for its stream container again and keeps the latest one.
            player = view.switchToRtmpView();
        }
        return player;
    }

    private String liveStream() {
        LiveUrl url = roomBean == null ? null : roomBean.getLiveUrl();
        if (url == null) {
            // Without a live URL the stream name is built from the room id, so room 42 plays
            // "room-42".
            return "room-" + roomId;
        }
        // FLV is preferred. An empty or missing FLV falls back to RTMP, which may itself be null.
        return url.getFlv() != null && !url.getFlv().isEmpty() ? url.getFlv() : url.getRtmp();
    }

    private void play() {
        VideoContainer container = player();
        if (container != null) {
            container.play(liveStream());
        }
    }

    public void stopPlay() {
        // A pending playback end is dropped so it cannot fire after the stream stopped.
        handler.removeCallbacks(playBackEnd);
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Plays a goods' explaining again (the playback stream of startTime to endTime, in seconds),
     * and ends the playback when that time has run.
     */
    public void startPlayBack(String playBackUrl, int startTime, int endTime) {
        handler.removeCallbacks(playBackEnd);
        VideoContainer container = player();
        if (container != null) {
            container.play(playBackUrl);
        }
        // Example: startTime 30 and endTime 90 post the end after 60000 ms. An endTime before
        // startTime posts it with no delay.
        handler.postDelayed(playBackEnd, Math.max(0, endTime - startTime) * 1000L);
    }

    /** Back to the live stream (after a goods playback, or on reconnect). */
    public void refreshPlay(boolean reconnect) {
        handler.removeCallbacks(playBackEnd);
        // The live stream is resumed only for an entered room that has not ended.
        if (entered && !ended) {
            play();
        }
    }

    // ------------------ the room's data ------------------

    private void loadHost(String hostId) {
        // An empty host id, from a room without host_id, skips the lookup.
        if (hostId.isEmpty()) {
            return;
        }
        onMainThread(AlphaServiceLocator.INSTANCE.getUserService().getUserCardInfo(roomId, hostId))
                .subscribe(host -> {
                    hostInfo = host;
                    // Null fields of the card become "", so the top bar and exitRoom always read
                    // strings.
                    telrorioUser = new TelrorioUserInfo(hostId, orEmpty(host.getImage()), orEmpty(host.getFstatus()), orEmpty(host.getNickName()));
                    AccountHolder.hostNickname = telrorioUser.getNickname();
                    AccountHolder.hostAvatar = telrorioUser.getAvatar();
                    // The room with its host's name and avatar, for the top bar.
                    roomJson.add("host", gson.toJsonTree(host));
                    roomBean = gson.fromJson(roomJson, LiveRoomBean.class);
                    // Whether the viewer follows this room's host (AccountHolder.isFollowed), as the server says.
                    boolean followed = LiveHelper.INSTANCE.isFollowed(host.getFstatus());
                    AccountHolder.INSTANCE.setPaused(followed);
                    AudienceView view = getView();
                    if (view != null) {
                        view.updateRoomInfo(roomBean, roomUserInfo);
                        view.onFollowStatusChanged(followed);
                    }
                }, AlphaAudiencePresenterSilentErrorConsumer.INSTANCE);
    }

    private void loadCoinBalance() {
        AlphaServiceLocator.INSTANCE.getAmountService().getMyCoin()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this))
                .subscribe(coin -> {
                    // The shared CoinBalance is changed in place rather than replaced.
                    coinBalance.balance = coin.getBalance();
                    AudienceView view = getView();
                    if (view != null) {
                        view.updateCoinBalance(coin.getBalance());
                    }
                }, AlphaAudiencePresenterSilentErrorConsumer.INSTANCE);
    }

    /** Looks up the goods the room shows (a goods card's contract id); the answer goes to handleGoods. */
    private void loadGoods(String contractId) {
        // A found goods and a failed lookup both go to the same action. A goods the server says
        // does not exist, or one without info, counts as not shown.
        final Function2<Boolean, GoodsBean, Unit> callback = new AlphaAudiencePresenterGoodsAction(this);
        onMainThread(AlphaServiceLocator.INSTANCE.getGoodsService().getGoodsInfoById(roomId, contractId))
                .subscribe(info -> callback.invoke(info.getExist() && info.getInfo() != null, info.getInfo()),
                        error -> callback.invoke(false, null));
    }

    @Override
    public void handleGoods(boolean track, boolean shown, GoodsBean goods) {
        AudienceView view = getView();
        // A goods that is not shown, or is null, clears the card id, so goodsCardId() reports
        // none.
        if (!shown || goods == null) {
            goodsCardId = "";
            return;
        }
        // The stored id becomes the item id from the answer, which is a different field from the
        // contract id the lookup asked for.
        goodsCardId = goods.getItemId();
        if (track) {
            AlphaLogger.info(TAG, null, "goods shown: " + goods.getItemId());
        }
        if (view != null) {
            view.reloadGoods();
        }
    }

    /** The notice again (the host's settings), for admins who may edit it. */
    public void refreshData() {
        onMainThread(AlphaServiceLocator.INSTANCE.getUserService().telrorioSettingsData(roomId))
                .subscribe(settings -> {
                    String text = settings.getNotice();
                    AudienceView view = getView();
                    // A null notice or a gone view leaves the stored notice as it was.
                    if (text != null && view != null) {
                        notice = text;
                        view.onNoticeChanged(text);
                    }
                }, AlphaAudiencePresenterSilentErrorConsumer.INSTANCE);
    }

    /** A plain viewer gets the other live rooms to slide to, and the square's entrance. */
    private void handleNormalUser() {
        Observable<LiveSlideFeedBean> request = AlphaConfigService.Defaults.getLiveSlideFeedWithDefaults(
                AlphaServiceLocator.INSTANCE.getConfigService(), roomId, source, 0, "", null, 0x10, null);
        // The room id is captured so that a feed answered after a room switch is dropped.
        final long current = roomId;
        onMainThread(request)
                .subscribe(feed -> {
                    AudienceView view = getView();
                    if (view == null || current != roomId) {
                        return;
                    }
                    List<LiveFeedInfo> list = new ArrayList<>();
                    // The current room is always the first entry and links back to itself, so
                    // position 0 of the list is this room.
                    list.add(new LiveFeedInfo(roomId, telrorioId(), "xhsdiscover://live_audience?room_id=" + roomId,
                            roomBean == null ? null : roomBean.getCover()));
                    if (feed.getLiveFeeds() != null) {
                        list.addAll(feed.getLiveFeeds());
                    }
                    view.updateFeedList(true, list, 0);
                    // The square entrance shows only when the feed added at least one other room.
                    view.showSquareEntrance(list.size() > 1);
                }, AlphaAudiencePresenterIgnoreErrorConsumer.INSTANCE);
    }

    private void scheduleNoticeFold() {
        // The helper is told whether a notice is shown. foldNotice, given to it at construction,
        // is what clears the notice in the view.
        noticeHelper.onNoticeShown(!notice.isEmpty());
    }

    private void foldNotice() {
        AudienceView view = getView();
        if (view != null) {
            view.clearNotice();
        }
    }

    public void fetchNewcomerCoupon() {
        onMainThread(AlphaServiceLocator.INSTANCE.getCouponService().getNewcomerCouponInfo(roomId))
                .subscribe(info -> {
                    AudienceView view = getView();
                    if (view != null) {
                        view.showNewcomerCoupon(info);
                    }
                }, AlphaAudiencePresenterSilentErrorConsumer.INSTANCE);
    }

    // ------------------ the room's chat group ------------------

    private void dispatchImMessage(AlphaBaseImMessage message) {
        // Messages that arrive with no view are dropped, not kept.
        AudienceView view = getView();
        if (view == null) {
            return;
        }
        // Each case casts the message to the class it handles, so the type number must match that
        // class.
        switch (message.getMsgType()) {
            case AlphaImDeleteGroupMessage.TYPE:
                // The group of this room is gone: the live has ended.
                if (String.valueOf(roomId).equals(((AlphaImDeleteGroupMessage) message).getGroupId()) && !ended) {
                    ended = true;
                    stopPlay();
                    view.onLiveEnd();
                    view.showLiveEnd(roomId, source);
                }
                break;
            case AlphaImSilenceMessage.TYPE: {
                String target = ((AlphaImSilenceMessage) message).getTarget();
                // The muted user's earlier messages leave this chat. Only a mute of this viewer
                // blocks input and shows the tip.
                view.removeUserMessages(target);
                if (target.equals(AccountManager.getUserInfo().getUserid())) {
                    muted = true;
                    view.dismissInputDialog();
                    if (!message.getDesc().isEmpty()) {
                        view.showTip(message.getDesc());
                    }
                }
                break;
            }
            case AlphaImToastMessage.TYPE: {
                AlphaImToastMessage toast = (AlphaImToastMessage) message;
                if (toast.getText() != null && !toast.getText().isEmpty()
                        && (toast.getConditions() == null || toast.getConditions().isForMe())) {
                    view.showTip(toast.getText());
                }
                break;
            }
            case AlphaImAlertDialogMessage.TYPE: {
                AlphaImAlertDialogMessage alert = (AlphaImAlertDialogMessage) message;
                if (alert.getAlert() != null && (alert.getConditions() == null || alert.getConditions().isForMe())) {
                    view.showMakeAdminDialog(1, alert.getAlert());
                    // Being made (or no longer) an admin changes this viewer's role.
                    loadMyRole();
                }
                break;
            }
            case AlphaImRefreshMessage.TYPE: {
                AlphaImRefreshMessage refresh = (AlphaImRefreshMessage) message;
                if (refresh.getRoomData() != null) {
                    view.updateRoomData(refresh.getRoomData());
                }
                break;
            }
            case AlphaImAdminSyncMessage.TYPE: {
                AlphaImAdminSyncMessage sync = (AlphaImAdminSyncMessage) message;
                if (sync.getSyncInfo() != null) {
                    // The synced notice replaces the stored one, and its folding is scheduled
                    // again.
                    notice = sync.getSyncInfo().getNotice();
                    view.onNoticeChanged(notice);
                    scheduleNoticeFold();
                }
                break;
            }
            case AlphaImEventMessage.TYPE:
                view.setEvents(((AlphaImEventMessage) message).getEvents());
                break;
            case 54: {
                AlphaImGoodsCardMessage card = (AlphaImGoodsCardMessage) message;
                // A card with an empty contract id is ignored. Any other goes through the same
                // lookup as an intent's goods id.
                if (card.getGoodsInfo() != null && !card.getGoodsInfo().getContractId().isEmpty()) {
                    loadGoods(card.getGoodsInfo().getContractId());
                }
                break;
            }
            case 74:
                // Runs the goods action as a lookup that found nothing would.
                new AlphaAudiencePresenterGoodsAction(this).invoke(false, null);
                break;
            case 90:
                view.showLotteryOpenAnimator((AlphaImLotteryResultMessage) message);
                break;
            case 91: {
                AlphaImDialogMessage dialog = (AlphaImDialogMessage) message;
                // The guide shows only while normalUser() holds for this viewer.
                if (dialog.getDialogContent() != null && normalUser()) {
                    view.showInteractGuideDialog(dialog.getDialogContent());
                }
                break;
            }
            case AlphaImLeftCenterMessage.TYPE_LEFT_CENTER:
                view.showLeftCenterNotice((AlphaImLeftCenterMessage) message);
                break;
            case AlphaImRedPacketMessage.TYPE_RED_PACKET_START:
                // A packet sent in the room: the queue is fetched again, so the tag counts it down.
                RedPacketManager.INSTANCE.refreshCountDown(false, true);
                break;
            default:
                break;
        }
    }

    /**
     * This viewer's role in the room, and whether the viewer is in the host's fans club
     * (AccountHolder.isCyvaLiaMember), from the room's user card of the viewer.
     */
    private void loadMyRole() {
        onMainThread(AlphaServiceLocator.INSTANCE.getUserService()
                .getUserCardInfo(roomId, AccountManager.getUserInfo().getUserid()))
                .subscribe(me -> {
                    AccountHolder.INSTANCE.setClosed(me.isFans());
                    AccountHolder.INSTANCE.setOnlineCount(me.getFansLevel());
                    OnlineCountUpdater.INSTANCE.update(me.getFansLevel());
                    UserRole role = roleOf(me.getRole());
                    // Only a changed role is stored and refreshes the view, with resetFold true;
                    // an unchanged role does nothing further.
                    if (role != roomUserInfo) {
                        roomUserInfo = role;
                        AccountHolder.INSTANCE.setRole(role);
                        refreshUserInfo(true);
                    }
                }, AlphaAudiencePresenterSilentErrorConsumer.INSTANCE);
    }

    /**
     * The viewer's rights in the room (goods and coupon auth) are checked again, then the view is
     * refreshed for the viewer's role whatever the check answered.
     */
    private void refreshUserInfo(boolean resetFold) {
        onMainThread(AlphaServiceLocator.INSTANCE.getConfigService()
                .getLiveRoomAuth(orEmpty(AccountManager.getUserInfo().getUserid())))
                .subscribe(new AlphaAudiencePresenterAuthConsumer<>(new AlphaAudiencePresenterRefreshAction(resetFold, this)),
                        new AlphaAudiencePresenterErrorCallbackConsumer<>(new AlphaAudiencePresenterRefreshAction(resetFold, this)));
    }

    // ------------------ the viewer's actions ------------------

    /** A like: the praise message into the room's group, which the chat shows. */
    public void likeRoom() {
        // Likes before the join or after the end are not sent.
        if (!entered || ended) {
            return;
        }
        // The message goes to the room's group with empty text and no callback.
        RoomImClient.send(String.valueOf(roomId), new AlphaBaseImMessage(MSG_PRAISE, "", mySender()), null);
    }

    /** The viewer as their messages name them: a member of the host's fans club carries their level in it, so the chat shows their medal. */
    private MsgSenderProfile mySender() {
        // Null account fields become "", and the role sent is this viewer's current room role.
        return new MsgSenderProfile(orEmpty(AccountManager.getUserInfo().getUserid()), orEmpty(AccountManager.getUserInfo().getNickname()),
                orEmpty(AccountManager.getUserInfo().getImages()), roomUserInfo.getRole(), AccountHolder.INSTANCE.fansGroupLevel());
    }

    public void follow(String roomIdText, String userId) {
        onMainThread(AlphaServiceLocator.INSTANCE.getUserService().follow(roomIdText, userId))
                .subscribe(body -> onFollowAnswer(userId, body.string()), error -> {
                    AudienceView view = getView();
                    if (view != null) {
                        view.onFollowFailure(error);
                    }
                });
    }

    /** The follow answer is an ApiResult: on success its data may carry the new fstatus. */
    private void onFollowAnswer(String userId, String answer) {
        AudienceView view = getView();
        JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
        // A missing success field counts as failure. The msg, possibly null, becomes the failure's
        // message.
        boolean success = json.has("success") && json.get("success").getAsBoolean();
        if (!success) {
            String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : null;
            if (view != null) {
                view.onFollowFailure(new IllegalStateException(msg));
            }
            return;
        }
        // A success without data.fstatus reports "follows".
        String fstatus = "follows";
        JsonElement data = json.get("data");
        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("fstatus")) {
            fstatus = data.getAsJsonObject().get("fstatus").getAsString();
        }
        if (view == null) {
            return;
        }
        view.onFollowSuccess(fstatus);
        // Only a follow of this room's host also flips the top bar's follow state.
        if (userId.equals(telrorioId())) {
            view.onFollowStatusChanged(true);
        }
    }

    public void share() {
        share(null);
    }

    /** Shares the room; action tells the view which part asked for it once the share worked. */
    public void share(String action) {
        Context context = getContext();
        // Sharing needs an Activity context and a room id above zero; otherwise the call does
        // nothing.
        if (!(context instanceof Activity) || roomId <= 0) {
            return;
        }
        // The action is kept in a field and read back in onShareSuccess, so a second share before
        // the first one answers replaces it.
        shareAction = action;
        shareHelper.share(roomId, telrorioId(), (Activity) context, new ShareHelper.Callback() {
            @Override
            public void onShareFailed(int platform, String message) {
                // Every failure except platform -101 shows the cancel toast.
                if (platform != -101) {
                    Toast.show(R.string.alpha_share_live_cancel);
                }
            }

            @Override
            public void onShareCancel(String platform) {
                Toast.show(R.string.alpha_share_live_cancel);
            }

            @Override
            public void onShareSuccess(String platform) {
                Toast.show(R.string.alpha_share_live_success);
                AudienceView view = getView();
                if (view != null) {
                    view.onShareAction(shareAction);
                    view.onShareSuccess();
                }
            }
        });
    }

    public void reportRoom() {
        // The report names the room as "live_room" with its host, and its outcome is only a toast.
        onMainThread(AlphaServiceLocator.INSTANCE.getUserService().report(roomId, "live_room", "", telrorioId()))
                .subscribe(answer -> Toast.show(R.string.alpha_report_success),
                        error -> Toast.show(R.string.alpha_data_error));
    }

    /**
     * Leaving: a plain viewer who does not follow the host is asked once to follow; then the
     * recommended rooms are offered once; with neither the screen closes.
     */
    public void exitRoom() {
        AudienceView view = getView();
        // With no view, no entered room or an ended live, the screen closes at once.
        if (view == null || !entered || ended) {
            finishScreen();
            return;
        }
        // hostInfo and telrorioUser are set together in loadHost, so telrorioUser is present
        // whenever this check reaches it.
        if (normalUser() && !exitConfirmShown && hostInfo != null && !LiveHelper.INSTANCE.isFollowed(telrorioUser.getFstatus())) {
            exitConfirmShown = true;
            view.showExitConfirmDialog(hostInfo, String.valueOf(roomId));
            return;
        }
        // Example: a plain viewer who does not follow presses back and gets the follow dialog. A
        // second press sends the recommend request, and a third closes the screen.
        if (exitRecommendShown) {
            finishScreen();
            return;
        }
        exitRecommendShown = true;
        Observable<LiveRecommendTelrorio> request = AlphaServiceLocator.INSTANCE.getUserService().getRecommendTelrorioList(roomId, 3);
        onMainThread(request)
                .subscribe(recommend -> {
                    AudienceView current = getView();
                    if (current != null && recommend.getHasRecommend() && recommend.getRecommendList() != null
                            && !recommend.getRecommendList().isEmpty()) {
                        current.showExitRecommendDialog(roomId, recommend.getRecommendList());
                    } else {
                        finishScreen();
                    }
                }, error -> finishScreen());
    }

    private void finishScreen() {
        // A context that is not an Activity leaves the screen open.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    // ------------------ what the screen reads ------------------

    public long roomId() {
        // roomId() and getRoomId() both return the same field.
        return roomId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String telrorioId() {
        // Returns "" before the join or when the room has no host id.
        RoomUserInfoBean host = roomBean == null ? null : roomBean.getHost();
        String id = host == null ? null : host.getUserId();
        return id == null ? "" : id;
    }

    public TelrorioUserInfo telrorioUserInfo() {
        return telrorioUser;
    }

    public UserRole getRoomUserInfo() {
        return roomUserInfo;
    }

    private boolean normalUser() {
        return roomUserInfo.isNormalUser();
    }

    public boolean isAdmin() {
        // Both admin levels count.
        return roomUserInfo == UserRole.ADMIN || roomUserInfo == UserRole.SUPER_ADMIN;
    }

    /** Chatting needs a signed-in viewer in a live room who is not muted. */
    public boolean canChat() {
        return entered && !ended && !muted && AccountManager.isLogin();
    }

    public String goodsCardId() {
        return goodsCardId;
    }

    public String liveSource() {
        return source;
    }

    /** Draws are on unless the room's config turns them off. */
    public boolean isLotteryEnabled() {
        // Before any join roomBean is null, so draws count as on. Only a lottery status of 0 turns
        // them off.
        return roomBean == null || roomBean.getRoomConfig() == null || roomBean.getRoomConfig().getLotteryStatus() != 0;
    }

    public CoinBalance rechargeInfo() {
        return coinBalance;
    }

    /** The request on io, its answer on the main thread, disposed with this presenter. */
    private <T> ObservableSubscribeProxy<T> onMainThread(Observable<T> request) {
        // AutoDispose ends the subscription with this presenter, so the callbacks of a disposed
        // presenter do not run.
        return request.subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(this));
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
