/*
 * Holds the state of the live room the signed-in user is in, all of it in static fields that every
 * caller shares through one instance. enterRoom fills the host identity, the resolution and the
 * room's feature config from a LiveRoomBean. While the user is in the room, setters keep the
 * remaining fields current, and resetRoomState clears most of them when the user leaves. The many
 * On/Off checks read status codes from the RoomConfig. Role changes go from setRole through an Rx
 * PublishSubject to the listeners registered with bindRoleListener. enterRoom and resetRoomState
 * both drop those listeners, so listeners must be bound after entering.
 */
package app.alpha.admin;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.alpha.R;
import com.lorvodex.alpha.bean.AgoraTokenBean;
import com.lorvodex.alpha.bean.AlphaConfigSign;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.RoomConfig;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.im.msg.bean.common.GroupLevel;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.ArrayList;

import account.AccountManager;
import app.module.alpha.role.UserRole;
import app.module.alpha.store.live.RoomStateStore;
import app.module.alpha.stream.VideoResolution;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AccountHolder {

    /**
     * Both constants point to the same object, which carries no state of its own because every
     * field is static.
     */
    public static final AccountHolder instance = new AccountHolder();
    public static final AccountHolder INSTANCE = instance;

    /**
     * After enterRoom this is empty rather than null, because a missing host or id is turned into
     * an empty string; creating a room overwrites it with the signed-in user's id.
     */
    public static String hostUserId = "";
    public static String hostNickname = "";
    public static String hostAvatar = "";
    /**
     * Null until setStreamId runs; resetRoomState puts it back to null.
     */
    public static String streamId;

    public static AlphaConfigSign alphaConfig;

    public static long roomId = 0;
    public static AgoraTokenBean agoraToken;
    public static String fansGroupName = "";
    public static String sessionKey = "";
    public static boolean isInRoom = false;
    public static int onlineCount = 0;

    /**
     * Starts at 6 until setMicLimit changes it; resetRoomState does not restore it.
     */
    public static int micLimit = 6;
    public static boolean isHost = false;
    public static boolean isMuted = false;
    public static boolean isAudioOnly = false;
    public static boolean isVideoOff = false;

    public static boolean isBroadcasting = false;

    public static boolean isScreenSharing = false;

    public static UserRole role = UserRole.UNKNOWN;

    /**
     * Created lazily by the first bindRoleListener after a clear and set to null by
     * clearRoleSubscription; while it is null, setRole stores the role without notifying anyone.
     */
    public static PublishSubject<UserRole> roleSubject;
    /**
     * Handle of the single subscription to roleSubject; disposing it stops delivery to every
     * listener at once.
     */
    public static Disposable roleSubscription;

    public static boolean isSwitchingRole = false;
    public static int frameRate = 0;
    public static long startTime = 0;
    public static String roomDescription = "";

    /**
     * Filled by generateRoomKey as user id, underscore and current milliseconds; emptied by
     * resetRoomState.
     */
    public static String roomKey = "";
    public static RoomConfig roomConfig;

    // 是否静音
    public static boolean isMuteAll = false;
    public static boolean isClosed = false;

    public static String roomNotice = "";
    public static String liveTitle = "";
    public static boolean isReconnecting = false; // 重连
    // 是否录制
    public static boolean isRecording = false;
    // 直播推流地址
    public static String pushUrl = null;
    /**
     * Called in insertion order for every emitted role, and duplicates are kept; getRoleListeners
     * hands out this same list, so changes made through it affect dispatch.
     */
    public static ArrayList<Function1<? super UserRole, Unit>> roleListeners = new ArrayList<>();
    /**
     * Index read by getVideoResolution; enterRoom copies it from the room bean.
     */
    public static int resolution = 0;
    public static boolean isLoading = false;

    public static boolean isPlaying = false;
    /** Whether the room's comment input dialog is open. */
    public static boolean isInputDialogShowing = false;
    public static boolean isPaused = false;
    /** Seconds before the room's notice folds, from the room config. */
    public static int noticeFoldSeconds = 0;

    /**
     * Static accessor that RoleChangeConsumer uses to reach the live listener list at delivery
     * time.
     */
    public static final ArrayList<Function1<? super UserRole, Unit>> getRoleListeners(AccountHolder holder) {
        return roleListeners;
    }

    public final long getStartTime() { return startTime; }

    public final String getRoomDescription() { return roomDescription; }

    public final void onBitrateChanged(int newBitrate) { }

    /**
     * Maps the stored index to a stream resolution: 0 gives 540, 1 gives 720, 2 gives 1080 and 3
     * gives 360; any other value, for example 7 or -1, falls back to 540.
     */
    public final VideoResolution getVideoResolution() {
        switch (resolution) {
            case 0: return VideoResolution.RESOLUTION_HIGH_540;
            case 1: return VideoResolution.RESOLUTION_SUPER_720;
            case 2: return VideoResolution.RESOLUTION_ULTRA_1080;
            case 3: return VideoResolution.RESOLUTION_STANDARD_360;
            default: return VideoResolution.RESOLUTION_HIGH_540;
        }
    }

    public final boolean isRecording() { return isRecording; }

    public final int getOnlineCount() { return onlineCount; }

    public final boolean isInRoom() { return isInRoom; }

    public final boolean isSwitchingRole() { return isSwitchingRole; }

    // A missing room config counts as enabled
    public final boolean isGiftHistoryOn() {
        // True for a missing config or a gift-history status of 0 or 1; only some other status,
        // for example 2, gives false.
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getGiftHistoryStatus() == 0) ||
            (roomConfig != null && roomConfig.getGiftHistoryStatus() == 1);
    }

    public final boolean isGiftHistoryOff() {
        // True for a missing config or status 0. Those same cases also make isGiftHistoryOn true,
        // so check the one you mean instead of negating the other.
        return roomConfig == null || roomConfig == null || roomConfig.getGiftHistoryStatus() == 0;
    }

    public final boolean isGoodsOn() {
        // Same rule as isGiftHistoryOn, applied to the goods status.
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getGoodsStatus() == 0) ||
            (roomConfig != null && roomConfig.getGoodsStatus() == 1);
    }

    public final boolean isGoodsOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getGoodsStatus() == 0;
    }

    public final boolean isPaused() { return isPaused; }

    /** Whether the signed-in user follows this room's host: entering the room sets it from the server, FollowEvent keeps it in isPaused. */
    public final boolean isFollowed() { return isPaused; }

    /** Whether chat rows show fans club badges: remote config "android_alpha_fans_badge", on by default. */
    public final boolean isFansBadgeEnabled() {
        return app.share.config.ConfigManager.getConfig().getValue("android_alpha_fans_badge", Boolean.class, Boolean.TRUE);
    }

    /** Whether the signed-in user is in the host's fans club: entering the room sets it from the server, joining it sets isClosed. */
    public final boolean isCyvaLiaMember() { return isClosed; }

    /** Whether the viewer is in the host's fans club (the gift panel's fans tab). */
    public static boolean isRedBeanFans() { return isClosed; }

    /** The host (telrorio) of this room, as the fans-club and goods trackers name it. */
    public final String getTelrorioId() { return hostUserId; }

    /** Where the viewer entered the room from (the screen that opened it), for tracking. */
    public static String roomSource = "";

    public final String getRoomSource() { return roomSource; }

    public final void setRoomSource(String value) { roomSource = value; }

    /** Set once the host renamed the fans club in this room. */
    public static boolean isCyvaLiaNameChanged = false;

    public final void setCyvaLiaNameChanged(boolean value) { isCyvaLiaNameChanged = value; }

    /** Whether the newcomer coupon dialog is up (the room holds back other pop-ups meanwhile). */
    public static boolean isNewcomerCouponShowing = false;

    public final void setNewcomerCouponShowing(boolean value) { isNewcomerCouponShowing = value; }

    public final boolean isMuteAllOn() { return isMuteAll; }

    public final boolean isClosed() { return isClosed; }

    public final String getRoomNotice() { return roomNotice; }

    public final int getMicLimit() { return micLimit; }

    public final String getLiveTitle() { return liveTitle; }

    public final int getFrameRate() { return frameRate; }

    public final int getResolution() { return resolution; }

    public final UserRole getRole() { return role; }

    public final AgoraTokenBean getAgoraToken() { return agoraToken; }

    public final AlphaConfigSign getAlphaConfig() { return alphaConfig; }

    public final String getPushUrl() { return pushUrl; }

    public final long getRoomId() { return roomId; }

    /** The signed-in user's id. */
    public static String getUserId() { return AccountManager.getUserInfo().getUserid(); }

    public final String getFansGroupName() {
        // Expects a non-null name; an empty one, which is the reset value, is replaced by the
        // localized alpha_fans_group string.
        return fansGroupName.length() == 0 ?
            XYUtilsCenter.getApp().getString(R.string.alpha_fans_group) : fansGroupName;
    }

    /**
     * The signed-in viewer's level in the host's fans club (kept in the online count by loadMyRole or a club join) with the club's
     * name, as their messages carry it so the chat shows their medal; null for a non-member.
     */
    public final GroupLevel fansGroupLevel() { return onlineCount > 0 ? new GroupLevel(onlineCount, getFansGroupName()) : null; }

    public final String getStreamId() { return streamId; }

    public final String getSessionKey() { return sessionKey; }

    public final boolean isBeautyOn() {
        // Same shape as the other On checks: a missing config, or a beauty status of 0 or 1,
        // enables it.
        return roomConfig == null || roomConfig != null && roomConfig.getBeautyStatus() == 0 ||
            roomConfig != null && roomConfig.getBeautyStatus() == 1;
    }

    public final boolean isBeautyOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getBeautyStatus() == 0;
    }

    public final boolean isShareOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getShareStatus() == 0;
    }

    public final boolean isHostSelf() {
        // Uses a null-safe equals against the live account, so this can be true even when isHost
        // was never set by a create, for instance when the bean's host id is the user's own.
        return Intrinsics.areEqual(hostUserId, AccountManager.getUserInfo().getUserid());
    }

    public final void setStartTime(long value) {
        startTime = value;
    }

    public final void setAgoraToken(AgoraTokenBean value) {
        agoraToken = value;
    }

    public final void setAlphaConfig(AlphaConfigSign value) {
        alphaConfig = value;
    }

    /**
     * Each host field calls getHost() again and maps a missing host or a null value to "", so none
     * of the three host fields is null afterwards.
     */
    public final void enterRoom(LiveRoomBean roomBean, boolean isCreate) {
        roomId = roomBean.getRoomId();
        RoomUserInfoBean host = roomBean.getHost();
        hostUserId = host != null ? host.getUserId() : null;
        if (hostUserId == null) {
            hostUserId = "";
        }

        RoomUserInfoBean hostForName = roomBean.getHost();
        hostNickname = hostForName != null ? hostForName.getNickName() : null;
        if (hostNickname == null) {
            hostNickname = "";
        }

        RoomUserInfoBean hostForImage = roomBean.getHost();
        hostAvatar = hostForImage != null ? hostForImage.getImage() : null;
        if (hostAvatar == null) {
            hostAvatar = "";
        }

        // Creating the room makes the signed-in user the host, whatever the bean's host is.
        // Without isCreate, isHost keeps its earlier value, which only resetRoomState sets back to
        // false.
        if (isCreate) {
            hostUserId = AccountManager.getUserInfo().getUserid();
            isHost = true;
        }

        resolution = roomBean.getResolution();
        roomConfig = roomBean.getRoomConfig();
        isLoading = false;
        // Drops any role subject and listeners left from the previous room, so bindRoleListener
        // has to run after this call.
        clearRoleSubscription();
    }

    // isCreate falls back to false when bit 2 of the mask is set
    public static void enterRoom$default(AccountHolder holder, LiveRoomBean roomBean, boolean isCreate, int mask, Object marker) {
        if ((mask & 2) != 0) {
            isCreate = false;
        }

        // On the defaulted path the user enters as a viewer: mask 2 turns even a passed isCreate
        // of true into false.
        holder.enterRoom(roomBean, isCreate);
    }

    public final void setRoomConfig(RoomConfig roomConfigBean) {
        roomConfig = roomConfigBean;
    }

    public final void setRoomKey(String value) {
        roomKey = value;
    }

    /**
     * Only the first call after a clear creates the subject and subscribes, tying the subscription
     * to that caller's scope provider. Later calls just append onChange and do not use their own
     * provider. Emissions go through RoleChangeConsumer to every listener, and stream errors go to
     * ErrorIgnoringConsumer.
     */
    public final void bindRoleListener(ScopeProvider provider,
                                       Function1<? super UserRole, Unit> onChange) {

        if (roleSubject == null) {
            roleSubject = PublishSubject.create();
            PublishSubject<UserRole> subject = roleSubject;
            Disposable subscription = null;
            ObservableSubscribeProxy<UserRole> proxy = subject != null ?
                subject.as(AutoDispose.autoDisposable(provider))
                : null;

            if (proxy != null) {
                subscription = proxy.subscribe(RoleChangeConsumer.INSTANCE, ErrorIgnoringConsumer.INSTANCE);
            }

            roleSubscription = subscription;
        }

        roleListeners.add(onChange);
    }

    /**
     * Listeners run inside setRole before isSwitchingRole goes back to false, so during their
     * callbacks it still reads true.
     */
    public final void changeRole(UserRole role) {
        setRole(role);
        isSwitchingRole = false;
    }

    public final void setAudioOnly(boolean value) {
        isAudioOnly = value;
    }

    public final boolean isPlayingNow() { return isPlaying; }

    public final boolean isReconnecting() { return isReconnecting; }

    public final void setOnlineCount(int value) {
        // Also read by fansGroupLevel: any value above zero makes that method return a level.
        onlineCount = value;
    }

    public final void setFansGroupName(String value) {
        fansGroupName = value;
    }

    public final void setRole(UserRole value) {
        role = value;
        // A PublishSubject does not replay values, so a listener bound later never sees this role
        // and must read getRole() instead.
        PublishSubject<UserRole> subject = roleSubject;
        if (subject != null) {
            subject.onNext(value);
        }

    }

    public final void setMuted(boolean value) {
        isMuted = value;
    }

    public final void setMicLimit(int limit) {
        micLimit = limit;
    }

    public final void setRoomDescription(String value) {
        roomDescription = value;
    }

    public final void setBroadcasting(boolean value) {
        isBroadcasting = value;
    }

    public final boolean isCameraFlipOn() {
        return roomConfig == null || roomConfig != null && roomConfig.getCameraFlipStatus() == 0 ||
            roomConfig != null && roomConfig.getCameraFlipStatus() == 1;
    }

    public final boolean isVideoOff() { return isVideoOff; }

    public final void setReconnecting(boolean value) { isReconnecting = value; }

    public final void setFrameRate(int value) {
        frameRate = value;
    }

    public final void setRoomNotice(String value) {
        roomNotice = value;
    }

    public final void setPlaying(boolean value) { isPlaying = value; }

    public static void setInputDialogShowing(boolean value) { isInputDialogShowing = value; }

    public final void onNetworkQualityChanged(int quality) { }

    public final void setNoticeFoldSeconds(int seconds) { noticeFoldSeconds = seconds; }

    /** The signed-in user's session token. */
    public final String getToken() { return AccountManager.getUserInfo().sessionId; }

    public final void setScreenSharing(boolean value) {
        isScreenSharing = value;
    }

    public final boolean isChatOn() {
        // Same rule as the other On checks: a missing config, or a chat status of 0 or 1, counts
        // as on.
        return roomConfig == null || roomConfig != null && roomConfig.getChatStatus() == 0 ||
            roomConfig != null && roomConfig.getChatStatus() == 1;
    }

    public final boolean isCameraFlipOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getCameraFlipStatus() == 0;
    }

    public final boolean isLoading() { return isLoading; }

    public final void setLiveTitle(String value) {
        liveTitle = value;
    }

    public final boolean isChatInputOn() {
        return roomConfig == null || roomConfig != null && roomConfig.getChatInputStatus() == 0 ||
            roomConfig != null && roomConfig.getChatInputStatus() == 1;
    }

    public final boolean isChatInputOff() {
        // True for a missing config or status 0, the same cases in which isChatInputOn is also
        // true.
        return roomConfig == null || roomConfig == null || roomConfig.getChatInputStatus() == 0;
    }

    public final void setPushUrl(String value) {
        pushUrl = value;
    }

    public final void setRecording(boolean value) { isRecording = value; }

    public final void setStreamId(String value) {
        streamId = value;
    }

    public final void setInRoom(boolean value) {
        isInRoom = value;
    }

    public final boolean isEventsOn() {
        return roomConfig == null || roomConfig != null && roomConfig.getEventsStatus() == 0
            || roomConfig != null && roomConfig.getEventsStatus() == 1;
    }

    public final boolean isEventsOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getEventsStatus() == 0;
    }

    public final boolean isFilterOn() {
        return roomConfig == null || roomConfig != null && roomConfig.getFilterStatus() == 0
            || roomConfig != null && roomConfig.getFilterStatus() == 1;
    }

    public final boolean isFilterOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getFilterStatus() == 0;
    }

    public final boolean isAudioOnly() { return isAudioOnly; }

    public final boolean isMuted() {
        return isMuted;
    }

    public final boolean isSendGiftOn() {
        return roomConfig == null || roomConfig != null && roomConfig.getSendGiftStatus() == 0
            || roomConfig != null && roomConfig.getSendGiftStatus() == 1;
    }

    public final void setVideoOff(boolean value) { isVideoOff = value; }

    public final String getRoomKey() {
        return roomKey;
    }

    public final boolean isSendGiftOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getSendGiftStatus() == 0;
    }

    public final RoomConfig getRoomConfig() {
        return roomConfig;
    }

    public final boolean isHost() {
        return isHost;
    }

    public final String getHostNickname() {
        return hostNickname;
    }

    public final String getHostAvatar() {
        return hostAvatar;
    }

    public final String getHostUserId() {
        return hostUserId;
    }

    public final boolean isShareOn() {
        return roomConfig == null || roomConfig != null && roomConfig.getShareStatus() == 0 ||
            roomConfig != null && roomConfig.getShareStatus() == 1;
    }

    public final boolean isBroadcasting() {
        return isBroadcasting;
    }

    public final boolean isScreenSharing() {
        return isScreenSharing;
    }


    public final boolean isLinkMicOn() {
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getLinkMicStatus() == 0) ||
            (roomConfig != null && roomConfig.getLinkMicStatus() == 1);
    }

    public final boolean isLinkMicOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getLinkMicStatus() == 0;
    }

    public final boolean isRankOn() {
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getRankStatus() == 0) ||
            (roomConfig != null && roomConfig.getRankStatus() == 1);
    }

    public final boolean isRankOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getRankStatus() == 0;
    }

    public final boolean isLotteryOn() {
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getLotteryStatus() == 0) ||
            (roomConfig != null && roomConfig.getLotteryStatus() == 1);
    }

    public final boolean isLotteryOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getLotteryStatus() == 0;
    }

    /**
     * As with the other On checks, a missing config or a PK status of 0 or 1 enables PK.
     */
    public final boolean isPkOn() {
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getPkStatus() == 0) ||
            (roomConfig != null && roomConfig.getPkStatus() == 1);
    }

    public final boolean isPkOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getPkStatus() == 0;
    }

    public final boolean isRedPacketOn() {
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getRedPacketStatus() == 0) ||
            (roomConfig != null && roomConfig.getRedPacketStatus() == 1);
    }

    public final boolean isRedPacketOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getRedPacketStatus() == 0;
    }

    // Unlike the other switches, a missing room config counts as disabled here
    public final boolean isWishGiftOn() {
        // Needs a config whose wish-gift value is 0 or 1; any other value also gives false.
        return roomConfig != null &&
            (roomConfig == null || roomConfig.getWishGift() == 0) ||
            (roomConfig != null && roomConfig.getWishGift() == 1);
    }

    public final boolean isWishGiftOff() {
        // True for a missing config or value 0, so with no config this is true while isWishGiftOn
        // is false.
        return roomConfig == null || roomConfig == null || roomConfig.getWishGift() == 0;
    }

    public final boolean isLuckyActivityOn() {
        // Same rule as isWishGiftOn: a null config gives false, and a lucky-activity value of 0 or
        // 1 gives true.
        return roomConfig != null &&
            (roomConfig == null || roomConfig.getLuckyActivity() == 0) ||
            (roomConfig != null && roomConfig.getLuckyActivity() == 1);
    }

    /**
     * Clears the per-session fields but leaves these as they were: host id, nickname and avatar,
     * roomConfig, role, resolution, micLimit and frameRate, plus the isClosed, isPaused,
     * isMuteAll, isAudioOnly, isVideoOff, isBroadcasting and isPlaying flags. Of these, enterRoom
     * refreshes only the host fields, resolution and roomConfig.
     */
    public final void resetRoomState() {
        startTime = 0;
        roomDescription = "";
        pushUrl = null;
        streamId = null;
        isHost = false;
        isReconnecting = false;
        roomId = 0;
        isMuted = false;
        isRecording = false;
        fansGroupName = "";
        isInRoom = false;
        onlineCount = 0;
        isScreenSharing = false;
        isLoading = false;
        roomKey = "";
        sessionKey = "";
        liveTitle = "";
        roomNotice = "";
        clearRoleSubscription();
        // Publishes false as the room's active state only after the fields above are cleared, so
        // observers that read this holder see the reset values.
        RoomStateStore.getActiveState().postValue(false);
    }

    /**
     * Builds user id, '_' and current epoch milliseconds: for example, user 42 at 1000 ms gives
     * "42_1000". Two calls in the same millisecond give the same key.
     */
    public final void generateSessionKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(AccountManager.getUserInfo().getUserid());
        builder.append('_');
        builder.append(System.currentTimeMillis());
        sessionKey = builder.toString();
    }

    /**
     * Disposes first so no further emission reaches listeners, then nulls the subject so the next
     * bindRoleListener subscribes afresh, then empties the listener list.
     */
    public final void clearRoleSubscription() {
        Disposable subscription = roleSubscription;
        if (subscription != null) {
            subscription.dispose();
        }

        roleSubscription = null;
        roleSubject = null;
        roleListeners.clear();
    }

    public final void setMuteAll(boolean value) {
        isMuteAll = value;
    }

    public final void setClosed(boolean value) {
        // Backs isClosed, isCyvaLiaMember and isRedBeanFans at once, so one call changes all three
        // answers.
        isClosed = value;
    }

    public final boolean isMirrorOn() {
        // Same rule as the other On checks, applied to the mirror status.
        return roomConfig == null ||
            (roomConfig == null || roomConfig.getMirrorStatus() == 0) ||
            (roomConfig != null && roomConfig.getMirrorStatus() == 1);
    }

    public final boolean isMirrorOff() {
        return roomConfig == null || roomConfig == null || roomConfig.getMirrorStatus() == 0;
    }

    public final void setPaused(boolean value) {
        // Backs both isPaused and isFollowed, so setting it changes both answers.
        isPaused = value;
    }

    /**
     * Same user-id-and-milliseconds format as generateSessionKey, stored as roomKey;
     * resetRoomState empties it.
     */
    public final void generateRoomKey() {
        StringBuilder builder = new StringBuilder();
        builder.append(AccountManager.getUserInfo().getUserid());
        builder.append('_');
        builder.append(System.currentTimeMillis());
        roomKey = builder.toString();
    }

    public final void setLoadingState(boolean value) {
        // enterRoom and resetRoomState both set this back to false.
        isLoading = value;
    }

}
