/*
 * Contract the live-room screen fulfils, on top of the visibility, red-packet, notice and
 * playback-control interfaces it extends: loading and end states, room and user info, IM messages
 * and dialogs, counters, feeds and room switching. The nested LiveRoomScreenDefaults supplies
 * static helpers that either forward to a parent interface's default helper with the screen passed
 * in, or fill unpassed arguments from a bit mask before calling the real method. In those mask
 * helpers a non-null last argument throws UnsupportedOperationException instead of calling
 * anything.
 */
package alpha.playback.presenter;

import android.os.Bundle;

import com.lorvodex.alpha.bean.HistoryChatMessage;
import com.lorvodex.alpha.bean.LiveEventBean;
import com.lorvodex.alpha.bean.LiveFeedInfo;
import com.lorvodex.alpha.bean.LiveRoomBean;
import com.lorvodex.alpha.bean.NewcomerCouponInfo;
import com.lorvodex.alpha.bean.RecommendTelrorio;
import com.lorvodex.alpha.bean.RoomUserInfoBean;
import com.lorvodex.alpha.im.msg.bean.common.MsgGoodsCardInfo;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImAlertDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImDialogBean;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLeftCenterMessage;
import com.lorvodex.alpha.im.msg.bean.receive.AlphaImLotteryResultMessage;
import com.lorvodex.alpha.im.msg.bean.receive.RoomData;

import java.util.List;

import app.module.alpha.role.UserRole;

import app.main.alpha.room.RoomController;

import app.main.alpha.live.info.state.LiveInfoState;

import app.presenter.VisibilityListener;

import app.alpha.follow.RedPacketView;

import app.alpha.telrorio.notice.NoticeView;

import kotlin.jvm.internal.Intrinsics;

public interface LiveRoomScreen extends VisibilityListener, RedPacketView, NoticeView, PlaybackControl {

    RoomController getRoomController();

    void showLoading();

    void hideLoading();

    void showLiveEnd();

    void hideLiveEnd();

    void refreshRoomInfo();

    void resetRoomViews();

    void updateCounter(int type, long count, int extra);

    /**
     * Callers that leave show or animate unset go through LiveRoomScreenDefaults.updateRedPacket,
     * which fills either with false.
     */
    void updateRedPacket(int type, long count, boolean show, boolean animate);

    void showAlertDialog(int type, AlphaImAlertDialogBean bean);

    void showRoomNotice(long roomId, String notice);

    void switchRoom(long roomId, String source, String extra, Bundle bundle);

    void showHistoryMessages(long roomId, String groupId, UserRole role, List<HistoryChatMessage> messages);

    void showRecommendEmcees(long roomId, List<RecommendTelrorio> emcees);

    void showRoomInfo(LiveRoomBean room);

    void onRoomJoined(LiveRoomBean room, UserRole role);

    void showNewcomerCoupon(NewcomerCouponInfo couponInfo);

    void showUserInfo(RoomUserInfoBean userInfo, String source);

    void showGoodsCard(MsgGoodsCardInfo cardInfo, String source, int position, int count);

    void showImDialog(AlphaImDialogBean bean);

    void showLeftCenterMessage(AlphaImLeftCenterMessage message);

    void showLotteryResult(AlphaImLotteryResultMessage message);

    void updateRoomData(RoomData roomData);

    void showTip(String text, int type, int duration);

    void showTextDialog(String title, String content, String action);

    void updateUserRole(UserRole role);

    void showLiveFeeds(boolean refresh, List<LiveFeedInfo> feeds, int position);

    void updateViewerCount(int count);

    /**
     * LiveRoomScreenDefaults.updateLottery fills only animate, with false; show has to be passed
     * every time.
     */
    void updateLottery(int type, long count, boolean show, boolean animate);

    void setFullScreen(boolean fullScreen);

    void showMessage(String message);

    void showLiveEvents(List<LiveEventBean> events);

    void setGoodsEntryVisible(boolean visible);

    void setCoverImage(String url);

    void showTags(List<String> tags);

    void setMuted(boolean muted);

    void setRoomTitle(String title);

    void setInteractionEnabled(boolean enabled);

    void showNotice(String notice);

    void setHostName(String name);

    void setHostAvatar(String url);

    void openLink(String link);

    void showErrorPage(String message);

    void onRoomEnter();

    void onRoomExit();

    void onPlayStart();

    void onPlayStop();

    LiveInfoState getLiveInfoState();

    RoomController getCurrentRoomController();

    void showGoodsList();

    boolean isRoomActive();

    void closeRoom();

    void showShareDialog();

    void showGiftPanel();

    void dismissDialogs();

    /**
     * Holds no state: each helper takes the screen as its first argument and acts only through it
     * or through parent-interface helpers.
     */
    public final static class LiveRoomScreenDefaults {

        public static void resetDefaults(LiveRoomScreen liveRoomScreen) {
            NoticeView.NoticeViewDefaults.onDefaultAttach(liveRoomScreen);
        }

        /**
         * Bit 8 stands for animate and no other bit is read, so type, count and show always pass
         * through. For example, mask 8 with animate true calls updateLottery(type, count, show,
         * false).
         */
        public static void updateLottery(LiveRoomScreen liveRoomScreen, int type, long count, boolean show, boolean animate, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 8) != 0) {
                    animate = false;
                }
                liveRoomScreen.updateLottery(type, count, show, animate);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateLottery");
        }

        /**
         * Rejects a null status before handing it to
         * RedPacketView.FollowViewDefaults.onDefaultStatusChanged.
         */
        public static void showStatus(LiveRoomScreen liveRoomScreen,  String fstatus) {
            Intrinsics.checkParameterIsNotNull(fstatus, "fstatus");
            RedPacketView.FollowViewDefaults.onDefaultStatusChanged(liveRoomScreen, fstatus);
        }

        /**
         * Both throwable helpers on NoticeViewDefaults reject null first; showThrowable goes to
         * onDefaultLoadError and logThrowable to onDefaultUpdateError.
         */
        public static void showThrowable(LiveRoomScreen liveRoomScreen,  Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            NoticeView.NoticeViewDefaults.onDefaultLoadError(liveRoomScreen, throwable);
        }

        /**
         * Bit 4 clears show and bit 8 clears animate; bits 1 and 2 are not read, so type and count
         * pass unchanged. Mask 12 with show and animate both true calls updateRedPacket(type,
         * count, false, false).
         */
        public static void updateRedPacket(LiveRoomScreen liveRoomScreen, int type, long count, boolean show, boolean animate, int mask, Object marker) {
            if (marker == null) {
                if ((mask & 4) != 0) {
                    show = false;
                }
                if ((mask & 8) != 0) {
                    animate = false;
                }
                liveRoomScreen.updateRedPacket(type, count, show, animate);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateRedPacket");
        }

        /**
         * Same null guard as showThrowable but routed to
         * RedPacketView.FollowViewDefaults.onDefaultFailure; the label "it" names the throwable
         * parameter.
         */
        public static void showErrorMessage(LiveRoomScreen liveRoomScreen,  Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "it");
            RedPacketView.FollowViewDefaults.onDefaultFailure(liveRoomScreen, throwable);
        }

        public static void logThrowable(LiveRoomScreen liveRoomScreen,  Throwable throwable) {
            Intrinsics.checkParameterIsNotNull(throwable, "throwable");
            NoticeView.NoticeViewDefaults.onDefaultUpdateError(liveRoomScreen, throwable);
        }
    }
}
